/*
 * Holds typed references to a record layout: a bottom StkLinearLayout, a StkRecycleView list and
 * seven TextViews. The constructor takes them in field order from the code that finds them in the
 * inflated layout and stores each one once, so callers read fields instead of looking views up by
 * id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityTranRecordBinding extends ViewDataBinding {
  @NonNull
  public final StkLinearLayout llTranRecordBottom;

  @NonNull
  public final StkRecycleView rvTranRecordList;

  @NonNull
  public final TextView tvTranRecordBack;

  @NonNull
  public final TextView tvTranRecordCancel;

  @NonNull
  public final TextView tvTranRecordDelete;

  @NonNull
  public final TextView tvTranRecordGet;

  @NonNull
  public final TextView tvTranRecordManage;

  @NonNull
  public final TextView tvTranRecordNoData;

  @NonNull
  public final TextView tvTranRecordSend;

  /**
   * Seven of the parameters are TextViews, so position alone decides which one becomes back,
   * cancel, delete, get, manage, no-data or send; the caller must keep that order.
   */
  public ActivityTranRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkLinearLayout llTranRecordBottom, StkRecycleView rvTranRecordList,
      TextView tvTranRecordBack, TextView tvTranRecordCancel, TextView tvTranRecordDelete,
      TextView tvTranRecordGet, TextView tvTranRecordManage, TextView tvTranRecordNoData,
      TextView tvTranRecordSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTranRecordBottom = llTranRecordBottom;
    this.rvTranRecordList = rvTranRecordList;
    this.tvTranRecordBack = tvTranRecordBack;
    this.tvTranRecordCancel = tvTranRecordCancel;
    this.tvTranRecordDelete = tvTranRecordDelete;
    this.tvTranRecordGet = tvTranRecordGet;
    this.tvTranRecordManage = tvTranRecordManage;
    this.tvTranRecordNoData = tvTranRecordNoData;
    this.tvTranRecordSend = tvTranRecordSend;
  }
}
