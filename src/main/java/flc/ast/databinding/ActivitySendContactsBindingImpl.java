/*
 * Fills ActivitySendContactsBinding from an inflated layout and runs the data binding dirty-flag
 * cycle with no variables. The public constructor collects six views into slots by id, the private
 * one casts them into the parent's parameter order, and sendContactsDirtyFlags links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivitySendContactsBindingImpl extends ActivitySendContactsBinding {

  /**
   * Gives six view ids slots 1 to 6; slot 0 holds the root layout.
   */
  @Nullable
  public static final SparseIntArray sendContactsViewIdMap = new SparseIntArray();
  /**
   * Nonzero means a rebind is pending; it is 1 after the constructor and 0 after executeBindings.
   */
  public long sendContactsDirtyFlags = -1L;

  static {
    sendContactsViewIdMap.put(R.id.ivSendContactsBack, 1);
    sendContactsViewIdMap.put(R.id.tvSendContactsManage, 2);
    sendContactsViewIdMap.put(R.id.rvSendContactsList, 3);
    sendContactsViewIdMap.put(R.id.rvSendContactsLetter, 4);
    sendContactsViewIdMap.put(R.id.tvSendContactsNoData, 5);
    sendContactsViewIdMap.put(R.id.tvSendContactsStart, 6);
  }

  public ActivitySendContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sendContactsViewIdMap));
  }
  private ActivitySendContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots do not follow the parameter order: rvSendContactsLetter in slot 4 is passed before
    // rvSendContactsList in slot 3, so both indices must change together if the map changes.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (stark.common.basic.view.container.StkRecycleView) bindings[4]
        , (stark.common.basic.view.container.StkRecycleView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the new binding dirty so its first rebind pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            sendContactsDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (sendContactsDirtyFlags != 0) {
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
      // With no expressions to evaluate, the rebind only clears the dirty flag.
      sendContactsDirtyFlags = 0;
    }
  }
}
