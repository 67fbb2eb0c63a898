/*
 * Shows the stored transfer records one type at a time. Every tab switch reloads the whole list
 * from SPUtil, keeps it in listAll and hands the adapter only the records of the matching type.
 * The manage label enters edit mode and then toggles select-all; row taps toggle one record, and
 * delete removes the selected records from listAll and writes it back. Switching tab or cancelling
 * clears edit state first, so selections never carry over.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.adapter.TranRecordAdapter;
import flc.ast.bean.SendRecord;
import flc.ast.databinding.ActivityTranRecordBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.SPUtil;

/**
 * The transfer history: received (type 1) or sent (type 2) records by tab; in manage mode records
 * are selected and deleted from the stored list.
 */
public class TranRecordActivity extends BaseAc<ActivityTranRecordBinding> {

    /**
     * Picks the tab shown first: true the sent records, false the received ones.
     */
    public static boolean isSend;
    /**
     * Gson type token for List<SendRecord>, needed because the element type would otherwise be
     * erased; reads and writes both use it.
     */
    private final Type recordType = new TypeToken<List<SendRecord>>() {
    }.getType();
    /**
     * Full stored list from the last load; the shown records are the same objects, so selecting
     * one in the adapter also marks it here.
     */
    private List<SendRecord> listAll = new ArrayList<>();
    private TranRecordAdapter recordAdapter;
    /**
     * Record type now shown: 1 received, 2 sent.
     */
    private int type;
    private boolean isEdit = false;
    /**
     * Whether every shown record is selected; it decides the manage label text in edit mode.
     */
    private boolean isAll = false;

    @Override
    public int onCreate() {
        return R.layout.activity_tran_record;
    }

    @Override
    public void initView() {
        mDataBinding.tvTranRecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvTranRecordCancel.setOnClickListener(this);
        mDataBinding.tvTranRecordManage.setOnClickListener(this);
        mDataBinding.tvTranRecordGet.setOnClickListener(this);
        mDataBinding.tvTranRecordSend.setOnClickListener(this);
        mDataBinding.tvTranRecordDelete.setOnClickListener(this);

        mDataBinding.rvTranRecordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new TranRecordAdapter();
        mDataBinding.rvTranRecordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.onFileClickListener = new TranRecordAdapter.OnFileClickListener() {
            @Override
            public void onFileClick(String path) {
                // Any path that is not an image is opened as a video; isRecord makes the preview
                // hide deletion for a record's file.
                if (ImageUtils.isImage(path)) {
                    PreviewImgActivity.isRecord = true;
                    PreviewImgActivity.imgPath = path;
                    startActivity(PreviewImgActivity.class);
                } else {
                    PreviewVideoActivity.isRecord = true;
                    PreviewVideoActivity.videoPath = path;
                    startActivity(PreviewVideoActivity.class);
                }
            }
        };
    }

