/*
 * Receives files and contacts from a sender at the address in serverIp, shows progress, and once
 * every announced item has arrived saves a history record and opens the transfer record screen.
 * initData resets the screen, connects through the TransferableReceiveManager singleton and
 * installs a listener. That listener collects received file paths into listFile and contacts into
 * listContact. On the final count, saveRecord wraps both lists into one SendRecord and appends it
 * to the list kept by SPUtil. onDestroy detaches the listener from the singleton.
 */
package flc.ast.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UriUtils;
import com.google.gson.reflect.TypeToken;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableReceiveManager;
import com.stark.file.transfer.core.TransferableSendManager;
import com.stark.file.transfer.core.TransferableType;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.bean.FileEntry;
import flc.ast.bean.SendRecord;
import flc.ast.databinding.ActivityGetFileBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.WiFiUtil;

public class GetFileActivity extends BaseAc<ActivityGetFileBinding> {

    /**
     * Address of the sender, set by the caller before this screen starts; initData passes it to
     * connectSender.
     */
    public static String serverIp = "";

    /**
     * Becomes true only when the completed count reaches the total, and decides whether the
     * completion button goes home or cancels.
     */
    private boolean isComplete = false;

    /**
     * Holds the one record that saveRecord builds; initData clears it before a transfer starts.
     */
    private List<SendRecord> listSave = new ArrayList<>();
    private List<FileEntry> listFile = new ArrayList<>();
    private List<ContactInfo> listContact = new ArrayList<>();

    /**
     * Builds a SendRecord stamped with the current time in yyyy/MM/dd HH:mm form, reads the stored
     * List<SendRecord>, and writes it back with the new record appended. A null or empty stored
     * list is replaced by listSave alone. For example, three stored records become four, with the
     * new one last.
     */
    private void saveRecord() {
        listSave.add(new SendRecord(TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd HH:mm")), 1, listFile, listContact, false));

        List<SendRecord> oldRecord = SPUtil.getObject(
                mContext, new TypeToken<List<SendRecord>>() {
                }.getType());

        if (oldRecord != null && oldRecord.size() > 0) {
            oldRecord.addAll(listSave);
            SPUtil.putObject(mContext, oldRecord, new TypeToken<List<SendRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, listSave, new TypeToken<List<SendRecord>>() {
            }.getType());
        }
    }

    @Override
    public void initData() {
        // Resets the picture, percentage, state text and button icon to the receiving state before
        // the connection starts.
        mDataBinding.ivGetFileImg.setImageResource(R.drawable.fsdh);
        listSave.clear();
        isComplete = false;
        mDataBinding.tvGetFileProgress.setText("0%");
        mDataBinding.tvGetFileState.setText(R.string.get_ing);
        mDataBinding.ivGetFileComp.setImageResource(R.drawable.aquxiaofasong);
        // 处理接收文件过程
        TransferableReceiveManager manager = TransferableReceiveManager.getInstance();
        // Connects to the address the caller stored in serverIp.
        manager.connectSender(serverIp);
        manager.setListener(new TransferableReceiveManager.IReceiveListener() {
            // 获取需要传输的文件数量
            @Override
            public void onGetTotalReceiveCount(int count) {
            }

            // 文件完全接收后回调
            @Override
            public void onReceivedTransferable(@NonNull Transferable transferable) {
                TransferableType type = transferable.getTransferType();
                if (type == TransferableType.FILE) {
                    FileInfo fileInfo = (FileInfo) transferable;
                    String uriStr = fileInfo.getUriStr();
                    // A file entry without a uri string is skipped and adds nothing to listFile.
                    if (TextUtils.isEmpty(uriStr)) return;
                    Uri uri = Uri.parse(uriStr);
                    File file = null;
                    if (uri != null) {
                        // When UriUtils.uri2File gives no file for the uri, the content is copied
                        // into the cache directory and that copy is used instead.
                        File tempFile = UriUtils.uri2File(uri);
                        if (tempFile == null) {
                            // 无法直接得到文件时复制到缓存目录
                            Log.d("UriUtils", "copyUri2Cache() called");
                            InputStream is = null;
                            try {
                                is = Utils.getApp().getContentResolver().openInputStream(uri);
                                // The cache copy is named after the current time in milliseconds;
                                // if openInputStream throws, tempFile is still null here, so the
                                // entry is dropped at the null check below.
                                tempFile = new File(Utils.getApp().getCacheDir(), System.currentTimeMillis() + "");
                                FileIOUtils.writeFileFromIS(tempFile.getAbsolutePath(), is);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } finally {
                                // Closing in finally releases the stream whether or not the copy
                                // threw.
                                try {
                                    if (is != null)
                                        is.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            file = tempFile;
                        }else {
                            file = tempFile;
                        }
                    }
                    // A file that could not be read is skipped like one with no uri string.
                    if (file == null) return;
                    listFile.add(new FileEntry(file.getPath(), false));
                } else if (type == TransferableType.CONTACT) {
                    TfContactInfo contactInfo = (TfContactInfo) transferable;
                    List<ContactInfo> list = contactInfo.getContactInfoList();
                    // Clears each contact's selection flag before the entries join listContact.
                    for (ContactInfo info : list) {
                        info.setSelected(false);
                    }
                    listContact.addAll(list);
                }
            }

            // 每接收完一个文件回调
            @Override
            public void onCompleteCount(int totalCount, int completeCount) {
                // Float division gives the percentage, and the cast truncates it: 3 of 4 gives
                // 0.75 * 100 = 75, and 1 of 3 gives 33.
                int progress = (int) ((completeCount * 1.0f / totalCount) * 100);

                mDataBinding.pbGetFile.setProgress(progress);
                mDataBinding.tvGetFileProgress.setText(progress + "%");

                // Only the final callback, where both counts are equal, marks completion, saves
                // the record and moves on to TranRecordActivity.
                if (completeCount == totalCount) {
                    isComplete = true;
                    mDataBinding.tvGetFileState.setText(R.string.get_suc);
                    mDataBinding.ivGetFileComp.setImageResource(R.drawable.awanchengjies);

                    saveRecord();

                    // The static flag is set before startActivity so the record screen sees isSend
                    // false when it starts.
                    TranRecordActivity.isSend = false;
                    startActivity(TranRecordActivity.class);
                }
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.ivGetFileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivGetFileComp.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivGetFileComp) {
            if (isComplete) {
                startActivity(HomeActivity.class);
            } else {
                // Before completion the button cancels: the hotspot is closed, the send manager is
                // cleared and the screen is finished.
                WiFiUtil.closeHotSpot();
                // 停止当前发送任务
                TransferableSendManager.getInstance().clear();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The singleton manager outlives this screen, so its listener is cleared to stop callbacks
        // from reaching a destroyed activity.
        TransferableReceiveManager.getInstance().setListener(null);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_get_file;
    }
}
