/*
 * Fills ActivityPreviewVideoBinding from an inflated layout and keeps the data binding dirty flag,
 * with no variables or observed fields. The public constructor collects the views into slots by
 * id, the private one casts each slot into the parent's parameter position, and the flag moves
 * from 1 after invalidateAll to 0 after executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivityPreviewVideoBindingImpl extends ActivityPreviewVideoBinding {

  /**
   * Maps four view ids to slots 1 to 4; slot 0 is for the root layout.
   */
  @Nullable
  public static final SparseIntArray previewVideoViewIdMap = new SparseIntArray();
  /**
   * Starts at -1; only a zero value makes hasPendingBindings return false.
   */
  public long previewVideoDirtyFlags = -1L;

  static {
    previewVideoViewIdMap.put(R.id.ivPreviewVideoBack, 1);
    previewVideoViewIdMap.put(R.id.tvPreviewVideoDelete, 2);
    previewVideoViewIdMap.put(R.id.videoView, 3);
    previewVideoViewIdMap.put(R.id.ivPreviewVideoPlay, 4);
  }

  public ActivityPreviewVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 and one for each mapped id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, previewVideoViewIdMap));
  }
  private ActivityPreviewVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is reshuffled: ivPreviewVideoPlay in slot 4 is passed second, and videoView in
    // slot 3 is passed last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.VideoView) bindings[3]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            previewVideoDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it here, so the flag stays at 1 until that
    // pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (previewVideoDirtyFlags != 0) {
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
      previewVideoDirtyFlags = 0;
    }
  }
}
