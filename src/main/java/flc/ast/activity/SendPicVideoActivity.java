/*
 * Lets the user pick images or videos from albums grouped by folder and starts sending them. The
 * static isVideo flag, set by the launching screen, decides which media kind is listed. initData
 * asks for media access; when it is granted, getData loads the media paths off the main thread,
 * groups them with FolderGrouper and fills the album list. Each selection change ends in
 * getSelNum, whether it comes from an album tap, a tap on the selected strip, the select-all
 * toggle or the adapter's own change callback, and getSelNum rebuilds listPath and the counters.
 * sendFile hands listPath to TransferableSendManager, stores it as pending FileEntry items and
 * opens GetQrActivity.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.adapter.AddData2Adapter;
import flc.ast.adapter.ImgAndVideoAdapter;
import flc.ast.bean.AlbumItem;
import flc.ast.bean.FileEntry;
import flc.ast.bean.MediaItem;
import flc.ast.databinding.ActivitySendPicVideoBinding;
import flc.ast.utils.FolderGrouper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.constant.FileType;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class SendPicVideoActivity extends BaseAc<ActivitySendPicVideoBinding> {

    private ImgAndVideoAdapter allAdapter;
    private AddData2Adapter dataAdapter;
    /**
     * Paths of the selected media in album order; rebuilt by getSelNum and shown by the horizontal
     * strip.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * True when every album is selected; drives the select-all button text and its toggle.
     */
    private boolean isAll = false;
    /**
     * Static, so it must be set before this activity starts; read in initData, getData and
     * sendFile.
     */
    public static boolean isVideo;

    /**
     * A loading dialog covers the background load; accept hides it and shows either the album list
     * or the empty-state text when no albums come back.
     */
    private void getData() {
        showDialog(getString(R.string.get_data_ing));
        RxUtil.create(new RxUtil.Callback<List<AlbumItem>>() {
            @Override
            public void accept(List<AlbumItem> albumItems) {
                dismissDialog();
                if (albumItems != null && albumItems.size() > 0) {
                    allAdapter.setList(albumItems);
                    mDataBinding.rvSendPicVideoList.setVisibility(View.VISIBLE);
                    mDataBinding.tvSendPicVideoNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSendPicVideoList.setVisibility(View.GONE);
                    mDataBinding.tvSendPicVideoNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<AlbumItem>> emitter) {
                List<SelectMediaEntity> mediaList =
                    MediaLoader.loadMediaList(mContext, isVideo ? 2 : 1);
                List<String> pathList = new ArrayList<>();
                for (SelectMediaEntity entity : mediaList) {
                    pathList.add(entity.getPath());
                }
                // Grouping happens here so the UI thread only receives a ready AlbumItem list.
                emitter.onNext(FolderGrouper.group(pathList));
            }
        });
    }

    /**
     * Returns 0 when the file is missing or cannot be opened; the stream is closed again.
     */
    private long getFileSize(File file) {
        long size = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                size = fis.getChannel().size();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_ALL_MEDIA")
            .reqPermissionDesc(getString(R.string.get_file_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onDenied(boolean alwaysDenied) {
                    mDataBinding.rvSendPicVideoList.setVisibility(View.GONE);
                    mDataBinding.tvSendPicVideoNoData.setVisibility(View.VISIBLE);
                }

                @Override
                public void onGranted() {
                    getData();
                }
            })
            .request();
    }

    /**
     * Recomputes selection state from the adapter's items instead of tracking it step by step.
     * isAll stays true only if no album is unselected, and listPath collects every selected
     * MediaItem across all albums. For example, take two albums: one fully selected with 3 items,
     * and one with 1 of 2 items picked. They give isAll false, the all-select label, a count of 4,
     * and start-button text ending in 4).
     */
    private void getSelNum() {
        int count = 0;
        isAll = true;
        mDataBinding.tvSendPicVideoManage.setText(R.string.all_no_sel);
        for (AlbumItem albumItem : allAdapter.getValidData()) {
            if (!albumItem.selected) {
                isAll = false;
                mDataBinding.tvSendPicVideoManage.setText(R.string.all_sel);
            }
        }
        // listPath is cleared first so repeated calls do not duplicate paths.
        listPath.clear();
        for (AlbumItem albumItem : allAdapter.getValidData()) {
            for (MediaItem mediaItem : albumItem.mediaItems) {
                if (mediaItem.selected) {
                    count++;
                    listPath.add(mediaItem.path);
                }
            }
        }
        dataAdapter.setList(listPath);
        mDataBinding.tvSendPicVideoStart.setText(getString(R.string.send_def2) + count + ")");
    }

    /**
     * Each selected path becomes a FileInfo carrying the file name, a content Uri string, the
     * media kind and the byte size (0 when the file cannot be read). The finished list is handed
     * to the send manager.
     */
    private void sendFile() {
        List<Transferable> transferables = new ArrayList<>();
        for (String path : listPath) {
            FileInfo info = new FileInfo(FileUtils.getFileName(path),
                UriUtil.path2Uri(mContext, path).toString(),
                isVideo ? FileType.VIDEO : FileType.IMAGE,
                getFileSize(FileUtils.getFileByPath(path)));
            transferables.add(info);
        }
        TransferableSendManager.getInstance().setTransferables(transferables);
        // The same paths are saved as unselected FileEntry items; SendFileActivity later reads
        // this list into its history record and then empties it.
        List<FileEntry> list = new ArrayList<>();
        for (String path : listPath) {
            list.add(new FileEntry(path, false));
        }
        SPUtil.putObject(mContext, list, new TypeToken<List<FileEntry>>() {
        }.getType());
        startActivity(new Intent(mContext, GetQrActivity.class));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
        int position) {
        // An album tap flips the album's flag and copies the new value to every item in it.
        if (adapter == allAdapter) {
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
            allAdapter.notifyItemChanged(position);
        } else if (adapter == dataAdapter) {
            // A tap on the selected strip finds the item with that path in every album and
            // unselects it along with its album, since that album is no longer fully selected.
            for (AlbumItem albumItem : allAdapter.getValidData()) {
                for (MediaItem mediaItem : albumItem.mediaItems) {
                    if (mediaItem.path.equals(dataAdapter.getItem(position))) {
                        mediaItem.selected = false;
                        albumItem.selected = false;
                    }
                }
            }
            allAdapter.notifyDataSetChanged();
            // The path is removed and the strip refreshed; getSelNum then rebuilds both from the
            // album and item flags.
            listPath.remove(dataAdapter.getItem(position));
            dataAdapter.setList(listPath);
        }
        getSelNum();
    }

    @Override
    public void initData() {
        mDataBinding.tvSendPicVideoBack.setText(isVideo ? R.string.send_video : R.string.send_picture);
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.tvSendPicVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.tvSendPicVideoManage.setOnClickListener(this);
        mDataBinding.tvSendPicVideoStart.setOnClickListener(this);
        mDataBinding.rvSendPicVideoList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mDataBinding.rvSendPicVideoList.setAdapter(allAdapter = new ImgAndVideoAdapter());
        allAdapter.setOnItemClickListener(this);
        allAdapter.isEditMode = true;
        // Per-item changes made inside the adapter are reported here so the count and the strip
        // stay in step.
        allAdapter.onSelectChangeListener = new ImgAndVideoAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String path) {
                getSelNum();
            }
        };

        mDataBinding.rvSendSelList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvSendSelList.setAdapter(dataAdapter = new AddData2Adapter());
        dataAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvSendPicVideoManage) {
            // Select-all flips isAll and writes it to every album and item, then getSelNum
            // recounts and updates the strip.
            isAll = !isAll;
            for (AlbumItem albumItem : allAdapter.getValidData()) {
                albumItem.selected = isAll;
                for (MediaItem mediaItem : albumItem.mediaItems) {
                    mediaItem.selected = isAll;
                }
            }
            allAdapter.notifyDataSetChanged();
            mDataBinding.tvSendPicVideoManage.setText(isAll ? R.string.all_no_sel : R.string.all_sel);

            getSelNum();
        } else if (id == R.id.tvSendPicVideoStart) {
            // A send with nothing selected is refused with a toast.
            if (listPath.size() == 0) {
                ToastUtils.showShort(R.string.please_sel_send_pic_video);
                return;
            }
            sendFile();
        }
    }


    @Override
    public int onCreate() {
        return R.layout.activity_send_pic_video;
    }

}
