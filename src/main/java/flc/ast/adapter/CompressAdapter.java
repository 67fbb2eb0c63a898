/*
 * Binds each compress item to a row: its name, its size as the text already stored on the item,
 * and its progress value set on the row's progress bar. A row changes only after the item's
 * progress is updated and the adapter is notified.
 */
package flc.ast.adapter;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tapquick.lsxx.R;

import flc.ast.bean.CompressItem;

/**
 * Files being compressed or extracted: name, size, progress and a delete button
 * (ivCompressItemDel).
 */
public class CompressAdapter extends BaseQuickAdapter<CompressItem, BaseViewHolder> {

    public CompressAdapter() {
        super(R.layout.item_compress);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CompressItem item) {
        holder.setText(R.id.tvCompressItemName, item.name);
        holder.setText(R.id.tvCompressItemSize, item.size);
        ProgressBar progressBar = holder.getView(R.id.pbCompressItem);
        progressBar.setProgress(item.progress);
    }
}
