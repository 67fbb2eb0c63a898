/*
 * Holds typed references to an image-preview layout's back ImageView, main ImageView and delete
 * TextView. ActivityPreviewImgBindingImpl finds them and passes them to the constructor, which
 * stores each one once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPreviewImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPreviewImgBack;

  @NonNull
  public final ImageView ivPreviewImgImg;

  @NonNull
  public final TextView tvPreviewImgDelete;

  public ActivityPreviewImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPreviewImgBack, ImageView ivPreviewImgImg, TextView tvPreviewImgDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreviewImgBack = ivPreviewImgBack;
    this.ivPreviewImgImg = ivPreviewImgImg;
    this.tvPreviewImgDelete = tvPreviewImgDelete;
  }
}
