/*
 * Holds typed references to the file tab's views, which FileFragment uses for every update it
 * makes. FileFragment sets click listeners on tvFilePicture, tvFileVideo, tvFileFile and both
 * album ImageViews, and writes the date, manufacturer and model into tvFileDateWeekYear,
 * tvFileName and tvFileMode. On each resume, StorageShow fills cpv, tvFileMemoryNum and
 * tvFileMemoryText. The four count TextViews receive the picture, video, music and document
 * totals.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircularProgressView;

public abstract class FragmentFileBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressView cpv;

  @NonNull
  public final ImageView ivFilePhoneAlbum;

  @NonNull
  public final ImageView ivFilePrivacyAlbum;

  @NonNull
  public final TextView tvFileDateWeekYear;

  @NonNull
  public final TextView tvFileFile;

  @NonNull
  public final TextView tvFileFileNum;

  @NonNull
  public final TextView tvFileMemoryNum;

  @NonNull
  public final TextView tvFileMemoryText;

  @NonNull
  public final TextView tvFileMode;

  @NonNull
  public final TextView tvFileMusicNum;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilePicture;

  @NonNull
  public final TextView tvFilePictureNum;

  @NonNull
  public final TextView tvFileVideo;

  @NonNull
  public final TextView tvFileVideoNum;

  /**
   * Several parameters are of the same type, so the caller must pass each view in its exact
   * position; fifteen of the eighteen parameters are stored in fields.
   */
  public FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressView cpv, ImageView ivFileIcon, ImageView ivFilePhoneAlbum,
      ImageView ivFilePrivacyAlbum, ImageView ivMyLine, TextView tvFileDateWeekYear,
      TextView tvFileFile, TextView tvFileFileNum, TextView tvFileMemoryNum,
      TextView tvFileMemoryText, TextView tvFileMode, TextView tvFileMusic,
      TextView tvFileMusicNum, TextView tvFileName, TextView tvFilePicture,
      TextView tvFilePictureNum, TextView tvFileVideo, TextView tvFileVideoNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpv = cpv;
    this.ivFilePhoneAlbum = ivFilePhoneAlbum;
    this.ivFilePrivacyAlbum = ivFilePrivacyAlbum;
    this.tvFileDateWeekYear = tvFileDateWeekYear;
    this.tvFileFile = tvFileFile;
    this.tvFileFileNum = tvFileFileNum;
    this.tvFileMemoryNum = tvFileMemoryNum;
    this.tvFileMemoryText = tvFileMemoryText;
    this.tvFileMode = tvFileMode;
    this.tvFileMusicNum = tvFileMusicNum;
    this.tvFileName = tvFileName;
    this.tvFilePicture = tvFilePicture;
    this.tvFilePictureNum = tvFilePictureNum;
    this.tvFileVideo = tvFileVideo;
    this.tvFileVideoNum = tvFileVideoNum;
  }
}
