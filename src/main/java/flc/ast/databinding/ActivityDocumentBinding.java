/*
 * Keeps final references to the Document screen's back icon, bottom bar, list and four text views:
 * cancel, delete, manage and no-data. The subclass finds these views and passes them in;
 * ViewDataBinding is set up first, then each field is assigned once and never changes.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityDocumentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDocuBack;

  @NonNull
  public final StkLinearLayout llDocuBottom;

  @NonNull
  public final StkRecycleView rvDocuList;

  @NonNull
  public final TextView tvDocuCancel;

  @NonNull
  public final TextView tvDocuDelete;

  @NonNull
  public final TextView tvDocuManage;

  @NonNull
  public final TextView tvDocuNoData;

  /**
   * The subclass passes casts from its bindings array in this exact order; a mismatch puts views
   * into the wrong fields or throws ClassCastException.
   */
  public ActivityDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDocuBack, StkLinearLayout llDocuBottom, StkRecycleView rvDocuList,
      TextView tvDocuCancel, TextView tvDocuDelete, TextView tvDocuManage, TextView tvDocuNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDocuBack = ivDocuBack;
    this.llDocuBottom = llDocuBottom;
    this.rvDocuList = rvDocuList;
    this.tvDocuCancel = tvDocuCancel;
    this.tvDocuDelete = tvDocuDelete;
    this.tvDocuManage = tvDocuManage;
    this.tvDocuNoData = tvDocuNoData;
  }
}