    @Override
    public void initData() {
        // Opens on the sent tab, type 2, when isSend is true, otherwise on received, type 1.
        setTab(isSend ? 2 : 1);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvTranRecordGet) {
            // Edit state is cleared before the reload so flags set on the old list are reset.
            cancelEdit();
            setTab(1);
        } else if (id == R.id.tvTranRecordSend) {
            cancelEdit();
            setTab(2);
        } else if (id == R.id.tvTranRecordManage) {
            // The first press enters edit mode; later presses toggle between selecting and
            // unselecting every shown record.
            if (!isEdit) {
                isEdit = true;
                recordAdapter.isEditMode = true;
                recordAdapter.notifyDataSetChanged();
                mDataBinding.tvTranRecordManage.setText(R.string.all_sel);
                mDataBinding.tvTranRecordBack.setVisibility(View.GONE);
                mDataBinding.tvTranRecordCancel.setVisibility(View.VISIBLE);
                mDataBinding.llTranRecordBottom.setVisibility(View.VISIBLE);
            } else {
                // Flips from the current state, e.g. if row taps already selected all three
                // records, isAll is true and this press unselects them all.
                isAll = !isAll;
                for (SendRecord record : recordAdapter.getData()) {
                    record.selected = isAll;
                }
                recordAdapter.notifyDataSetChanged();
                mDataBinding.tvTranRecordManage.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
            }
        } else if (id == R.id.tvTranRecordCancel) {
            cancelEdit();
        } else if (id == R.id.tvTranRecordDelete) {
            deleteRecord();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Outside edit mode a row tap does nothing; file taps go through the adapter's file
        // listener instead.
        if (!isEdit) return;
        SendRecord record = recordAdapter.getItem(position);
        record.selected = !record.selected;
        recordAdapter.notifyItemChanged(position);
        // Recomputed after each toggle: true only when no shown record is left unselected, e.g.
        // selecting the last of three turns it true and the label switches to unselect all.
        isAll = true;
        for (SendRecord item : recordAdapter.getData()) {
            if (!item.selected) {
                isAll = false;
            }
        }
        mDataBinding.tvTranRecordManage.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
    }

    /**
     * Maps the type to the label at index type minus one, e.g. type 2 highlights the send label,
     * then reloads.
     */
    private void setTab(int recordTypeShown) {
        type = recordTypeShown;
        TextView[] tabs = {mDataBinding.tvTranRecordGet, mDataBinding.tvTranRecordSend};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setBackgroundResource(i + 1 == type ? R.color.primary : R.color.card);
            tabs[i].setTextColor(getResources().getColor(i + 1 == type ? R.color.text_light : R.color.text));
        }
        getData();
    }

    private void getData() {
        // Read again on every tab switch and after a delete; a missing stored list becomes an
        // empty one.
        List<SendRecord> stored = SPUtil.getObject(mContext, recordType);
        listAll = stored != null ? stored : new ArrayList<SendRecord>();
        List<SendRecord> listShow = new ArrayList<>();
        for (SendRecord record : listAll) {
            // Records of the other type stay in listAll but are not shown.
            if (record.type == type) {
                listShow.add(record);
            }
        }
        recordAdapter.setList(listShow);
        mDataBinding.rvTranRecordList.setVisibility(listShow.size() > 0 ? View.VISIBLE : View.GONE);
        mDataBinding.tvTranRecordNoData.setVisibility(listShow.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void deleteRecord() {
        boolean hasSel = false;
        for (SendRecord record : recordAdapter.getData()) {
            if (record.selected) {
                hasSel = true;
            }
        }
        // Nothing is written when no shown record is selected.
        if (!hasSel) {
            ToastUtils.showShort(R.string.please_sel_delete_file);
            return;
        }
        // Removes every selected record from the full list, which also holds the other tab's
        // records, then saves that full list so those records stay stored.
        Iterator<SendRecord> iterator = listAll.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().selected) {
                iterator.remove();
            }
        }
        SPUtil.putObject(mContext, listAll, recordType);
        ToastUtils.showShort(R.string.delete_suc);
        // Edit mode is left before the reload, so the refreshed list shows no selection marks.
        cancelEdit();
        getData();
    }

    /**
     * Clears every shown record's flag as well as the mode, so re-entering edit mode starts with
     * nothing selected.
     */
    private void cancelEdit() {
        isAll = false;
        for (SendRecord record : recordAdapter.getData()) {
            record.selected = false;
        }
        isEdit = false;
        recordAdapter.isEditMode = false;
        recordAdapter.notifyDataSetChanged();
        mDataBinding.tvTranRecordManage.setText(R.string.manage);
        mDataBinding.tvTranRecordBack.setVisibility(View.VISIBLE);
        mDataBinding.tvTranRecordCancel.setVisibility(View.GONE);
        mDataBinding.llTranRecordBottom.setVisibility(View.GONE);
    }
}
