/*
 * Links the Document layout to its holder. Seven view ids get slots 1 to 7 of an 8-slot array
 * filled by mapBindings, and the private constructor casts those slots into the holder's fields.
 * The layout has no variables, so the binding's only state is a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivityDocumentBindingImpl extends ActivityDocumentBinding {

  /**
   * The highest slot is 7 and slot 0 is the root, which gives the size of 8 passed to mapBindings.
   */
  @Nullable
  public static final SparseIntArray documentViewIdMap = new SparseIntArray();
  /**
   * Starts with all bits set and becomes 1 once the constructor calls invalidateAll.
   */
  public long documentDirtyFlags = -1L;

  static {
    documentViewIdMap.put(R.id.ivDocuBack, 1);
    documentViewIdMap.put(R.id.tvDocuCancel, 2);
    documentViewIdMap.put(R.id.tvDocuManage, 3);
    documentViewIdMap.put(R.id.rvDocuList, 4);
    documentViewIdMap.put(R.id.tvDocuNoData, 5);
    documentViewIdMap.put(R.id.llDocuBottom, 6);
    documentViewIdMap.put(R.id.tvDocuDelete, 7);
  }

  public ActivityDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, documentViewIdMap));
  }
  /**
   * Casts follow the base constructor's order: bindings[1] is the back icon, bindings[6] the
   * bottom bar and bindings[4] the list. Slot 0, the root, must be a StkLinearLayout.
   */
  private ActivityDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
        , (stark.common.basic.view.container.StkRecycleView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // setRootTag ties the root to this binding before the first rebind is scheduled.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is written under the instance lock, which hasPendingBindings and executeBindings
    // share.
    synchronized(this) {
            documentDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (documentDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No variables are declared, so any id returns true and nothing is kept.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There is nothing to evaluate; resetting the flag makes hasPendingBindings return false.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      documentDirtyFlags = 0;
    }
  }
}
