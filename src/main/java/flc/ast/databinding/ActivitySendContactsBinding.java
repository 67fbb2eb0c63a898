/*
 * Holds typed references to a contacts layout: a back ImageView, two StkRecycleViews and three
 * TextViews. ActivitySendContactsBindingImpl finds them in the inflated layout and passes them to
 * the constructor, which stores each one once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySendContactsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSendContactsBack;

  @NonNull
  public final StkRecycleView rvSendContactsLetter;

  @NonNull
  public final StkRecycleView rvSendContactsList;

  @NonNull
  public final TextView tvSendContactsManage;

  @NonNull
  public final TextView tvSendContactsNoData;

  @NonNull
  public final TextView tvSendContactsStart;

  /**
   * rvSendContactsLetter and rvSendContactsList have the same type, so swapping them here would
   * compile and silently attach each adapter to the other list.
   */
  public ActivitySendContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSendContactsBack, StkRecycleView rvSendContactsLetter,
      StkRecycleView rvSendContactsList, TextView tvSendContactsManage,
      TextView tvSendContactsNoData, TextView tvSendContactsStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSendContactsBack = ivSendContactsBack;
    this.rvSendContactsLetter = rvSendContactsLetter;
    this.rvSendContactsList = rvSendContactsList;
    this.tvSendContactsManage = tvSendContactsManage;
    this.tvSendContactsNoData = tvSendContactsNoData;
    this.tvSendContactsStart = tvSendContactsStart;
  }
}
