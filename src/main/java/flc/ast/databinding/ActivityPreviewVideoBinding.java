/*
 * Holds typed references to a video-preview layout: back and play ImageViews, a delete TextView
 * and a VideoView. ActivityPreviewVideoBindingImpl finds these views and passes them to the
 * constructor, which stores them once in the final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPreviewVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPreviewVideoBack;

  @NonNull
  public final ImageView ivPreviewVideoPlay;

  @NonNull
  public final TextView tvPreviewVideoDelete;

  @NonNull
  public final VideoView videoView;

  public ActivityPreviewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPreviewVideoBack, ImageView ivPreviewVideoPlay, TextView tvPreviewVideoDelete,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreviewVideoBack = ivPreviewVideoBack;
    this.ivPreviewVideoPlay = ivPreviewVideoPlay;
    this.tvPreviewVideoDelete = tvPreviewVideoDelete;
    this.videoView = videoView;
  }
}
