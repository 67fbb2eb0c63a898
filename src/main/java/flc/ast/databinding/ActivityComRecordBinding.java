/*
 * Keeps final references to a back icon, a list, a no-data text and a title text. The subclass
 * finds these views and passes them in; the constructor first gives the root and local field count
 * to ViewDataBinding and then stores each view once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityComRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComRecordBack;

  @NonNull
  public final StkRecycleView rvComRecordList;

  @NonNull
  public final TextView tvComRecordNoData;

  @NonNull
  public final TextView tvComRecordTitle;

  /**
   * The parameter order is fixed by the subclass's casts, so reordering here means changing that
   * call too.
   */
  public ActivityComRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivComRecordBack, StkRecycleView rvComRecordList, TextView tvComRecordNoData,
      TextView tvComRecordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivComRecordBack = ivComRecordBack;
    this.rvComRecordList = rvComRecordList;
    this.tvComRecordNoData = tvComRecordNoData;
    this.tvComRecordTitle = tvComRecordTitle;
  }
}
