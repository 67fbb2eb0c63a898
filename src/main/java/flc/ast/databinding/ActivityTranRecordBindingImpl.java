/*
 * Binds the transfer-record layout, which has a list, a bottom bar and seven text views. A single
 * mapBindings walk fills ten slots, and the private constructor hands them to the parent in its
 * parameter order. It also clears the root container's tag and marks everything dirty. Dirty state
 * lives in one long flag under the instance lock: invalidateAll sets it and schedules a rebind,
 * and executeBindings clears it, since no variables or observed fields feed the views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivityTranRecordBindingImpl extends ActivityTranRecordBinding {

  @Nullable
  public static final SparseIntArray tranRecordViewIdMap = new SparseIntArray();
  public long tranRecordDirtyFlags = -1L;

  static {
    tranRecordViewIdMap.put(R.id.tvTranRecordBack, 1);
    tranRecordViewIdMap.put(R.id.tvTranRecordCancel, 2);
    tranRecordViewIdMap.put(R.id.tvTranRecordManage, 3);
    tranRecordViewIdMap.put(R.id.tvTranRecordGet, 4);
    tranRecordViewIdMap.put(R.id.tvTranRecordSend, 5);
    tranRecordViewIdMap.put(R.id.rvTranRecordList, 6);
    tranRecordViewIdMap.put(R.id.tvTranRecordNoData, 7);
    tranRecordViewIdMap.put(R.id.llTranRecordBottom, 8);
    tranRecordViewIdMap.put(R.id.tvTranRecordDelete, 9);
  }

  public ActivityTranRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots = 9 mapped ids + slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, tranRecordViewIdMap));
  }
  private ActivityTranRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 8 (llTranRecordBottom) is passed first and slot 6 (the list) second. The seven text
    // views follow in the order 1, 2, 9, 4, 3, 7, 5.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkLinearLayout) bindings[8]
        , (stark.common.basic.view.container.StkRecycleView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Value 1 is the only flag bit used. Any nonzero value makes hasPendingBindings return
            // true.
            tranRecordDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (tranRecordDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Always returns true and keeps nothing, whatever the id.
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
      tranRecordDirtyFlags = 0;
    }
  }
}
