/*
 * Links the ComRecord layout to its holder. Four view ids get slots 1 to 4, mapBindings fills a
 * 5-slot array, and the private constructor casts each slot into a holder field. The layout has no
 * variables, so a single dirty flag is the whole binding state.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivityComRecordBindingImpl extends ActivityComRecordBinding {

  /**
   * Slot numbers must stay below 5, the size passed to mapBindings, or a view would not fit in the
   * array.
   */
  @Nullable
  public static final SparseIntArray comRecordViewIdMap = new SparseIntArray();
  /**
   * Starts with all bits set until the constructor's invalidateAll sets it to 1.
   */
  public long comRecordDirtyFlags = -1L;

  static {
    comRecordViewIdMap.put(R.id.ivComRecordBack, 1);
    comRecordViewIdMap.put(R.id.tvComRecordTitle, 2);
    comRecordViewIdMap.put(R.id.rvComRecordList, 3);
    comRecordViewIdMap.put(R.id.tvComRecordNoData, 4);
  }

  public ActivityComRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, comRecordViewIdMap));
  }
  /**
   * Slot order and parameter order differ: rvComRecordList is in bindings[3] but is the second
   * argument. The root in slot 0 has to be a StkLinearLayout.
   */
  private ActivityComRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (stark.common.basic.view.container.StkRecycleView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // setRootTag links the view tree back to this binding, and invalidateAll schedules the first
    // bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Setting the flag under the lock keeps it consistent with the clear in executeBindings.
    synchronized(this) {
            comRecordDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (comRecordDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No variables exist here, so every id is reported as set and nothing is kept.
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
   * There are no expressions to run; resetting the flag ends the pending state.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      comRecordDirtyFlags = 0;
    }
  }
}
