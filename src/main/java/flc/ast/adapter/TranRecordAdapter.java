/*
 * Binds each send record to a row: its time text, a selection mark shown only in edit mode, a
 * nested four-column grid of its file paths and a line naming its contacts. Each bind builds a new
 * file adapter from the record's FileEntry paths. The files grid is hidden when the record has no
 * files, and the contacts line when it has no contacts.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tapquick.lsxx.R;

import flc.ast.bean.FileEntry;
import flc.ast.bean.SendRecord;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;

/**
 * One transfer record a row: its time, its files in a nested grid, the names of its contacts, and
 * in edit mode a selection mark.
 */
public class TranRecordAdapter extends BaseQuickAdapter<SendRecord, BaseViewHolder> {

    public boolean isEditMode;
    public OnFileClickListener onFileClickListener;

    public interface OnFileClickListener {
        void onFileClick(String path);
    }

    public TranRecordAdapter() {
        super(R.layout.item_tran_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SendRecord item) {
        holder.setText(R.id.tvTranRecordItemTime, item.time);
        holder.setGone(R.id.ivTranRecordItemSel, !isEditMode);
        holder.setImageResource(R.id.ivTranRecordItemSel, item.selected ? R.drawable.ic_sel : R.drawable.ic_unsel);

        // Only the paths are passed on, in file order, so the grid needs no knowledge of
        // FileEntry.
        List<String> paths = new ArrayList<>();
        for (FileEntry entry : item.files) {
            paths.add(entry.path);
        }
        AddData2Adapter fileAdapter = new AddData2Adapter();
        fileAdapter.setList(paths);
        fileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In edit mode a tap on a file selects its whole record, as a tap on the row does.
                if (isEditMode) {
                    holder.itemView.performClick();
                } else {
                    // The listener must be set before a file is tapped outside edit mode.
                    onFileClickListener.onFileClick(fileAdapter.getItem(position));
                }
            }
        });
        RecyclerView rvFiles = holder.getView(R.id.rvTranRecordItemFiles);
        rvFiles.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvFiles.setAdapter(fileAdapter);
        holder.setGone(R.id.rvTranRecordItemFiles, paths.isEmpty());

        // Names are joined with a comma and a space, e.g. contacts A and B give "A, B", which is
        // then formatted into the tran_record_contacts string.
        StringBuilder names = new StringBuilder();
        for (ContactInfo info : item.contacts) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(info.getName());
        }
        holder.setText(R.id.tvTranRecordItemContacts, getContext().getString(R.string.tran_record_contacts, names));
        // Checked on the joined text, so a record whose contacts all have empty names also hides
        // the line.
        holder.setGone(R.id.tvTranRecordItemContacts, names.length() == 0);
    }
}
