/*
 * Builds the binding for the picture/video sending layout. It collects its seven id-mapped views
 * and its root container in one tree walk, then passes them to the parent constructor in the
 * parent's order. A long flag guarded by the instance lock tracks pending rebinds: invalidateAll
 * sets it to 1 and requests a rebind, and executeBindings resets it to 0. The layout has no
 * variables or observed fields, so hasPendingBindings is the only reader that reacts to the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivitySendPicVideoBindingImpl extends ActivitySendPicVideoBinding {

  @Nullable
  public static final SparseIntArray sendPicVideoViewIdMap = new SparseIntArray();
  public long sendPicVideoDirtyFlags = -1L;

  static {
    sendPicVideoViewIdMap.put(R.id.tvSendPicVideoBack, 1);
    sendPicVideoViewIdMap.put(R.id.tvSendPicVideoManage, 2);
    sendPicVideoViewIdMap.put(R.id.rvSendPicVideoList, 3);
    sendPicVideoViewIdMap.put(R.id.tvSendPicVideoNoData, 4);
    sendPicVideoViewIdMap.put(R.id.llSendPicVideoBottom, 5);
    sendPicVideoViewIdMap.put(R.id.rvSendSelList, 6);
    sendPicVideoViewIdMap.put(R.id.tvSendPicVideoStart, 7);
  }

  public ActivitySendPicVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots = 7 ids + the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sendPicVideoViewIdMap));
  }
  private ActivitySendPicVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent expects the layout first, then the two lists, then the four text views. So slot 5
    // (llSendPicVideoBottom) is passed first and slot 7 is passed last.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
        , (stark.common.basic.view.container.StkRecycleView) bindings[3]
        , (stark.common.basic.view.container.StkRecycleView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Locking keeps the flag write visible to hasPendingBindings and executeBindings when
            // they run on another thread.
            sendPicVideoDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (sendPicVideoDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The id and value are ignored and nothing is stored. Because of this, setting a variable
    // never changes what the views show.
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
      sendPicVideoDirtyFlags = 0;
    }
  }
}
