/*
 * Lets the user pick device media grouped by folder and returns the chosen file paths to the
 * calling screen. initData asks for a media permission; once granted, getData loads media paths on
 * a background thread, groups them into AlbumItem rows and hands them to the adapter. Tapping an
 * album row selects or clears all its items, while per-item changes arrive through the adapter's
 * onSelectChangeListener. Both routes rebuild listPath from the selection flags and refresh the
 * count on the start button, which returns listPath as the "ListPath" extra with RESULT_OK.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ImgAndVideoAdapter;
import flc.ast.bean.AlbumItem;
import flc.ast.bean.MediaItem;
import flc.ast.databinding.ActivityImportFileBinding;
import flc.ast.utils.FolderGrouper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ImportFileActivity extends BaseAc<ActivityImportFileBinding> {

    /**
     * Selected media paths, and the result handed back to the caller. It is always rebuilt from
     * the adapter's selection flags rather than edited in place, so it cannot drift from what the
     * list shows.
     */
    private List<String> listPath = new ArrayList<>();
    private ImgAndVideoAdapter allAdapter;

    private void getData() {
        showDialog(getString(R.string.get_data_ing));
        RxUtil.create(new RxUtil.Callback<List<AlbumItem>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AlbumItem>> emitter) {
                ArrayList<String> mediaPathList = new ArrayList<>();
                // Runs inside doBackground, off the main thread, so the media scan does not block
                // the UI. Only each entity's path is kept before grouping.
                for (SelectMediaEntity data : com.stark.picselect.utils.MediaLoader.loadMediaList(mContext, 3)) {
                    mediaPathList.add(data.getPath());
                }
                // group
                emitter.onNext(FolderGrouper.group(mediaPathList));
            }

            @Override
            public void accept(List<AlbumItem> allData) {
                // accept runs after the background work finishes; the loading dialog is dismissed
                // first so it never outlives the result. A null or empty grouping shows the
                // no-data text instead of the list.
                dismissDialog();
                if (allData == null || allData.size() <= 0) {
                    mDataBinding.rvImportFileList.setVisibility(View.GONE);
                    mDataBinding.tvImportFileNoData.setVisibility(View.VISIBLE);
                } else {
                    allAdapter.setList(allData);
                    mDataBinding.rvImportFileList.setVisibility(View.VISIBLE);
                    mDataBinding.tvImportFileNoData.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.ivImportFileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvImportFileStart.setOnClickListener(this);
        mDataBinding.rvImportFileList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        allAdapter = new ImgAndVideoAdapter();
        mDataBinding.rvImportFileList.setAdapter(allAdapter);
        allAdapter.setOnItemClickListener(this);
        // Edit mode is switched on before any data arrives, so the adapter shows selection
        // controls from the first render.
        allAdapter.isEditMode = true;
        allAdapter.onSelectChangeListener = new ImgAndVideoAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String path) {
                // Clearing and then rescanning every album makes a deselection drop its path as
                // well. A path appears twice only if two albums contain the same path.
                listPath.clear();
                for (AlbumItem data : allAdapter.getValidData()) {
                    for (MediaItem mediaItem : data.mediaItems) {
                        if (mediaItem.selected) {
                            listPath.add(mediaItem.path);
                        }
                    }
                }
                // The label is the prefix string, the count and a closing bracket; with three
                // items selected it reads prefix + "3)".
                mDataBinding.tvImportFileStart.setText(getString(R.string.import_def2) + listPath.size() + ")");
            }
        };
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_import_file;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The new state for the album and all of its items comes only from the album's own flag,
        // not from its items. If the album is marked selected but some items were cleared one by
        // one, a tap clears the rest rather than selecting them.
        AlbumItem albumItem = allAdapter.getItem(position);
        if (albumItem.selected) {
            albumItem.selected = false;
            for (MediaItem mediaItem : albumItem.mediaItems) {
                mediaItem.selected = false;
            }
        } else {
            albumItem.selected = true;
            for (MediaItem mediaItem : albumItem.mediaItems) {
                mediaItem.selected = true;
            }
        }
        // Only this row is redrawn, and listPath is then rebuilt across all albums in the same way
        // as onSelectChange.
        allAdapter.notifyItemChanged(position);
        listPath.clear();
        for (AlbumItem data : allAdapter.getValidData()) {
            for (MediaItem mediaItem : data.mediaItems) {
                if (mediaItem.selected) {
                    listPath.add(mediaItem.path);
                }
            }
        }
        mDataBinding.tvImportFileStart.setText(getString(R.string.import_def2) + listPath.size() + ")");
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvImportFileStart) {
            // With nothing selected the screen stays open and only a toast is shown, so the caller
            // never gets an empty result.
            if (listPath.size() == 0) {
                ToastUtils.showShort(R.string.please_import_file);
                return;
            }
            Intent intent = new Intent();
            // The cast holds because listPath is created as an ArrayList and never reassigned. The
            // caller reads the list under the "ListPath" key.
            intent.putExtra("ListPath", (Serializable) listPath);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_ALL_MEDIA").reqPermissionDesc(getString(R.string.get_file_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onDenied(boolean forever) {
                    // On denial both the list and the no-data text are hidden, leaving the area
                    // empty.
                    mDataBinding.rvImportFileList.setVisibility(View.GONE);
                    mDataBinding.tvImportFileNoData.setVisibility(View.GONE);
                }

                @Override
                public void onGranted() {
                    getData();
                }
            }).request();
    }
}
