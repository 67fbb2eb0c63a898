/*
 * Lists files on the device for picking, after the media permission is granted. Two static flags
 * set by the caller change its behaviour. isCompress chooses the file types to show: office
 * documents and PDF, or rar and zip archives. isAgain chooses what a pick does: return the path as
 * the activity result, or open CompressActivity. A second click target on each row opens a bottom
 * dialog with the file's name, path, size and date.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.bean.DocumentBean;
import flc.ast.databinding.ActivitySelFileBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 选择文件
 */
public class SelFileActivity extends BaseAc<ActivitySelFileBinding> {

    /**
     * When true, the list shows doc, xls, ppt and pdf types; otherwise it shows rar and zip
     * archives. The value is also passed on to CompressActivity.
     */
    public static boolean isCompress;
    /**
     * When true, a pick returns the path to the caller with RESULT_OK instead of opening
     * CompressActivity.
     */
    public static boolean isAgain;
    /**
     * Holds the rows for the adapter; getData clears it before every load, so repeated loads do
     * not add duplicates.
     */
    private List<DocumentBean> listShow = new ArrayList<>();
    private DocumentAdapter documentAdapter;
    private Dialog myInfoDialog;
    private TextView infoName;
    private TextView infoPosition;
    private TextView infoSize;
    private TextView infoDate;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_file;
    }

    @Override
    public void initData() {
        // Nothing loads until the permission callback runs; a refusal only shows the empty state.
        getPermission();
    }

    private void getPermission() {
        // 权限申请
        StkPermissionHelper.permission("stark.permission.ACCESS_ALL_MEDIA")
                .reqPermissionDesc(getString(R.string.get_file_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean forever) {
                        mDataBinding.rvSelFileList.setVisibility(View.GONE);
                        mDataBinding.tvSelFileNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onGranted() {
                        getData();
                    }
                })
                .request();
    }

    /**
     * The type list is built on the main thread and read inside the background callback, which is
     * why it is a final local.
     */
    private void getData() {
        List<String> typeList = new ArrayList<>();
        if (isCompress) {
            typeList.add("application/doc");
            typeList.add("application/docx");
            typeList.add("application/xls");
            typeList.add("application/xlsx");
            typeList.add("application/ppt");
            typeList.add("application/pptx");
            typeList.add("application/pdf");
        } else {
            typeList.add("application/rar");
            typeList.add("application/zip");
        }
        listShow.clear();
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {

            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                // Loading runs in the background, and the result reaches accept on the callback's
                // delivery thread.
                emitter.onNext(MediaLoader.loadDoc(typeList));
            }

            @Override
            public void accept(List<MediaInfo> mediaInfos) {
                if (mediaInfos.size() > 0) {
                    for (MediaInfo mediaInfo : mediaInfos) {
                        // Each row starts unselected, and its type comes from the file extension
                        // through getType, not from the type the loader matched.
                        listShow.add(new DocumentBean(mediaInfo.getName(), mediaInfo.getPath(), mediaInfo.getUri(), mediaInfo.getSize(),
                                getType(mediaInfo.getPath()), false));
                    }
                }

                // An empty result hides the list and shows the no-data text.
                if (listShow.size() > 0) {
                    documentAdapter.setList(listShow);
                    mDataBinding.rvSelFileList.setVisibility(View.VISIBLE);
                    mDataBinding.tvSelFileNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSelFileList.setVisibility(View.GONE);
                    mDataBinding.tvSelFileNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private String getType(String path) {
        String suffix = FileUtils.getFileExtension(path);
        // Extensions are compared without regard to case, so "PDF" and "pdf" both map to
        // application/pdf.
        if (suffix.equalsIgnoreCase("pdf")) {
            return "application/pdf";
        } else if (suffix.equalsIgnoreCase("") || suffix.equalsIgnoreCase("")) {
            return "application/ppt";
        } else if (suffix.equalsIgnoreCase("txt")) {
            return "application/txt";
        } else if (suffix.equalsIgnoreCase("doc") || suffix.equalsIgnoreCase("")) {
            return "application/doc";
        } else if (suffix.equalsIgnoreCase("") || suffix.equalsIgnoreCase("")) {
            return "application/xls";
        } else if (suffix.equalsIgnoreCase("")) {
            return "application/rar";
        } else if (suffix.equalsIgnoreCase("zip")) {
            return "application/zip";
        } else {
            return "";
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivSelFileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //列表
        mDataBinding.rvSelFileList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        documentAdapter = new DocumentAdapter();
        mDataBinding.rvSelFileList.setAdapter(documentAdapter);
        // Only these two child views are registered, and both clicks reach onItemClickCallback
        // through the child click listener.
        documentAdapter.addChildClickViewIds(R.id.llDocumentItemPreview, R.id.ivDocumentItemInfo);
        documentAdapter.setOnItemClickListener(this);
        documentAdapter.setOnItemChildClickListener(this);
        //信息弹窗
        infoDialog();
    }

    /**
     * Built once and reused for every file; the text views are kept in fields so that setInfo only
     * fills them and shows the dialog.
     */
    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(inflate);
        Window dialogWindow = myInfoDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Same layout as the other bottom dialogs: 90% of the screen width, raised 50 px from the
        // bottom edge.
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 50;
        dialogWindow.setAttributes(p);
        infoName = myInfoDialog.findViewById(R.id.tvDialogInfoName);
        infoPosition = myInfoDialog.findViewById(R.id.tvDialogInfoPosition);
        infoSize = myInfoDialog.findViewById(R.id.tvDialogInfoSize);
        infoDate = myInfoDialog.findViewById(R.id.tvDialogInfoDate);
    }

    private void setInfo(DocumentBean documentBean) {
        infoName.setText(documentBean.name);
        infoPosition.setText(documentBean.path);
        // The size shows twice, scaled and in raw bytes. For example, 2048 bytes gives "2.0KB"
        // followed by "2048" and the byte label.
        String formatSize = ConvertUtils.byte2FitMemorySize(documentBean.size, 1);
        String showSize = "" + documentBean.size + getString(R.string.byte_text);
        infoSize.setText(formatSize + " " + showSize);
        // The date is read from the file system by path, not from the media record.
        long lastModifyTimeStamp = FileUtils.getFileLastModified(documentBean.path);
        String date = TimeUtils.millis2String(lastModifyTimeStamp, "");
        String time = getString(TimeUtils.isPm() ? R.string.afternoon : R.string.morning) + TimeUtils.millis2String(lastModifyTimeStamp, "");
        infoDate.setText(date + " " + time);
        myInfoDialog.show();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The switch uses the clicked child view's id, so a click on the row root matches neither
        // case.
        switch (view.getId()) {
            case R.id.llDocumentItemPreview:
                if (isAgain) {
                    Intent intent = new Intent();
                    // The selected path goes back to the caller under the "FilePath" key.
                    intent.putExtra("FilePath", documentAdapter.getItem(position).path);
                    setResult(RESULT_OK, intent);
                } else {
                    // Both fields are static and must be set before the activity starts, since
                    // CompressActivity reads them when it starts.
                    CompressActivity.isCompress = isCompress;
                    CompressActivity.zipPath = documentAdapter.getItem(position).path;
                    startActivity(CompressActivity.class);
                }
                
                // The screen closes after either action, so each visit picks one file.
                finish();
                break;
            case R.id.ivDocumentItemInfo:
                setInfo(documentAdapter.getItem(position));
                break;
        }
    }


}
