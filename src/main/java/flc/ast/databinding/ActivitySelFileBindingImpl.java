/*
 * Fills ActivitySelFileBinding from an inflated layout and keeps the rebind state, with nothing to
 * bind. The public constructor fills a four-slot array by view id, the private one casts the slots
 * to views, and selFileDirtyFlags is set by invalidateAll, read by hasPendingBindings and cleared
 * by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivitySelFileBindingImpl extends ActivitySelFileBinding {

  /**
   * Slot numbers match the order the parent's parameters expect, 1 to 3, so no reordering is
   * needed in the private constructor.
   */
  @Nullable
  public static final SparseIntArray selFileViewIdMap = new SparseIntArray();
  /**
   * Starts at -1 and is 1 after construction, until the first executeBindings sets it to 0.
   */
  public long selFileDirtyFlags = -1L;

  static {
    selFileViewIdMap.put(R.id.ivSelFileBack, 1);
    selFileViewIdMap.put(R.id.rvSelFileList, 2);
    selFileViewIdMap.put(R.id.tvSelFileNoData, 3);
  }

  public ActivitySelFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, selFileViewIdMap));
  }
  private ActivitySelFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (stark.common.basic.view.container.StkRecycleView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // Stores the binding on the root view so it can be retrieved from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            selFileDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (selFileDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so field changes never request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      selFileDirtyFlags = 0;
    }
  }
}
