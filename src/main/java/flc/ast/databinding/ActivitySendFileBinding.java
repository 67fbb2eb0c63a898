/*
 * Holds final references to the views of one layout: a GIF view, an image view, a seek bar and
 * three text views. A subclass finds each view in the inflated layout and passes it to the
 * constructor, so callers use these fields instead of looking views up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivitySendFileBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ImageView ivSendFileComp;

  @NonNull
  public final SeekBar sbSendFile;

  @NonNull
  public final TextView tvSendFileSbNum;

  @NonNull
  public final TextView tvSendFileBack;

  @NonNull
  public final TextView tvSendFileState;

  public ActivitySendFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView gifView, ImageView ivSendFileComp, SeekBar sbSendFile, TextView tvSendFileSbNum,
      TextView tvSendFileBack, TextView tvSendFileState) {
    // The base class keeps the root view and binding component. The field count is passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.gifView = gifView;
    this.ivSendFileComp = ivSendFileComp;
    this.sbSendFile = sbSendFile;
    this.tvSendFileSbNum = tvSendFileSbNum;
    this.tvSendFileBack = tvSendFileBack;
    this.tvSendFileState = tvSendFileState;
  }
}
