/*
 * Holds typed references to a file-selection layout's back ImageView, StkRecycleView list and
 * no-data TextView. ActivitySelFileBindingImpl locates them and passes them to the constructor,
 * which stores each one once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelFileBack;

  @NonNull
  public final StkRecycleView rvSelFileList;

  @NonNull
  public final TextView tvSelFileNoData;

  public ActivitySelFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelFileBack, StkRecycleView rvSelFileList, TextView tvSelFileNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelFileBack = ivSelFileBack;
    this.rvSelFileList = rvSelFileList;
    this.tvSelFileNoData = tvSelFileNoData;
  }
}
