/*
 * Binds this five-view layout. mapBindings fills six slots (five ids plus the root), the private
 * constructor passes slots 1, 3, 4, 5 and 2 to the parent, and the root container's tag is
 * cleared. A lock-guarded flag tracks pending rebinds: invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reads it, and executeBindings clears it. Nothing is bound into the
 * views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class FragmentZipBindingImpl extends FragmentZipBinding {

  @Nullable
  public static final SparseIntArray zipViewIdMap = new SparseIntArray();
  public long zipDirtyFlags = -1L;

  static {
    zipViewIdMap.put(R.id.ivMyLine, 1);
    zipViewIdMap.put(R.id.tvZipDateWeekYear, 2);
    zipViewIdMap.put(R.id.ivZipRecord, 3);
    zipViewIdMap.put(R.id.rlZipCompress, 4);
    zipViewIdMap.put(R.id.rlZipDisCompress, 5);
  }

  public FragmentZipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 = 5 mapped ids + root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, zipViewIdMap));
  }
  private FragmentZipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The text view at slot 2 is passed last because the parent lists it after both containers.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
        , (stark.common.basic.view.container.StkRelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces the initial -1L with 1. Either value makes hasPendingBindings return true.
            zipDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (zipDirtyFlags != 0) {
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      zipDirtyFlags = 0;
    }
  }
}
