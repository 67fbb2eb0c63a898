/*
 * Lists device documents of selected MIME types, once the media permission is granted, and lets
 * the user preview, inspect or bulk-delete them. Scanning runs in the background through
 * MediaLoader and fills listShow, which backs the adapter. The manage button first switches on
 * edit mode, and each later press toggles select-all. Selection is kept in two places at once: the
 * beans' selected flags and the listPath list of paths. Deletion goes through a confirmation
 * dialog, removes the files in the background, leaves edit mode and reloads the list. Rows are
 * reopened through an ACTION_VIEW intent.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.bean.DocumentBean;
import flc.ast.databinding.ActivityDocumentBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class DocumentActivity extends BaseAc<ActivityDocumentBinding> {

    /**
     * Rows built from the last media scan; getData clears it before every reload.
     */
    private List<DocumentBean> listShow = new ArrayList<>();
    private DocumentAdapter documentAdapter;
    private Dialog myDeleteDialog;
    private Dialog myInfoDialog;
    private TextView infoName, infoPosition, infoSize, infoDate;
    /**
     * True while rows show checkboxes; decides whether item clicks select or open.
     */
    private boolean isEdit = false;
    /**
     * Whether every row is currently selected; also selects the manage button's label.
     */
    private boolean isAll = false;
    /**
     * Paths chosen for deletion; must stay in step with each bean's selected flag.
     */
    private List<String> listPath = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_document;
    }

    @Override
    public void initView() {
        mDataBinding.ivDocuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvDocuCancel.setOnClickListener(this);
        mDataBinding.tvDocuManage.setOnClickListener(this);
        mDataBinding.tvDocuDelete.setOnClickListener(this);

        mDataBinding.rvDocuList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        documentAdapter = new DocumentAdapter();
        mDataBinding.rvDocuList.setAdapter(documentAdapter);

        documentAdapter.addChildClickViewIds(R.id.llDocumentItemPreview, R.id.ivDocumentItemInfo);
        documentAdapter.setOnItemClickListener(this);
        documentAdapter.setOnItemChildClickListener(this);

        deleteDialog();
        infoDialog();
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.tvDocuManage) {
            // Cleared on every press: entering edit mode starts with nothing chosen, and the
            // toggle below refills it only when selecting all.
            listPath.clear();
            if (!isEdit) {
                isEdit = true;
                documentAdapter.isEditMode = true;
                documentAdapter.notifyDataSetChanged();
                mDataBinding.tvDocuManage.setText(R.string.all_sel);
                mDataBinding.ivDocuBack.setVisibility(View.GONE);
                mDataBinding.tvDocuCancel.setVisibility(View.VISIBLE);
                mDataBinding.llDocuBottom.setVisibility(View.VISIBLE);
            } else {
                // In edit mode the manage button works as a select-all or deselect-all toggle.
                isAll = !isAll;
                for (DocumentBean bean : documentAdapter.getValidData()) {
                    bean.selected = isAll;
                    if (isAll) {
                        listPath.add(bean.path);
                    }
                }
                documentAdapter.notifyDataSetChanged();
                mDataBinding.tvDocuManage.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
            }
        } else if (id == R.id.tvDocuDelete) {
            // The confirmation dialog appears only if at least one path is selected.
            if (listPath.size() == 0) {
                ToastUtils.showShort(R.string.please_sel_delete_file);
            } else {
                myDeleteDialog.show();
            }
        } else if (id == R.id.tvDocuCancel) {
            cancelEdit();
        } else if (id == R.id.ivDialogDeleteCancel) {
            myDeleteDialog.dismiss();
        } else if (id == R.id.ivDialogDeleteRight) {
            myDeleteDialog.dismiss();
            deleteFile();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode any click on a row flips its selection and adds or removes its path, then
        // the select-all state is recomputed.
        if (isEdit) {
            if (documentAdapter.getItem(position).selected) {
                documentAdapter.getItem(position).selected = false;
                listPath.remove(documentAdapter.getItem(position).path);
            } else {
                documentAdapter.getItem(position).selected = true;
                listPath.add(documentAdapter.getItem(position).path);
            }
            documentAdapter.notifyItemChanged(position);

            isAllSel();
        } else {
            // Outside edit mode the info icon opens the details dialog and the preview area opens
            // the file; other clicks do nothing.
            int id = view.getId();
            if (id == R.id.ivDocumentItemInfo) {
                setInfo(documentAdapter.getItem(position));
            } else if (id == R.id.llDocumentItemPreview) {
                gotoPreviewDoc(documentAdapter.getItem(position).uri, documentAdapter.getItem(position).type);
            }
        }
    }

    private void isAllSel() {
        // All rows count as selected when the number of chosen paths equals the adapter's row
        // count, e.g. 3 of 3 switches the label to deselect-all.
        if (listPath.size() == documentAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.tvDocuManage.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvDocuManage.setText(R.string.all_sel);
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
        // The dialog is anchored to the bottom at 90% of screen width, e.g. 972 px on a 1080 px
        // screen, lifted 50 px from the edge.
        params.width = (int) (dm.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);

        ImageView ivDialogDeleteCancel = view.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = view.findViewById(R.id.ivDialogDeleteRight);

        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(view);

        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);

        infoName = view.findViewById(R.id.tvDialogInfoName);
        infoPosition = view.findViewById(R.id.tvDialogInfoPosition);
        infoSize = view.findViewById(R.id.tvDialogInfoSize);
        infoDate = view.findViewById(R.id.tvDialogInfoDate);
    }

    private void setInfo(DocumentBean bean) {
        infoName.setText(bean.name);
        infoPosition.setText(bean.path);
        // Shows a readable size with one decimal, then the raw byte count with a byte suffix.
        String byteStr = ConvertUtils.byte2FitMemorySize(bean.size, 1) + " " + bean.size + getString(R.string.byte_text);
        infoSize.setText(byteStr);
        long time = FileUtils.getFileLastModified(bean.path);
        // The date comes from the file's last-modified time, with a morning or afternoon label
        // chosen by TimeUtils.isPm().
        String date = TimeUtils.millis2String(time, "") + " " + (TimeUtils.isPm() ? getString(R.string.afternoon) : getString(R.string.morning)) + (TimeUtils.millis2String(time, ""));
        infoDate.setText(date);
        myInfoDialog.show();
    }

    private void getPermission() {
        // Denial shows the empty-state view; a grant triggers the document scan.
        StkPermissionHelper.permission("stark.permission.ACCESS_ALL_MEDIA").reqPermissionDesc(getString(R.string.get_file_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onDenied(boolean forever) {
                mDataBinding.rvDocuList.setVisibility(View.GONE);
                mDataBinding.tvDocuNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onGranted() {
                getData();
            }
        }).request();
    }

    /**
     * MIME types passed to MediaLoader.loadDoc to choose which documents to list.
     */
    private void getData() {
        List<String> mimeTypeList = new ArrayList<>();
        mimeTypeList.add("application/doc");
        mimeTypeList.add("application/docx");
        mimeTypeList.add("application/xls");
        mimeTypeList.add("application/xlsx");
        mimeTypeList.add("application/ppt");
        mimeTypeList.add("application/pptx");
        mimeTypeList.add("application/pdf");
        mimeTypeList.add("application/txt");
        mimeTypeList.add("application/rar");
        mimeTypeList.add("application/zip");
        listShow.clear();
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                emitter.onNext(MediaLoader.loadDoc(mimeTypeList));
            }

            @Override
            public void accept(List<MediaInfo> mediaInfos) {
                // Each result becomes an unselected bean whose type comes from the path's
                // extension, used later for preview.
                if (mediaInfos.size() > 0) {
                    for (MediaInfo info : mediaInfos) {
                        listShow.add(new DocumentBean(info.getName(), info.getPath(), info.getUri(), info.getSize(), getType(info.getPath()), false));
                    }
                }

                // The list or the empty-state text is shown, based on whether any document was
                // found.
                if (listShow.size() > 0) {
                    documentAdapter.setList(listShow);
                    mDataBinding.rvDocuList.setVisibility(View.VISIBLE);
                    mDataBinding.tvDocuNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvDocuList.setVisibility(View.GONE);
                    mDataBinding.tvDocuNoData.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    /**
     * Maps a path's extension, case-insensitively, to the MIME type used for preview; a path that
     * matches no branch gets an empty type, and gotoPreviewDoc then does nothing.
     */
    private String getType(String resPath) {
        String type = "";
        String extension = FileUtils.getFileExtension(resPath);
        if (extension.equalsIgnoreCase("pdf")) {
            type = "application/pdf";
        } else if (extension.equalsIgnoreCase("") || extension.equalsIgnoreCase("")) {
            type = "application/ppt";
        } else if (extension.equalsIgnoreCase("txt")) {
            type = "application/txt";
        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("")) {
            type = "application/doc";
        } else if (extension.equalsIgnoreCase("") || extension.equalsIgnoreCase("")) {
            type = "application/xls";
        } else if (extension.equalsIgnoreCase("")) {
            type = "application/rar";
        } else if (extension.equalsIgnoreCase("zip")) {
            type = "application/zip";
        }
        return type;
    }

    private void gotoPreviewDoc(String uri, String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        final Intent it = new Intent(Intent.ACTION_VIEW);
        it.setType(type);
        PackageManager packageManager = getPackageManager();
        // Checks whether any installed activity handles ACTION_VIEW for this type before starting
        // one, and shows a toast when none does.
        List<ResolveInfo> list = packageManager.queryIntentActivities(it, 0);
        if (list == null || list.isEmpty()) {
            ToastUtils.showShort(R.string.no_preveiw_app);
        } else {
            // The actual launch uses the stored content URI as data, without setting a type.
            Uri fileUri = Uri.parse(uri);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(fileUri);
            startActivity(intent);
        }
    }

    /**
     * Deletes every selected path in the background, behind a progress dialog.
     */
    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                for (int i = 0; i < listPath.size(); i++) {
                    String path = listPath.get(i);
                    FileUtils.delete(path);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                // After the loop, leaves edit mode and rescans, so deleted files drop out of the
                // list.
                dismissDialog();
                ToastUtils.showShort(R.string.delete_suc);
                cancelEdit();
                getData();
            }
        });
    }

    /**
     * Resets selection in the list, the flags and the beans before redrawing, so no checkbox state
     * carries into the next edit session.
     */
    private void cancelEdit() {
        listPath.clear();
        isAll = false;
        for (DocumentBean bean : documentAdapter.getValidData()) {
            bean.selected = false;
        }
        isEdit = false;
        documentAdapter.isEditMode = false;
        documentAdapter.notifyDataSetChanged();
        mDataBinding.tvDocuManage.setText(R.string.manage);
        mDataBinding.ivDocuBack.setVisibility(View.VISIBLE);
        mDataBinding.tvDocuCancel.setVisibility(View.GONE);
        mDataBinding.llDocuBottom.setVisibility(View.GONE);
    }
}
