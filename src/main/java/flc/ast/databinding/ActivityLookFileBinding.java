/*
 * Holds typed references to the views of a list layout with a delete bar: a StkLinearLayout, a
 * StkRecycleView and five TextViews. ActivityLookFileBindingImpl finds them in the inflated layout
 * and hands them to the constructor, which stores each in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityLookFileBinding extends ViewDataBinding {
  @NonNull
  public final StkLinearLayout llLookFileDelete;

  @NonNull
  public final StkRecycleView rvLookFileList;

  @NonNull
  public final TextView tvLookFileBack;

  @NonNull
  public final TextView tvLookFileCancel;

  @NonNull
  public final TextView tvLookFileDelete;

  @NonNull
  public final TextView tvLookFileManage;

  @NonNull
  public final TextView tvLookFileNoData;

  /**
   * Parameters follow the field order, not the order of the view-id slots, so each view must be
   * passed in its matching position; two TextViews swapped here would still compile and bind the
   * wrong views.
   */
  public ActivityLookFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkLinearLayout llLookFileDelete, StkRecycleView rvLookFileList, TextView tvLookFileBack,
      TextView tvLookFileCancel, TextView tvLookFileDelete, TextView tvLookFileManage,
      TextView tvLookFileNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLookFileDelete = llLookFileDelete;
    this.rvLookFileList = rvLookFileList;
    this.tvLookFileBack = tvLookFileBack;
    this.tvLookFileCancel = tvLookFileCancel;
    this.tvLookFileDelete = tvLookFileDelete;
    this.tvLookFileManage = tvLookFileManage;
    this.tvLookFileNoData = tvLookFileNoData;
  }
}
