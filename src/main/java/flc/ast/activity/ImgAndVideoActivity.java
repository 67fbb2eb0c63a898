/*
 * Lists the device's images, or its videos when the static isVideo is set, grouped into albums
 * once the media permission is granted. It lets the user select albums to add to an album or
 * privacy album, or to delete. initView builds the adapter and both bottom dialogs; initData sets
 * the title and requests the permission, and a grant calls getData to load in the background. A
 * Manage press enters edit mode, where isEdit, isAll and the album and item selected flags are
 * kept in step. Add and Delete collect the selected paths into listPath, which the dialog buttons
 * pass to AlbumLibActivity or deleteFile.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ImgAndVideoAdapter;
import flc.ast.bean.AlbumItem;
import flc.ast.bean.MediaItem;
import flc.ast.databinding.ActivityImgAndVideoBinding;
import flc.ast.utils.FolderGrouper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class ImgAndVideoActivity extends BaseAc<ActivityImgAndVideoBinding> {
    /**
     * Set by the caller before launch; it chooses loader kind 2 or 1, the title, and which preview
     * screen opens.
     */
    public static boolean isVideo;

    private ImgAndVideoAdapter allAdapter;
    private boolean isEdit = false;
    /**
     * True when every album is selected; it switches the Manage text between all_sel and
     * all_no_sel, and the next Manage press flips it.
     */
    private boolean isAll = false;
    private Dialog myAddDialog, myDeleteDialog;
    /**
     * Paths of the selected media items, rebuilt on each Add or Delete press; deleteFile reads it,
     * and the add buttons hand this same list object to AlbumLibActivity.
     */
    private List<String> listPath = new ArrayList<>();

    /**
     * Builds the add dialog once: aligned to the bottom, 90% of the screen width and offset 50 px
     * from the bottom edge, so 972 px wide on a 1080 px screen. Both buttons route to
     * onClickCallback.
     */
    private void addDialog() {
        myAddDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add, null);
        myAddDialog.setContentView(view);

        Window dialogWindow = myAddDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 50;
        dialogWindow.setAttributes(p);

        ImageView ivDialogAddAlbum = view.findViewById(R.id.ivDialogAddAlbum);
        ImageView ivDialogAddPrivacy = view.findViewById(R.id.ivDialogAddPrivacy);
        ivDialogAddAlbum.setOnClickListener(this);
        ivDialogAddPrivacy.setOnClickListener(this);
    }

    /**
     * Uses the same geometry as addDialog, with cancel and confirm buttons that are also handled
     * in onClickCallback.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(view);

        Window dialogWindow = myDeleteDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 50;
        dialogWindow.setAttributes(p);

        ImageView ivDialogDeleteCancel = view.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = view.findViewById(R.id.ivDialogDeleteRight);
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    /**
     * Leaves edit mode by clearing every album and media selection, then restores the title and
     * hides Cancel and the bottom bar.
     */
    private void cancelEdit() {
        isAll = false;
        for (AlbumItem albumItem : allAdapter.getValidData()) {
            albumItem.selected = false;
            for (MediaItem mediaItem : albumItem.mediaItems) {
                mediaItem.selected = false;
            }
        }
        isEdit = false;
        allAdapter.isEditMode = false;
        allAdapter.notifyDataSetChanged();
        mDataBinding.tvImgAndVideoManage.setText(R.string.manage);
        mDataBinding.tvImgAndVideoTitle.setVisibility(View.VISIBLE);
        mDataBinding.tvImgAndVideoCancel.setVisibility(View.GONE);
        mDataBinding.llImgAndVideoBottom.setVisibility(View.GONE);
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<AlbumItem>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AlbumItem>> emitter) {
                ArrayList<String> pathList = new ArrayList<>();

                // Loader kind 2 is requested for video and 1 otherwise; only each entry's path is
                // kept before FolderGrouper groups the paths into albums.
                ArrayList<SelectMediaEntity> mediaList = com.stark.picselect.utils.MediaLoader.loadMediaList(mContext, isVideo ? 2 : 1);
                for (SelectMediaEntity entity : mediaList) {
                    pathList.add(entity.getPath());
                }

                emitter.onNext(FolderGrouper.group(pathList));
            }

            @Override
            public void accept(List<AlbumItem> list) {
                // Both branches hand the list to the adapter; a null or empty result swaps the
                // list for the no-data view.
                if (list != null && list.size() > 0){
                    allAdapter.setList(list);
                    mDataBinding.rvImgAndVideoList.setVisibility(View.VISIBLE);
                    mDataBinding.tvImgAndVideoNoData.setVisibility(View.GONE);
                }else {
                    allAdapter.setList(list);
                    mDataBinding.rvImgAndVideoList.setVisibility(View.GONE);
                    mDataBinding.tvImgAndVideoNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                for (int i = 0; i < listPath.size(); i++) {
                    // Each selected path is converted to a content uri and deleted through the
                    // content resolver, one at a time.
                    mContext.getContentResolver().delete(UriUtil.path2Uri(mContext, listPath.get(i)), null, null);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                ToastUtils.showShort(R.string.delete_suc);
                // Reloading rebuilds the album list from the media store.
                getData();
            }
        });
    }


    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_ALL_MEDIA")
                .reqPermissionDesc(getString(R.string.get_file_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean isAlwaysDenied) {
                        // On denial both the list and the no-data text are hidden, which leaves an
                        // empty screen.
                        mDataBinding.rvImgAndVideoList.setVisibility(View.GONE);
                        mDataBinding.tvImgAndVideoNoData.setVisibility(View.GONE);
                    }

                    @Override
                    public void onGranted() {
                        getData();
                    }
                })
                .request();
    }

    @Override
    public void initData() {
        mDataBinding.tvImgAndVideoTitle.setText(isVideo ? R.string.video : R.string.picture);
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.tvImgAndVideoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvImgAndVideoCancel.setOnClickListener(this);
        mDataBinding.tvImgAndVideoManage.setOnClickListener(this);
        mDataBinding.tvImgAndVideoAdd.setOnClickListener(this);
        mDataBinding.tvImgAndVideoDelete.setOnClickListener(this);
        mDataBinding.rvImgAndVideoList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        allAdapter = new ImgAndVideoAdapter();
        mDataBinding.rvImgAndVideoList.setAdapter(allAdapter);
        allAdapter.setOnItemClickListener(this);
        // The adapter reports a selection change with a path: in edit mode this only recomputes
        // isAll; otherwise it opens that path in the image or video preview with isRecord false.
        allAdapter.onSelectChangeListener = new ImgAndVideoAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String path) {
                if (isEdit) {
                    isAll = true;
                    mDataBinding.tvImgAndVideoManage.setText(R.string.all_no_sel);
                    // isAll starts true and any unselected album makes it false: with three albums
                    // and one unselected, the button reads all_sel; with no albums it stays
                    // all_no_sel.
                    for (AlbumItem albumItem : allAdapter.getValidData()) {
                        if (!albumItem.selected) {
                            isAll = false;
                            mDataBinding.tvImgAndVideoManage.setText(R.string.all_sel);
                        }
                    }
                } else {
                    if (isVideo) {
                        PreviewVideoActivity.isRecord = false;
                        PreviewVideoActivity.videoPath = path;
                        startActivity(PreviewVideoActivity.class);
                    } else {
                        PreviewImgActivity.isRecord = false;
                        PreviewImgActivity.imgPath = path;
                        startActivity(PreviewImgActivity.class);
                    }
                }
            }
        };
        // Both dialogs are built once here and are only shown or dismissed later.
        addDialog();
        deleteDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDialogAddAlbum:
                myAddDialog.dismiss();
                AlbumLibActivity.isAdd = true;
                AlbumLibActivity.isPrivacy = false;
                // The same list object is handed over, and edit mode ends after the screen is
                // launched.
                AlbumLibActivity.listPath = listPath;
                startActivity(AlbumLibActivity.class);
                cancelEdit();
                break;
            case R.id.ivDialogAddPrivacy:
                myAddDialog.dismiss();
                AlbumLibActivity.isAdd = true;
                AlbumLibActivity.isPrivacy = true;
                AlbumLibActivity.listPath = listPath;
                startActivity(AlbumLibActivity.class);
                cancelEdit();
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                deleteFile();
                break;
            // Gathers the selected items across all albums; with none selected a toast is shown
            // and the dialog stays closed.
            case R.id.tvImgAndVideoAdd:
                listPath.clear();
                for (AlbumItem albumItem : allAdapter.getValidData()) {
                    for (MediaItem item : albumItem.mediaItems) {
                        if (item.selected) {
                            listPath.add(item.path);
                        }
                    }
                }
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_add_file);
                    return;
                }
                myAddDialog.show();
                break;
            case R.id.tvImgAndVideoCancel:
                cancelEdit();
                break;
            case R.id.tvImgAndVideoDelete:
                // Delete collects paths the same way and guards an empty selection with its own
                // toast.
                listPath.clear();
                for (AlbumItem albumItem : allAdapter.getValidData()) {
                    for (MediaItem item : albumItem.mediaItems) {
                        if (item.selected) {
                            listPath.add(item.path);
                        }
                    }
                }
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_delete_file);
                    return;
                }
                myDeleteDialog.show();
                break;
            // The first press enters edit mode and shows the select-all label. Later presses flip
            // isAll and apply it to every album and item, so a press under all_sel selects
            // everything and shows all_no_sel.
            case R.id.tvImgAndVideoManage:
                if (!isEdit) {
                    isEdit = true;
                    allAdapter.isEditMode = true;
                    allAdapter.notifyDataSetChanged();
                    mDataBinding.tvImgAndVideoManage.setText(R.string.all_sel);
                    mDataBinding.tvImgAndVideoTitle.setVisibility(View.GONE);
                    mDataBinding.tvImgAndVideoCancel.setVisibility(View.VISIBLE);
                    mDataBinding.llImgAndVideoBottom.setVisibility(View.VISIBLE);
                } else {
                    isAll = !isAll;
                    for (AlbumItem albumItem : allAdapter.getValidData()) {
                        albumItem.selected = isAll;
                        for (MediaItem item : albumItem.mediaItems) {
                            item.selected = isAll;
                        }
                    }
                    allAdapter.notifyDataSetChanged();
                    mDataBinding.tvImgAndVideoManage.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                }
                break;
        }
    }

    /**
     * Row taps do nothing outside edit mode. In edit mode they flip the album's flag, set every
     * media item in it to match, then recompute isAll as the selection callback does.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            if (allAdapter.getItem(position).selected) {
                allAdapter.getItem(position).selected = false;
                for (MediaItem mediaItem : allAdapter.getItem(position).mediaItems) {
                    mediaItem.selected = false;
                }
            } else {
                allAdapter.getItem(position).selected = true;
                for (MediaItem mediaItem : allAdapter.getItem(position).mediaItems) {
                    mediaItem.selected = true;
                }
            }
            // Only the tapped row is redrawn; the Manage text is updated directly below.
            allAdapter.notifyItemChanged(position);
            isAll = true;
            mDataBinding.tvImgAndVideoManage.setText(R.string.all_no_sel);
            for (AlbumItem albumItem : allAdapter.getValidData()) {
                if (!albumItem.selected) {
                    isAll = false;
                    mDataBinding.tvImgAndVideoManage.setText(R.string.all_sel);
                }
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_img_and_video;
    }
}
