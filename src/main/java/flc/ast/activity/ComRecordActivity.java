/*
 * Lists either the zip files or the unzipped folders found in one app storage folder, chosen by
 * the static isCompress flag, which the caller must set before starting this screen. initData
 * builds the DocumentBean list in RxUtil's doBackground step and hands it to accept, which fills
 * the adapter and swaps between the list and the empty view. Tapping an entry opens it in
 * LookFileActivity only when it is a folder, passing the path through that screen's static field.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.bean.DocumentBean;
import flc.ast.databinding.ActivityComRecordBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

/**
 * The compress records: the zips made in MyCompress, or the folders unzipped into MyDisCompress;
 * a folder opens in LookFileActivity.
 */
public class ComRecordActivity extends BaseAc<ActivityComRecordBinding> {

    /**
     * True lists the zips made, false the folders unzipped.
     */
    public static boolean isCompress;
    private DocumentAdapter documentAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_com_record;
    }

    @Override
    public void initView() {
        mDataBinding.ivComRecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title follows isCompress, read once when the screen is built.
        mDataBinding.tvComRecordTitle.setText(isCompress ? R.string.compress_title1 : R.string.compress_title2);
        mDataBinding.rvComRecordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        documentAdapter = new DocumentAdapter();
        // Info buttons are hidden here; entries only respond to a tap.
        documentAdapter.isShowInfo = false;
        mDataBinding.rvComRecordList.setAdapter(documentAdapter);
        documentAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // For example, isCompress true reads the MyCompress folder under the app's external files
        // path; only the folder's direct children are listed, not nested ones.
        String dir = PathUtils.getExternalAppFilesPath() + (isCompress ? "/MyCompress" : "/MyDisCompress");
        RxUtil.create(new RxUtil.Callback<List<DocumentBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<DocumentBean>> emitter) {
                List<DocumentBean> list = new ArrayList<>();
                for (File file : FileUtils.listFilesInDir(dir, false)) {
                    // Compress mode keeps only plain files and extract mode only folders; any
                    // other entry is skipped, and the zip MIME type is given only in compress
                    // mode.
                    if (isCompress ? file.isFile() : file.isDirectory()) {
                        list.add(new DocumentBean(file.getName(), file.getPath(), UriUtil.path2Uri(mContext, file.getPath()).toString(),
                                FileUtils.getLength(file), isCompress ? "application/zip" : "", false));
                    }
                }
                // One list is emitted per load, empty when nothing matched.
                emitter.onNext(list);
            }

            @Override
            public void accept(List<DocumentBean> list) {
                documentAdapter.setList(list);
                // An empty result hides the list and shows the no-data view instead.
                mDataBinding.rvComRecordList.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                mDataBinding.tvComRecordNoData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        DocumentBean bean = documentAdapter.getItem(position);
        // Zip files do nothing on tap; the path is checked on disk again, so an entry removed
        // since loading is ignored.
        if (new File(bean.path).isDirectory()) {
            LookFileActivity.lookPath = bean.path;
            startActivity(LookFileActivity.class);
        }
    }
}
