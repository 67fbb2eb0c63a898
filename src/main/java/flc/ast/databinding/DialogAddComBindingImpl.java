/*
 * Binds the add-dialog layout, which has one image view. mapBindings fills a two-slot array: slot
 * 1 from the id table, and slot 0 with the root container, whose tag is then cleared. The dirty
 * flag is set by invalidateAll and reset by executeBindings under the instance lock. No variables
 * or observed fields exist, so executeBindings writes nothing to the views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class DialogAddComBindingImpl extends DialogAddComBinding {

  @Nullable
  public static final SparseIntArray dialogAddComViewIdMap = new SparseIntArray();
  public long dialogAddComDirtyFlags = -1L;

  static {
    dialogAddComViewIdMap.put(R.id.ivDialogComClose, 1);
  }

  public DialogAddComBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: ivDialogComClose at 1, root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, dialogAddComViewIdMap));
  }
  private DialogAddComBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange always returning false, because no observable
    // fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Overwrites the initial -1L with 1 and then schedules a rebind. The flag stays
            // nonzero until executeBindings.
            dialogAddComDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dialogAddComDirtyFlags != 0) {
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
      dialogAddComDirtyFlags = 0;
    }
  }
}
