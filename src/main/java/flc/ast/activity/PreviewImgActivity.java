/*
 * Displays one image whose path is read from the static imgPath, scaled to the screen size, and
 * offers deletion through a confirm dialog at the bottom of the screen. Both static fields must be
 * set before starting the screen, since they keep the last caller's values. The delete label opens
 * the dialog and its cancel and confirm icons come back through onClickCallback. Confirming
 * deletes the image through the content resolver, shows the outcome and closes the screen on
 * success.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewImgBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

/**
 * Shows one picture full screen; it can be deleted unless it belongs to a transfer record.
 */
public class PreviewImgActivity extends BaseAc<ActivityPreviewImgBinding> {

    /**
     * True hides the delete action; the transfer record screen sets it.
     */
    public static boolean isRecord;
    public static String imgPath = "";
    private Dialog myDeleteDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_preview_img;
    }

    @Override
    public void initView() {
        mDataBinding.ivPreviewImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvPreviewImgDelete.setOnClickListener(this);
        // Built once up front, so later clicks only show or dismiss it.
        deleteDialog();
    }

    @Override
    public void initData() {
        // With no path nothing is loaded and the delete action keeps its layout default.
        if (TextUtils.isEmpty(imgPath)) return;
        mDataBinding.tvPreviewImgDelete.setVisibility(isRecord ? View.GONE : View.VISIBLE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The bitmap is decoded with the screen's width and height as its maximum size, so a large
        // photo is not loaded at full resolution.
        mDataBinding.ivPreviewImgImg.setImageBitmap(ImageUtils.getBitmap(imgPath, dm.widthPixels, dm.heightPixels));
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvPreviewImgDelete) {
            myDeleteDialog.show();
        } else if (id == R.id.ivDialogDeleteCancel) {
            myDeleteDialog.dismiss();
        } else if (id == R.id.ivDialogDeleteRight) {
            myDeleteDialog.dismiss();
            deleteFile();
        }
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(view);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 90 percent of the screen width, e.g. 972 px on a 1080 px wide screen;
        // with bottom gravity, y lifts it 50 px off the bottom edge.
        params.width = (int) (dm.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);
        ImageView ivDialogDeleteCancel = view.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = view.findViewById(R.id.ivDialogDeleteRight);
        // Both icons use this activity as their listener, so their ids are handled in
        // onClickCallback next to the delete label.
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The path is turned into a content Uri and deleted through the resolver; the
                // result is true only when at least one row was removed.
                emitter.onNext(mContext.getContentResolver().delete(UriUtil.path2Uri(mContext, imgPath), null, null) > 0);
            }

            @Override
            public void accept(Boolean result) {
                dismissDialog();
                ToastUtils.showShort(result ? R.string.delete_suc : R.string.delete_fail);
                // The screen stays open on failure so the user can retry.
                if (result) finish();
            }
        });
    }
}
