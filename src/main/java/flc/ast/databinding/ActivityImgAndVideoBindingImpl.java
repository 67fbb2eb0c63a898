/*
 * Links the ImgAndVideo layout to its holder. Eight view ids map to slots 1 to 8, mapBindings
 * fills a 9-slot array from the root, and the private constructor casts each slot into the
 * matching holder field. With no variables, one dirty flag is the only state: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivityImgAndVideoBindingImpl extends ActivityImgAndVideoBinding {

  /**
   * Slots 1 to 8 are used and slot 0 is the root, so mapBindings is given 9.
   */
  @Nullable
  public static final SparseIntArray imgAndVideoViewIdMap = new SparseIntArray();
  /**
   * Starts with all bits set; the constructor's invalidateAll sets the flag to 1.
   */
  public long imgAndVideoDirtyFlags = -1L;

  static {
    imgAndVideoViewIdMap.put(R.id.tvImgAndVideoCancel, 1);
    imgAndVideoViewIdMap.put(R.id.tvImgAndVideoTitle, 2);
    imgAndVideoViewIdMap.put(R.id.tvImgAndVideoManage, 3);
    imgAndVideoViewIdMap.put(R.id.rvImgAndVideoList, 4);
    imgAndVideoViewIdMap.put(R.id.tvImgAndVideoNoData, 5);
    imgAndVideoViewIdMap.put(R.id.llImgAndVideoBottom, 6);
    imgAndVideoViewIdMap.put(R.id.tvImgAndVideoAdd, 7);
    imgAndVideoViewIdMap.put(R.id.tvImgAndVideoDelete, 8);
  }

  public ActivityImgAndVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, imgAndVideoViewIdMap));
  }
  /**
   * Casts follow parameter order, not slot order: llImgAndVideoBottom comes first from
   * bindings[6], and tvImgAndVideoTitle comes last from bindings[2]. Slot 0 must be a
   * StkLinearLayout, or its cast throws.
   */
  private ActivityImgAndVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
        , (stark.common.basic.view.container.StkRecycleView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // setRootTag ties the root view to this binding, and invalidateAll then schedules the first
    // bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The write happens under the instance lock, so a clear in executeBindings on another thread
    // cannot go unseen.
    synchronized(this) {
            imgAndVideoDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (imgAndVideoDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for every id without storing anything, because this layout declares no variables.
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
   * There are no expressions to evaluate; clearing the flag makes hasPendingBindings return false
   * until invalidateAll runs again.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      imgAndVideoDirtyFlags = 0;
    }
  }
}
