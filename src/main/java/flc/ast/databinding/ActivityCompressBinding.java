/*
 * Keeps final references to two icons, a list and a title text for the Compress screen. The
 * subclass passes them in after the base ViewDataBinding is set up with the root and local field
 * count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityCompressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCompressComp;

  @NonNull
  public final ImageView ivCompressKeep;

  @NonNull
  public final StkRecycleView rvCompressList;

  @NonNull
  public final TextView tvCompressTitle;

  /**
   * The subclass passes arguments in this exact order, so renaming or reordering these parameters
   * must be matched there.
   */
  public ActivityCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCompressComp, ImageView ivCompressKeep, StkRecycleView rvCompressList,
      TextView tvCompressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompressComp = ivCompressComp;
    this.ivCompressKeep = ivCompressKeep;
    this.rvCompressList = rvCompressList;
    this.tvCompressTitle = tvCompressTitle;
  }
}
