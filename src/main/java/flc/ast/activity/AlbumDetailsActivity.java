/*
 * Shows the media of one stored album, split into rows by FolderGrouper, and lets the user import,
 * rename, remove and delete its items. The caller sets the static myBean before starting the
 * screen. Each album edit reads the whole album list from SPUtil, changes the entry whose id
 * matches myBean.id, and writes the list back. getData then rebuilds the rows from that store.
 * Edit mode drives selection through isEdit and isAll. The Move and delete-confirm actions copy
 * the selected media paths into listPath before moveAlbum or deleteFile reads them.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ImgAndVideoAdapter;
import flc.ast.bean.AlbumBean;
import flc.ast.bean.AlbumItem;
import flc.ast.bean.ImageBean;
import flc.ast.bean.MediaItem;
import flc.ast.databinding.ActivityAlbumDetailsBinding;
import flc.ast.utils.FolderGrouper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.UriUtil;

public class AlbumDetailsActivity extends BaseAc<ActivityAlbumDetailsBinding> {
    /**
     * True while selection mode is on. Item clicks toggle selection only when this is set, and
     * onSelectChange uses it to choose between recounting the selection and opening a preview.
     */
    private boolean isEdit = false;
    private ImgAndVideoAdapter albumAdapter;
    private Dialog myDeleteDialog;
    private Dialog myRenameDialog;
    /**
     * Static, so it must be assigned before this activity starts. The shown code uses only its id,
     * to find the album in the store, and its name, for the first title.
     */
    public static AlbumBean myBean;

    /**
     * True when every row is selected. It decides whether the Manage label reads all_sel or
     * all_no_sel, and Manage flips it in edit mode.
     */
    private boolean isAll = false;

    /**
     * Filled by the Move and delete-confirm handlers from the selected media items. moveAlbum and
     * deleteFile read it afterwards, so it must be filled before they are called.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * Assigned in renameDialog(), which initView calls, so it exists before any rename click
     * arrives.
     */
    private EditText renameAlbum;

    @Override
    public int onCreate() {
        return R.layout.activity_album_details;
    }

    @Override
    public void initView() {
        // Back leaves without saving anything; every change is written to the store as it is made.
        mDataBinding.ivAlbumDetailsBack.setOnClickListener(v -> finish());
        mDataBinding.ivAlbumDetailsRename.setOnClickListener(this);
        mDataBinding.tvAlbumDetailsCancel.setOnClickListener(this);
        mDataBinding.tvAlbumDetailsManage.setOnClickListener(this);
        mDataBinding.tvAlbumDetailsMove.setOnClickListener(this);
        mDataBinding.tvAlbumDetailsDelete.setOnClickListener(this);
        mDataBinding.ivAlbumDetailsImport.setOnClickListener(this);
        mDataBinding.rvAlbumInfoList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        albumAdapter = new ImgAndVideoAdapter();
        mDataBinding.rvAlbumInfoList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        // The adapter reports a change together with a media path.
        albumAdapter.onSelectChangeListener = new ImgAndVideoAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String img) {
                // Recount: start by assuming all rows are selected, and let any unselected row set
                // isAll false. For example, with 3 rows of which 2 are selected, the label ends as
                // all_sel.
                if (isEdit) {
                    isAll = true;
                    mDataBinding.tvAlbumDetailsManage.setText(R.string.all_no_sel);
                    for (AlbumItem item : albumAdapter.getValidData()) {
                        if (!item.selected) {
                            isAll = false;
                            mDataBinding.tvAlbumDetailsManage.setText(R.string.all_sel);
                        }
                    }
                } else {
                    // Outside edit mode, a tap opens a preview. The static fields are set before
                    // startActivity so the preview screen can read them; any path ImageUtils does
                    // not accept as an image goes to the video preview.
                    if (ImageUtils.isImage(img)) {
                        PreviewImgActivity.isRecord = false;
                        PreviewImgActivity.imgPath = img;
                        startActivity(PreviewImgActivity.class);
                    } else {
                        PreviewVideoActivity.isRecord = false;
                        PreviewVideoActivity.videoPath = img;
                        startActivity(PreviewVideoActivity.class);
                    }
                }
            }
        };
        // Both dialogs are built once here, so the click handler only has to show or dismiss them.
        deleteDialog();
        renameDialog();
    }

    @Override
    public void initData() {
        if (myBean == null) return;
        mDataBinding.tvAlbumDetailsTitle.setText(myBean.name);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume covers the first load as well as changes made on other
        // screens.
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code used by the import click. data is read without a null check
        // once the result is RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            List<String> listPath = (List<String>) data.getSerializableExtra("ListPath");
            if (listPath != null && listPath.size() > 0) {
                List<ImageBean> beanList = new ArrayList<>();
                for (String path : listPath) {
                    beanList.add(new ImageBean(path, false));
                }
                // If nothing is stored, nothing is written, but getData still runs below.
                List<AlbumBean> albumBeanList = SPUtil.getObject(mContext, new TypeToken<List<AlbumBean>>() {
                }.getType());
                if (albumBeanList != null && albumBeanList.size() > 0) {
                    for (AlbumBean bean : albumBeanList) {
                        if (bean.id.equals(myBean.id)) {
                            // New paths are appended after the old ones, so LinkedHashSet keeps
                            // each first occurrence in order. For example, stored [a, b] plus
                            // imported [b, c] gives [a, b, c], with every ImageBean rebuilt using
                            // false.
                            bean.images.addAll(beanList);
                            // Drop duplicate paths while keeping their order
                            List<String> strings = new ArrayList<>();
                            for (ImageBean imageBean : bean.images) {
                                strings.add(imageBean.path);
                            }
                            Set<String> set = new LinkedHashSet<>(strings);
                            strings = new ArrayList<>(set);
                            List<ImageBean> imageBeans = new ArrayList<>();
                            for (String path : strings) {
                                imageBeans.add(new ImageBean(path, false));
                            }
                            bean.images = imageBeans;
                        }
                    }
                    // The whole list is written back, including the albums that were not changed.
                    SPUtil.putObject(mContext, albumBeanList,
                            new TypeToken<List<AlbumBean>>() {
                            }.getType());
                }
                getData();
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps are ignored outside edit mode; previews there come through onSelectChange.
        if (isEdit) {
            // The row flag is copied to each of its media items, because Move and Delete collect
            // paths from mediaItem.selected, not from the row.
            if (albumAdapter.getItem(position).selected) {
                albumAdapter.getItem(position).selected = false;
                for (MediaItem item : albumAdapter.getItem(position).mediaItems) {
                    item.selected = false;
                }
            } else {
                albumAdapter.getItem(position).selected = true;
                for (MediaItem item : albumAdapter.getItem(position).mediaItems) {
                    item.selected = true;
                }
            }
            albumAdapter.notifyItemChanged(position);
            // This uses the same all-selected recount as onSelectChange, after the tapped row has
            // changed.
            isAll = true;
            mDataBinding.tvAlbumDetailsManage.setText(R.string.all_no_sel);
            for (AlbumItem item : albumAdapter.getValidData()) {
                if (!item.selected) {
                    isAll = false;
                    mDataBinding.tvAlbumDetailsManage.setText(R.string.all_sel);
                }
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivAlbumDetailsImport:
                startActivityForResult(new Intent(this, ImportFileActivity.class), 1002);
                break;
            case R.id.tvAlbumDetailsCancel:
                cancelEdit();
                break;
            case R.id.tvAlbumDetailsManage:
                // In edit mode, Manage acts as select-all or select-none. It flips isAll and
                // applies it to every row and every media item.
                if (isEdit) {
                    isAll = !isAll;
                    for (AlbumItem albumItem : albumAdapter.getValidData()) {
                        albumItem.selected = isAll;
                        for (MediaItem mediaItem : albumItem.mediaItems) {
                            mediaItem.selected = isAll;
                        }
                    }
                    albumAdapter.notifyDataSetChanged();
                    mDataBinding.tvAlbumDetailsManage.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                } else {
                    // Entering edit mode swaps Back and Import for Cancel and the edit bar.
                    isEdit = true;
                    albumAdapter.isEditMode = true;
                    albumAdapter.notifyDataSetChanged();
                    mDataBinding.tvAlbumDetailsManage.setText(R.string.all_sel);
                    mDataBinding.ivAlbumDetailsBack.setVisibility(View.GONE);
                    mDataBinding.tvAlbumDetailsCancel.setVisibility(View.VISIBLE);
                    mDataBinding.llAlbumDetailsEdit.setVisibility(View.VISIBLE);
                    mDataBinding.ivAlbumDetailsImport.setVisibility(View.GONE);
                }
                break;
            case R.id.ivAlbumDetailsRename:
                // The field is filled with the current title, so an unchanged confirm keeps the
                // same name.
                renameAlbum.setText(mDataBinding.tvAlbumDetailsTitle.getText().toString());
                myRenameDialog.show();
                break;
            case R.id.tvAlbumDetailsMove:
                listPath.clear();
                for (AlbumItem albumItem : albumAdapter.getValidData()) {
                    for (MediaItem mediaItem : albumItem.mediaItems) {
                        if (mediaItem.selected) {
                            listPath.add(mediaItem.path);
                        }
                    }
                }
                // With no selection, a toast is shown and nothing is removed.
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_move_file);
                    return;
                }
                moveAlbum();
                break;
            case R.id.tvAlbumDetailsDelete:
                // The selection is checked only on confirm, so the dialog can open with nothing
                // selected.
                myDeleteDialog.show();
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                listPath.clear();
                for (AlbumItem albumItem : albumAdapter.getValidData()) {
                    for (MediaItem mediaItem : albumItem.mediaItems) {
                        if (mediaItem.selected) {
                            listPath.add(mediaItem.path);
                        }
                    }
                }
                // This returns before dismiss, so the dialog stays open when nothing is selected.
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_delete_file);
                    return;
                }
                myDeleteDialog.dismiss();
                // deleteFile works on the listPath that was just filled.
                deleteFile();
                break;
            case R.id.ivDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.ivDialogRenameRight:
                String rename = renameAlbum.getText().toString();
                // An empty name is rejected and the dialog stays open.
                if (TextUtils.isEmpty(rename)) {
                    ToastUtils.showShort(R.string.please_input_album_name);
                    return;
                }
                myRenameDialog.dismiss();
                renameAlbum(rename);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the name of the stored album whose id matches and writes the list back. The title is
     * updated even when no stored list is found.
     */
    private void renameAlbum(String rename) {
        List<AlbumBean> albumBeanList = SPUtil.getObject(mContext, new TypeToken<List<AlbumBean>>() {
        }.getType());
        if (albumBeanList != null && albumBeanList.size() > 0) {
            for (AlbumBean bean : albumBeanList) {
                if (bean.id.equals(myBean.id)) {
                    bean.name = rename;
                }
            }
            SPUtil.putObject(mContext, albumBeanList, new TypeToken<List<AlbumBean>>() {
            }.getType());
        }
        mDataBinding.tvAlbumDetailsTitle.setText(rename);
    }

    // Removes the selected paths from this album and stores the album list again
    private void moveAlbum() {
        // The progress dialog is dismissed only in the delayed task below.
        showDialog(getString(R.string.move_file_ing));
        List<AlbumBean> albumBeanList = SPUtil.getObject(mContext, new TypeToken<List<AlbumBean>>() {
        }.getType());
        if (albumBeanList != null && albumBeanList.size() > 0) {
            for (int i = 0; i < albumBeanList.size(); i++) {
                if (albumBeanList.get(i).id.equals(myBean.id)) {
                    for (int j = 0; j < albumBeanList.get(i).images.size(); j++) {
                        for (int k = 0; k < listPath.size(); k++) {
                            // After a removal, j-- makes the next image, which has shifted into
                            // index j, get checked. For example, with images [a, b, c] and
                            // listPath [b], b is removed at j=1, and c is then checked at j=1. The
                            // break stops comparing the removed entry against further paths.
                            if (albumBeanList.get(i).images.get(j).path.equals(listPath.get(k))) {
                                albumBeanList.get(i).images.remove(j);
                                j--;
                                break;
                            }
                        }
                    }
                }
            }
            SPUtil.putObject(mContext, albumBeanList, new TypeToken<List<AlbumBean>>() {
            }.getType());
            // After 500 ms on the main thread, the progress dialog is dismissed, edit mode is left
            // and the rows are reloaded. If the album is now empty, getData removes it and closes
            // the screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    cancelEdit();
                    getData();
                }
            }, 500);
        }
    }

    /**
     * On a background thread, asks the ContentResolver to delete each selected path. Back on the
     * callback, it removes the same paths from the album through moveAlbum and reloads.
     */
    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                for (int i = 0; i < listPath.size(); i++) {
                    // UriUtil.path2Uri turns the file path into a content Uri; the count of
                    // deleted rows is not used.
                    mContext.getContentResolver().delete(UriUtil.path2Uri(mContext, listPath.get(i)), null, null);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean isSuccess) {
                // moveAlbum reuses the same listPath, so the album stops listing the deleted
                // files.
                moveAlbum();
                dismissDialog();
                ToastUtils.showShort(R.string.delete_suc);
                getData();
            }
        });
    }

    private void deleteDialog() {
        // The dialog sits at the bottom, 90% of the screen width and 50 px above the edge. For
        // example, a 1080 px wide screen gives a width of 972.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        attributes.y = 50;
        window.setAttributes(attributes);
        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        // Both buttons are routed to onClickCallback by their view ids.
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        // Centred, with the same 90% width as the delete dialog.
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(attributes);
        renameAlbum = inflate.findViewById(R.id.etDialogRenameText);
        ImageView ivDialogRenameCancel = inflate.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivDialogRenameRight = inflate.findViewById(R.id.ivDialogRenameRight);
        ivDialogRenameCancel.setOnClickListener(this);
        ivDialogRenameRight.setOnClickListener(this);
    }

    /**
     * Reads the store on a background thread and gathers the paths of the matching album.
     * FolderGrouper.group then turns that flat list into AlbumItem rows, which are shown on the
     * callback.
     */
    private void getData() {
        // Without an album there is nothing to load, as in initData.
        if (myBean == null) return;
        showDialog(getString(R.string.get_data_ing));
        RxUtil.create(new RxUtil.Callback<List<AlbumItem>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AlbumItem>> emitter) {
                // This local list shadows the field, so loading never disturbs a selection held in
                // listPath.
                List<String> listPath = new ArrayList<>();
                List<AlbumBean> albumBeanList = SPUtil.getObject(mContext, new TypeToken<List<AlbumBean>>() {
                }.getType());
                if (albumBeanList != null && albumBeanList.size() > 0) {
                    for (AlbumBean bean : albumBeanList) {
                        if (bean.id.equals(myBean.id)) {
                            for (ImageBean imageBean : bean.images) {
                                listPath.add(imageBean.path);
                            }
                        }
                    }
                }
                emitter.onNext(FolderGrouper.group(listPath));
            }

            @Override
            public void accept(List<AlbumItem> albumItems) {
                dismissDialog();
                if (albumItems != null && albumItems.size() > 0) {
                    // setList replaces all rows, which drops any selection flags held by the old
                    // items.
                    albumAdapter.setList(albumItems);
                    mDataBinding.rvAlbumInfoList.setVisibility(View.VISIBLE);
                    mDataBinding.ivAlbumDetailsImport.setVisibility(View.VISIBLE);
                } else {
                    // An empty album is removed and the screen closed
                    List<AlbumBean> albumBeanList = SPUtil.getObject(mContext, new TypeToken<List<AlbumBean>>() {
                    }.getType());
                    if (albumBeanList != null && albumBeanList.size() > 0) {
                        // The album with the matching id is removed by index.
                        for (int i = 0; i < albumBeanList.size(); i++) {
                            if (albumBeanList.get(i).id.equals(myBean.id)) {
                                albumBeanList.remove(i);
                            }
                        }
                        SPUtil.putObject(mContext, albumBeanList, new TypeToken<List<AlbumBean>>() {
                        }.getType());
                        // The screen finishes only when a stored list was found and written back.
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Clears every row and media selection flag so the next edit starts empty, then restores the
     * normal toolbar and the Manage label.
     */
    private void cancelEdit() {
        isAll = false;
        for (AlbumItem item : albumAdapter.getValidData()) {
            item.selected = false;
            for (MediaItem mediaItem : item.mediaItems) {
                mediaItem.selected = false;
            }
        }
        isEdit = false;
        albumAdapter.isEditMode = false;
        albumAdapter.notifyDataSetChanged();
        mDataBinding.tvAlbumDetailsManage.setText(R.string.manage);
        mDataBinding.ivAlbumDetailsBack.setVisibility(View.VISIBLE);
        mDataBinding.tvAlbumDetailsCancel.setVisibility(View.GONE);
        mDataBinding.llAlbumDetailsEdit.setVisibility(View.GONE);
        mDataBinding.ivAlbumDetailsImport.setVisibility(View.VISIBLE);
    }
}
