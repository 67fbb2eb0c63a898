/*
 * Holds typed references to a picture and video sending layout: a bottom StkLinearLayout, two
 * StkRecycleViews and four TextViews. A binding subclass is expected to find these views in the
 * inflated layout and pass them to the constructor, which stores each one once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySendPicVideoBinding extends ViewDataBinding {
  @NonNull
  public final StkLinearLayout llSendPicVideoBottom;

  @NonNull
  public final StkRecycleView rvSendPicVideoList;

  @NonNull
  public final StkRecycleView rvSendSelList;

  @NonNull
  public final TextView tvSendPicVideoBack;

  @NonNull
  public final TextView tvSendPicVideoManage;

  @NonNull
  public final TextView tvSendPicVideoNoData;

  @NonNull
  public final TextView tvSendPicVideoStart;

  /**
   * rvSendPicVideoList and rvSendSelList share a type, as do the four TextViews, so the compiler
   * cannot catch two of them passed in swapped positions.
   */
  public ActivitySendPicVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkLinearLayout llSendPicVideoBottom, StkRecycleView rvSendPicVideoList,
      StkRecycleView rvSendSelList, TextView tvSendPicVideoBack, TextView tvSendPicVideoManage,
      TextView tvSendPicVideoNoData, TextView tvSendPicVideoStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSendPicVideoBottom = llSendPicVideoBottom;
    this.rvSendPicVideoList = rvSendPicVideoList;
    this.rvSendSelList = rvSendSelList;
    this.tvSendPicVideoBack = tvSendPicVideoBack;
    this.tvSendPicVideoManage = tvSendPicVideoManage;
    this.tvSendPicVideoNoData = tvSendPicVideoNoData;
    this.tvSendPicVideoStart = tvSendPicVideoStart;
  }
}
