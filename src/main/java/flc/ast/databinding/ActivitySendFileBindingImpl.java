/*
 * Builds the send-file binding. One walk of the inflated view tree fills an array of views by
 * slot, and the private constructor passes those slots to the parent in the parent's parameter
 * order. A dirty-flag field records whether a rebind is pending: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it. Nothing is bound
 * to the views, so a rebind only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivitySendFileBindingImpl extends ActivitySendFileBinding {

  @Nullable
  public static final SparseIntArray sendFileViewIdMap = new SparseIntArray();
  public long sendFileDirtyFlags = -1L;

  static {
    sendFileViewIdMap.put(R.id.tvSendFileBack, 1);
    sendFileViewIdMap.put(R.id.gifView, 2);
    sendFileViewIdMap.put(R.id.tvSendFIleSbNum, 3);
    sendFileViewIdMap.put(R.id.sbSendFile, 4);
    sendFileViewIdMap.put(R.id.tvSendFileState, 5);
    sendFileViewIdMap.put(R.id.ivSendFileComp, 6);
  }

  public ActivitySendFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 7 is the six mapped ids plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sendFileViewIdMap));
  }
  private ActivitySendFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the parent's parameters. For example, tvSendFileBack is stored
    // at slot 1 but passed fifth, after the view at slot 3.
    super(bindingComponent, root, 0
        , (pl.droidsonroids.gif.GifImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.SeekBar) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Any nonzero value means work is pending. Setting 1 replaces the initial -1L, so a
            // new binding reports pending until executeBindings runs.
            sendFileDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (sendFileDirtyFlags != 0) {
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
      sendFileDirtyFlags = 0;
    }
  }
}
