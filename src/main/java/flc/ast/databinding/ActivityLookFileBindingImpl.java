/*
 * Fills ActivityLookFileBinding from an inflated layout and keeps the data binding dirty state,
 * with no variables or observed fields. The public constructor collects views into slots by id and
 * the private one casts each slot into the parent's parameter order. invalidateAll marks the
 * binding dirty and asks for a rebind, and executeBindings later clears the flag that
 * hasPendingBindings reads.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivityLookFileBindingImpl extends ActivityLookFileBinding {

  /**
   * Gives seven view ids their slots 1 to 7; slot 0 is the layout root.
   */
  @Nullable
  public static final SparseIntArray lookFileViewIdMap = new SparseIntArray();
  /**
   * Starts at -1 and is set to 1 by the constructor's invalidateAll, so a new binding always
   * reports pending work until its first executeBindings.
   */
  public long lookFileDirtyFlags = -1L;

  static {
    lookFileViewIdMap.put(R.id.tvLookFileBack, 1);
    lookFileViewIdMap.put(R.id.tvLookFileCancel, 2);
    lookFileViewIdMap.put(R.id.tvLookFileManage, 3);
    lookFileViewIdMap.put(R.id.rvLookFileList, 4);
    lookFileViewIdMap.put(R.id.tvLookFileNoData, 5);
    lookFileViewIdMap.put(R.id.llLookFileDelete, 6);
    lookFileViewIdMap.put(R.id.tvLookFileDelete, 7);
  }

  public ActivityLookFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, one for the root and seven for the mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, lookFileViewIdMap));
  }
  private ActivityLookFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the parameters; for example, llLookFileDelete sits in slot 6
    // but is passed first, and rvLookFileList in slot 4 is passed second.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
        , (stark.common.basic.view.container.StkRecycleView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be found from that view again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            lookFileDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (lookFileDirtyFlags != 0) {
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
    // No observable fields exist, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      lookFileDirtyFlags = 0;
    }
  }
}
