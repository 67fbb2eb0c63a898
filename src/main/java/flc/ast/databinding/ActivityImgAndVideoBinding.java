/*
 * Keeps final references to the ImgAndVideo screen's bottom bar, list and six text views: add,
 * cancel, delete, manage, no-data and title. The subclass finds these views and passes them in.
 * ViewDataBinding receives the root and local field count first, then each field is assigned once.
 * The fields are final, so replacing a view later means building a new binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityImgAndVideoBinding extends ViewDataBinding {
  @NonNull
  public final StkLinearLayout llImgAndVideoBottom;

  @NonNull
  public final StkRecycleView rvImgAndVideoList;

  @NonNull
  public final TextView tvImgAndVideoAdd;

  @NonNull
  public final TextView tvImgAndVideoCancel;

  @NonNull
  public final TextView tvImgAndVideoDelete;

  @NonNull
  public final TextView tvImgAndVideoManage;

  @NonNull
  public final TextView tvImgAndVideoNoData;

  @NonNull
  public final TextView tvImgAndVideoTitle;

  /**
   * The subclass fills these eight view parameters with casts from its bindings array in this
   * exact order; any reordering here must be matched there, or views land in the wrong fields or a
   * cast fails.
   */
  public ActivityImgAndVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkLinearLayout llImgAndVideoBottom, StkRecycleView rvImgAndVideoList,
      TextView tvImgAndVideoAdd, TextView tvImgAndVideoCancel, TextView tvImgAndVideoDelete,
      TextView tvImgAndVideoManage, TextView tvImgAndVideoNoData, TextView tvImgAndVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llImgAndVideoBottom = llImgAndVideoBottom;
    this.rvImgAndVideoList = rvImgAndVideoList;
    this.tvImgAndVideoAdd = tvImgAndVideoAdd;
    this.tvImgAndVideoCancel = tvImgAndVideoCancel;
    this.tvImgAndVideoDelete = tvImgAndVideoDelete;
    this.tvImgAndVideoManage = tvImgAndVideoManage;
    this.tvImgAndVideoNoData = tvImgAndVideoNoData;
    this.tvImgAndVideoTitle = tvImgAndVideoTitle;
  }
}
