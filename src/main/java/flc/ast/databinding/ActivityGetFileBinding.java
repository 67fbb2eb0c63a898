/*
 * Keeps final references to the GetFile screen's three icons, a progress bar and two texts. The
 * subclass finds these views and passes them in; ViewDataBinding is set up first with the root and
 * local field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGetFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGetFileBack;

  @NonNull
  public final ImageView ivGetFileComp;

  @NonNull
  public final ImageView ivGetFileImg;

  @NonNull
  public final ProgressBar pbGetFile;

  @NonNull
  public final TextView tvGetFileProgress;

  @NonNull
  public final TextView tvGetFileState;

  /**
   * The subclass's casts fill these parameters in this order, so both sides must change together.
   */
  public ActivityGetFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGetFileBack, ImageView ivGetFileComp, ImageView ivGetFileImg,
      ProgressBar pbGetFile, TextView tvGetFileProgress, TextView tvGetFileState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGetFileBack = ivGetFileBack;
    this.ivGetFileComp = ivGetFileComp;
    this.ivGetFileImg = ivGetFileImg;
    this.pbGetFile = pbGetFile;
    this.tvGetFileProgress = tvGetFileProgress;
    this.tvGetFileState = tvGetFileState;
  }
}
