/*
 * Keeps final references to the album list, the empty-state text, the add icon and the title text.
 * The subclass passes them in after ViewDataBinding is set up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAlbumLibBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView albumList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivAlbumLibAdd;

  @NonNull
  public final TextView titleText;

  /**
   * Callers must pass the views in this order; the subclass supplies them as casts from its
   * bindings array in the same sequence.
   */
  public ActivityAlbumLibBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRecycleView albumList, TextView emptyView, ImageView ivAlbumLibAdd, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumList = albumList;
    this.emptyView = emptyView;
    this.ivAlbumLibAdd = ivAlbumLibAdd;
    this.titleText = titleText;
  }
}
