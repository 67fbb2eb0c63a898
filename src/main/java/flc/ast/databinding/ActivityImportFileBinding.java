/*
 * Holds non-null, typed references to the views of a layout with a back ImageView, a
 * StkRecycleView list and two TextViews, so callers read fields instead of looking views up by id.
 * ActivityImportFileBindingImpl finds the views and passes them to the constructor, which stores
 * each one once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityImportFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImportFileBack;

  @NonNull
  public final StkRecycleView rvImportFileList;

  @NonNull
  public final TextView tvImportFileNoData;

  @NonNull
  public final TextView tvImportFileStart;

  public ActivityImportFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImportFileBack, StkRecycleView rvImportFileList, TextView tvImportFileNoData,
      TextView tvImportFileStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImportFileBack = ivImportFileBack;
    this.rvImportFileList = rvImportFileList;
    this.tvImportFileNoData = tvImportFileNoData;
    this.tvImportFileStart = tvImportFileStart;
  }
}
