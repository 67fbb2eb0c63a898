/*
 * Shows one video for preview, with play and pause and an optional delete, for a path and a record
 * flag that the caller puts in the static fields before starting the activity. initView wires the
 * clicks and builds the delete dialog once. initData then loads the video when a path is set.
 * Every click from the buttons and the dialog goes to onClickCallback. A confirmed delete removes
 * the file through the content resolver on a background thread and closes the screen on success.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class PreviewVideoActivity extends BaseAc<ActivityPreviewVideoBinding> {

    /**
     * Set by the caller before the activity starts; when true, the delete button is hidden.
     */
    public static boolean isRecord;
    /**
     * Path of the video to show, set by the caller before the activity starts; a null or empty
     * value makes initData skip loading.
     */
    public static String videoPath = "";
    /**
     * Built once in initView and reused for every delete request.
     */
    private Dialog myDeleteDialog;

    /**
     * The dialog sits at the bottom at 90% of the screen width, for example 972 px on a 1080 px
     * screen, and is raised 50 px from the bottom edge.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window dialogWindow = myDeleteDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 50;
        dialogWindow.setAttributes(p);
        ImageView ivDialogDeleteCancel = myDeleteDialog.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = myDeleteDialog.findViewById(R.id.ivDialogDeleteRight);
        // Both dialog buttons pass the activity as listener, so their clicks reach
        // onClickCallback.
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    /**
     * Shows a progress dialog, runs the delete off the main thread, and handles the result back in
     * accept.
     */
    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Turns the path into a content Uri and treats a delete count above 0 as success.
                emitter.onNext(mContext.getContentResolver().delete(UriUtil.path2Uri(mContext,videoPath),null,null) > 0);
            }

            @Override
            public void accept(Boolean result) {
                dismissDialog();
                ToastUtils.showShort(result ? R.string.delete_suc : R.string.delete_fail);
                // Closes only on success, so after a failure the user stays on the preview.
                if (result) finish();
            }
        });
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        //录屏禁用删除按钮
        mDataBinding.tvPreviewVideoDelete.setVisibility(isRecord ? View.GONE : View.VISIBLE);
        mDataBinding.videoView.setVideoPath(videoPath);
        // Moving to the 1 ms position makes the player show a frame before playback starts.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of playback the button goes back to the play icon and the video
                // rewinds to 1 ms, so the next tap replays from the start.
                mDataBinding.ivPreviewVideoPlay.setImageResource(R.drawable.abof);
                mp.seekTo(1);
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.ivPreviewVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvPreviewVideoDelete.setOnClickListener(this);
        mDataBinding.ivPreviewVideoPlay.setOnClickListener(this);
        // The dialog must exist before any delete click, because onClickCallback calls show and
        // dismiss on it without a null check.
        deleteDialog();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_preview_video;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDialogDeleteCancel:
                //取消
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                //确定删除
                myDeleteDialog.dismiss();
                // The dialog is dismissed first, so only the progress dialog shows while deleting.
                deleteFile();
                break;
            case R.id.ivPreviewVideoPlay:
                // The icon follows the state: abof while paused, azant while playing.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPreviewVideoPlay.setImageResource(R.drawable.abof);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivPreviewVideoPlay.setImageResource(R.drawable.azant);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.tvPreviewVideoDelete:
                // Playback is paused and the icon reset before the delete confirmation opens.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPreviewVideoPlay.setImageResource(R.drawable.abof);
                    mDataBinding.videoView.pause();
                }
                myDeleteDialog.show();

                break;
        }
    }
}
