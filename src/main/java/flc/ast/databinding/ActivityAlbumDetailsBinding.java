/*
 * Keeps final references to the album details views: the back, import and rename icons, the edit
 * bar, the list and five text views. A subclass finds these views and passes them in. The
 * constructor first hands the binding component, the root view and the local field count to
 * ViewDataBinding, then stores each view once, so the fields never change after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAlbumDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlbumDetailsBack;

  @NonNull
  public final ImageView ivAlbumDetailsImport;

  @NonNull
  public final ImageView ivAlbumDetailsRename;

  @NonNull
  public final StkLinearLayout llAlbumDetailsEdit;

  @NonNull
  public final StkRecycleView rvAlbumInfoList;

  @NonNull
  public final TextView tvAlbumDetailsCancel;

  @NonNull
  public final TextView tvAlbumDetailsDelete;

  @NonNull
  public final TextView tvAlbumDetailsManage;

  @NonNull
  public final TextView tvAlbumDetailsMove;

  @NonNull
  public final TextView tvAlbumDetailsTitle;

  /**
   * The subclass fills these parameters with casts from its bindings array in exactly this order;
   * reordering them here without the same change there puts views into the wrong fields or throws
   * ClassCastException.
   */
  public ActivityAlbumDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlbumDetailsBack, ImageView ivAlbumDetailsImport, ImageView ivAlbumDetailsRename,
      StkLinearLayout llAlbumDetailsEdit, StkRecycleView rvAlbumInfoList,
      TextView tvAlbumDetailsCancel, TextView tvAlbumDetailsDelete, TextView tvAlbumDetailsManage,
      TextView tvAlbumDetailsMove, TextView tvAlbumDetailsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlbumDetailsBack = ivAlbumDetailsBack;
    this.ivAlbumDetailsImport = ivAlbumDetailsImport;
    this.ivAlbumDetailsRename = ivAlbumDetailsRename;
    this.llAlbumDetailsEdit = llAlbumDetailsEdit;
    this.rvAlbumInfoList = rvAlbumInfoList;
    this.tvAlbumDetailsCancel = tvAlbumDetailsCancel;
    this.tvAlbumDetailsDelete = tvAlbumDetailsDelete;
    this.tvAlbumDetailsManage = tvAlbumDetailsManage;
    this.tvAlbumDetailsMove = tvAlbumDetailsMove;
    this.tvAlbumDetailsTitle = tvAlbumDetailsTitle;
  }
}
