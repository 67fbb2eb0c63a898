/*
 * Lists the files directly inside the folder named by the static lookPath, lets the user preview
 * them or view their details, and in an edit mode selects and deletes several at once. initData
 * sets the title from the folder name and requests a permission; once it is granted, getData scans
 * the folder on the main thread into listShow and the adapter. The isEdit flag decides whether an
 * item tap toggles selection or opens a preview or info dialog. listPath holds the selected paths
 * and is kept in step with the item flags by the toggle, select-all and cancelEdit code. Deletion
 * runs in the background, then prunes listShow, leaves edit mode and rescans the folder.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.bean.DocumentBean;
import flc.ast.databinding.ActivityLookFileBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class LookFileActivity extends BaseAc<ActivityLookFileBinding> {

    private DocumentAdapter documentAdapter;
    private List<DocumentBean> listShow = new ArrayList<>();
    /**
     * Static folder path, read in initData and getData, so the caller must set it before starting
     * this screen.
     */
    public static String lookPath = "";
    private Dialog myDeleteDialog;
    /**
     * isEdit switches item taps to selection mode; isAll records whether every item is currently
     * selected and decides what the next tap on the manage button does.
     */
    private boolean isEdit = false;
    private Dialog myInfoDialog;
    private boolean isAll = false;
    /**
     * Paths of the selected files, consumed by deleteFile.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * These four views are looked up once in infoDialog and filled by setInfo each time the info
     * dialog opens.
     */
    private TextView infoName;
    private TextView infoPosition;
    private TextView infoSize;
    private TextView infoDate;

    private void getData() {
        listShow.clear();
        // With false, only the folder's direct children are listed, not its subfolders.
        List<File> fileList = FileUtils.listFilesInDir(FileUtils.getFileByPath(lookPath), false);
        if (fileList.size() > 0) {
            for (File file : fileList) {
                // Each bean records the name, path, content URI, byte size and type, and starts
                // unselected. All of this runs on the main thread, including the size read for
                // every file.
                listShow.add(new DocumentBean(file.getName(), file.getPath(), UriUtil.path2Uri(mContext, file.getPath()).toString(), getFileSize(file), getType(file.getPath()), false));
            }
        }
        if (listShow.size() > 0) {
            documentAdapter.setList(listShow);
            mDataBinding.rvLookFileList.setVisibility(View.VISIBLE);
            mDataBinding.tvLookFileNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvLookFileList.setVisibility(View.GONE);
            mDataBinding.tvLookFileNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks only whether some app handles ACTION_VIEW for this type, then launches an intent that
     * carries just the URI, so the system picks the handler from the URI itself. An empty type
     * returns with no toast.
     */
    private void gotoPreviewDoc(String uri, String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType(type);
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, 0);
        if (resInfoList == null || resInfoList.isEmpty()) {
            ToastUtils.showShort(R.string.no_preveiw_app);
        } else {
            Uri fileUri = Uri.parse(uri);
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setData(fileUri);
            startActivity(viewIntent);
        }
    }

    /**
     * Reads the size through the channel of an opened stream. A missing file or any open or read
     * error gives 0, so that file shows 0 bytes.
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

    /**
     * Matches the extension case-insensitively against fixed names; for example "PDF" gives
     * "application/pdf" and "txt" gives "application/txt". A type left empty makes gotoPreviewDoc
     * return without action.
     */
    private String getType(String path) {
        String type = "";
        String name = FileUtils.getFileExtension(path);
        if (name.equalsIgnoreCase("pdf")) {
            type = "application/pdf";
        } else if (name.equalsIgnoreCase("") || name.equalsIgnoreCase("")) {
            type = "application/ppt";
        } else if (name.equalsIgnoreCase("doc") || name.equalsIgnoreCase("")) {
            type = "application/doc";
        } else if (name.equalsIgnoreCase("") || name.equalsIgnoreCase("")) {
            type = "application/xls";
        } else if (name.equalsIgnoreCase("txt")) {
            type = "application/txt";
        } else if (name.equalsIgnoreCase("")) {
            type = "application/rar";
        } else if (name.equalsIgnoreCase("zip")) {
            type = "application/zip";
        }
        return type;
    }

    /**
     * The delete confirmation is built once and reused. It sits at the bottom at 90% of the screen
     * width, so on a 1080 px wide screen it is 972 px, with a 50 px offset. Both of its buttons go
     * to onClickCallback.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window dialogWindow = myDeleteDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        p.y = 50;
        dialogWindow.setAttributes(p);

        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    /**
     * Built once with the same bottom placement as the delete dialog; it keeps the four text views
     * that setInfo fills.
     */
    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(inflate);
        Window dialogWindow = myInfoDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        p.y = 50;
        dialogWindow.setAttributes(p);

        infoName = inflate.findViewById(R.id.tvDialogInfoName);
        infoPosition = inflate.findViewById(R.id.tvDialogInfoPosition);
        infoSize = inflate.findViewById(R.id.tvDialogInfoSize);
        infoDate = inflate.findViewById(R.id.tvDialogInfoDate);
    }

    @Override
    public void initView() {
        mDataBinding.tvLookFileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvLookFileCancel.setOnClickListener(this);
        mDataBinding.tvLookFileManage.setOnClickListener(this);
        mDataBinding.tvLookFileDelete.setOnClickListener(this);
        mDataBinding.rvLookFileList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        documentAdapter = new DocumentAdapter();
        mDataBinding.rvLookFileList.setAdapter(documentAdapter);
        // Only the preview area and the info icon are registered as clickable children;
        // onItemClickCallback tells them apart by view id.
        documentAdapter.addChildClickViewIds(R.id.llDocumentItemPreview, R.id.ivDocumentItemInfo);
        documentAdapter.setOnItemClickListener(this);
        documentAdapter.setOnItemChildClickListener(this);
        deleteDialog();
        infoDialog();
    }

    @Override
    public void initData() {
        mDataBinding.tvLookFileBack.setText(FileUtils.getFileName(lookPath));
        getPermission();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_look_file;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode any tap on an item toggles its flag and its path in listPath together.
        // Outside edit mode the view id picks preview or info, and any other view does nothing.
        if (isEdit) {
            if (documentAdapter.getItem(position).selected) {
                documentAdapter.getItem(position).selected = false;
                // remove(Object) drops the first equal path, which matches the single add made
                // when the item was selected.
                listPath.remove(documentAdapter.getItem(position).path);
            } else {
                documentAdapter.getItem(position).selected = true;
                listPath.add(documentAdapter.getItem(position).path);
            }
            documentAdapter.notifyItemChanged(position);
            // Brings isAll and the manage label into line with the new selection count.
            isAllSel();
        } else {
            switch (view.getId()) {
                case R.id.llDocumentItemPreview:
                    gotoPreviewDoc(documentAdapter.getItem(position).uri, documentAdapter.getItem(position).type);
                    break;
                case R.id.ivDocumentItemInfo:
                    setInfo(documentAdapter.getItem(position));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvLookFileManage:
                // The manage button has two roles. The first tap enters edit mode with an empty
                // selection and the label becomes "select all". Each later tap flips isAll: every
                // flag is set to match, and listPath is refilled with all paths or left empty.
                listPath.clear();
                if (isEdit) {
                    isAll = !isAll;
                    List<DocumentBean> validData = documentAdapter.getValidData();
                    for (DocumentBean data : validData) {
                        data.selected = isAll;
                        if (isAll) {
                            listPath.add(data.path);
                        }
                    }
                    documentAdapter.notifyDataSetChanged();
                    mDataBinding.tvLookFileManage.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                } else {
                    isEdit = true;
                    documentAdapter.isEditMode = true;
                    documentAdapter.notifyDataSetChanged();
                    mDataBinding.tvLookFileManage.setText(R.string.all_sel);
                    mDataBinding.tvLookFileBack.setVisibility(View.GONE);
                    mDataBinding.tvLookFileCancel.setVisibility(View.VISIBLE);
                    mDataBinding.llLookFileDelete.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvLookFileCancel:
                //取消
                cancelEdit();
                break;
            case R.id.tvLookFileDelete:
                //删除
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_delete_file);
                    return;
                }
                // The dialog only opens when something is selected; the files are deleted only
                // after the confirm button is pressed.
                myDeleteDialog.show();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                // The dialog is dismissed before the work starts; deleteFile reads listPath, which
                // is still filled at this point.
                deleteFile();
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            default:
                break;
        }
    }

    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The results are ANDed, so a single failed delete reports failure even though the
                // other files were removed. For example, with three paths and only the second
                // failing, the result is false.
                boolean deleted = true;
                for (int i = 0; i < listPath.size(); i++) {
                    deleted &= FileUtils.delete(listPath.get(i));
                }
                emitter.onNext(deleted);
            }

            @Override
            public void accept(Boolean deleted) {
                dismissDialog();
                // Pruning listShow must happen before cancelEdit, because cancelEdit clears
                // listPath, which the matching here depends on.
                for (int i = 0; i < listShow.size(); i++) {
                    for (int j = 0; j < listPath.size(); j++) {
                        if (listShow.get(i).path.equals(listPath.get(j))) {
                            listShow.remove(i);
                            // re-check the element that moved into this index
                            i--;
                            break;
                        }
                    }
                }
                documentAdapter.setList(listShow);
                // The toast reflects the combined result from the background loop.
                ToastUtils.showShort(deleted ? R.string.delete_suc : R.string.delete_fail);
                cancelEdit();
                // getData clears listShow and rescans the folder, so the final list matches the
                // disk, including any files that failed to delete.
                getData();
            }
        });
    }

    /**
     * Resets all selection state and the toolbar to normal mode. It is used by the cancel button
     * and after a deletion.
     */
    private void cancelEdit() {
        listPath.clear();
        isAll = false;
        List<DocumentBean> validData = documentAdapter.getValidData();
        for (DocumentBean data : validData) {
            data.selected = false;
        }
        isEdit = false;
        documentAdapter.isEditMode = false;
        documentAdapter.notifyDataSetChanged();
        mDataBinding.tvLookFileManage.setText(R.string.manage);
        mDataBinding.tvLookFileBack.setVisibility(View.VISIBLE);
        mDataBinding.tvLookFileCancel.setVisibility(View.GONE);
        mDataBinding.llLookFileDelete.setVisibility(View.GONE);
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_ALL_MEDIA").reqPermissionDesc(getString(R.string.get_file_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onDenied(boolean forever) {
                    // Unlike the import screen, a denial shows the no-data text.
                    mDataBinding.rvLookFileList.setVisibility(View.GONE);
                    mDataBinding.tvLookFileNoData.setVisibility(View.VISIBLE);
                }

                @Override
                public void onGranted() {
                    getData();
                }
            }).request();
    }

    private void setInfo(DocumentBean bean) {
        infoName.setText(bean.name);
        infoPosition.setText(bean.path);
        // Gives a readable size with one decimal, for example 1536 bytes becomes about 1.5KB,
        // followed by the raw byte count and its unit label.
        String size = ConvertUtils.byte2FitMemorySize(bean.size, 1);
        String byteStr = "" + bean.size + getString(R.string.byte_text);
        infoSize.setText(size + " " + byteStr);
        long date = FileUtils.getFileLastModified(bean.path);
        String dateStr = TimeUtils.millis2String(date, "");
        String time = TimeUtils.millis2String(date, "");
        // The morning or afternoon label comes from TimeUtils.isPm() called with no argument,
        // which checks the current clock rather than the file's modified time.
        String dateTime = dateStr + " " + getString(TimeUtils.isPm() ? R.string.afternoon : R.string.morning) + time;
        infoDate.setText(dateTime);
        myInfoDialog.show();
    }

    private void isAllSel() {
        // All items count as selected when the number of selected paths equals the number of
        // adapter items. For example, 4 of 4 selected sets isAll and shows "deselect all", and the
        // next manage tap clears them all.
        if (listPath.size() == documentAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.tvLookFileManage.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvLookFileManage.setText(R.string.all_sel);
        }
    }
}
