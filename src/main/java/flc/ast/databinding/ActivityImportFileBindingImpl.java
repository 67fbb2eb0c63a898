/*
 * Finds the import-file views in an inflated layout, passes them to ActivityImportFileBinding, and
 * runs the data binding rebind cycle with nothing to bind. The public constructor fills a slot
 * array by view id and the private one casts the slots to typed views. invalidateAll,
 * hasPendingBindings and executeBindings all share importFileDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivityImportFileBindingImpl extends ActivityImportFileBinding {

  /**
   * Gives each view id its slot in the array that mapBindings fills; slot 0 is kept for the layout
   * root.
   */
  @Nullable
  public static final SparseIntArray importFileViewIdMap = new SparseIntArray();
  /**
   * Nonzero means a rebind is pending: it starts at -1, the constructor's invalidateAll sets it to
   * 1, and executeBindings clears it to 0.
   */
  public long importFileDirtyFlags = -1L;

  static {
    importFileViewIdMap.put(R.id.ivImportFileBack, 1);
    importFileViewIdMap.put(R.id.rvImportFileList, 2);
    importFileViewIdMap.put(R.id.tvImportFileNoData, 3);
    importFileViewIdMap.put(R.id.tvImportFileStart, 4);
  }

  public ActivityImportFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots hold the root at 0 and the ids at 1 to 4, so the view with id
    // R.id.rvImportFileList lands in bindings[2] and becomes rvImportFileList.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, importFileViewIdMap));
  }
  private ActivityImportFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (stark.common.basic.view.container.StkRecycleView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            importFileDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (importFileDirtyFlags != 0) {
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
      // No variables or expressions are bound, so a rebind only marks the binding clean.
      importFileDirtyFlags = 0;
    }
  }
}
