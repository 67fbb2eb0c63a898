/*
 * Shows the progress of an outgoing transfer and records it once it finishes. initData resets the
 * screen and registers a listener on the TransferableSendManager singleton. Each count update
 * moves the percentage text and the seek bar. When every item is done, the listener saves a
 * history record through saveRecord and opens TranRecordActivity. The same corner button cancels
 * the transfer before completion and goes home after it, switching on isComplete, and onDestroy
 * removes the listener.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.stark.file.transfer.core.TransferableSendManager;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.bean.FileEntry;
import flc.ast.bean.SendRecord;
import flc.ast.databinding.ActivitySendFileBinding;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.WiFiUtil;

public class SendFileActivity extends BaseAc<ActivitySendFileBinding> {

    /**
     * Set only by the listener when completeCount reaches totalCount; it decides what the corner
     * button does.
     */
    private boolean isComplete = false;

    /**
     * Builds one SendRecord from the pending file list and contact list kept in SPUtil under their
     * list types and stamps it with the current time as yyyy/MM/dd HH:mm. It appends the record
     * after any stored records, then stores empty pending lists so the next send starts without
     * them.
     */
    private void saveRecord() {
        List<FileEntry> listFile = new ArrayList<>();
        Type entryType = new TypeToken<List<FileEntry>>() {
        }.getType();
        List<FileEntry> oldFile = SPUtil.getObject(mContext, entryType);
        if (oldFile != null && oldFile.size() > 0) {
            listFile.addAll(oldFile);
        }
        List<ContactInfo> listContact = new ArrayList<>();
        Type contactType = new TypeToken<List<ContactInfo>>() {
        }.getType();
        List<ContactInfo> oldContact = SPUtil.getObject(mContext, contactType);
        if (oldContact != null && oldContact.size() > 0) {
            // Selection flags are cleared so the saved record holds the contacts unselected.
            for (ContactInfo contact : oldContact) {
                contact.setSelected(false);
            }
            listContact.addAll(oldContact);
        }
        List<SendRecord> listRecord = new ArrayList<>();
        listRecord.add(
            new SendRecord(TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd HH:mm")), 2, listFile,
                listContact, false));
        Type recordType = new TypeToken<List<SendRecord>>() {
        }.getType();
        List<SendRecord> oldRecord = SPUtil.getObject(mContext, recordType);
        if (oldRecord != null && oldRecord.size() > 0) {//有历史记录
            oldRecord.addAll(listRecord);
            SPUtil.putObject(mContext, oldRecord, recordType);
        } else {
            SPUtil.putObject(mContext, listRecord, recordType);
        }
        // Clearing must come after the record is stored: the SendRecord holds these same list
        // objects, so clearing first would save a record with no files or contacts.
        listFile.clear();
        SPUtil.putObject(mContext, listFile, entryType);
        listContact.clear();
        SPUtil.putObject(mContext, listContact, contactType);
    }

    @Override
    public void initData() {
        mDataBinding.gifView.setImageResource(R.drawable.fsdh);
        isComplete = false;
        mDataBinding.tvSendFileSbNum.setText("0%");
        mDataBinding.tvSendFileState.setText(R.string.send_ing);
        mDataBinding.ivSendFileComp.setImageResource(R.drawable.aquxiaofasong);
        TransferableSendManager.getInstance()
            .setSendListener(new TransferableSendManager.ISendListener() {
                @Override
                public void onCompleteCount(int totalCount, int completeCount) {
                    // Float division keeps the fraction, e.g. 3 of 4 done gives 0.75 * 100 = 75,
                    // and the int cast truncates 2 of 3 (66.66) to 66.
                    int progress = (int) (completeCount * 1.f / totalCount * 100);
                    mDataBinding.tvSendFileSbNum.setText(progress + "%");
                    mDataBinding.sbSendFile.setProgress(progress);
                    if (completeCount == totalCount) {
                        isComplete = true;
                        mDataBinding.tvSendFileState.setText(R.string.get_suc);
                        mDataBinding.ivSendFileComp.setImageResource(R.drawable.awanchencs);
                        saveRecord();
                        TranRecordActivity.isSend = true;
                        startActivity(TranRecordActivity.class);
                    }
                }
            });
    }

    @Override
    public void initView() {
        mDataBinding.tvSendFileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivSendFileComp.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Before completion this cancels the transfer: the hotspot is closed, the send manager is
        // cleared and the screen closes. After completion it jumps to HomeActivity instead.
        if (id == R.id.ivSendFileComp) {
            if (isComplete) {
                startActivity(HomeActivity.class);
            } else {
                WiFiUtil.closeHotSpot();
                TransferableSendManager.getInstance().clear();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps a late progress callback from touching this destroyed screen's
        // views.
        TransferableSendManager.getInstance().setSendListener(null);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_send_file;
    }
}
