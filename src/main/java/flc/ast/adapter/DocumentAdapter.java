/*
 * Binds each document to a row with its name, its byte size turned into a readable size with a
 * unit, and the selection and info icons shown or hidden by two adapter-wide flags.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tapquick.lsxx.R;

import java.util.List;

import flc.ast.bean.DocumentBean;

/**
 * Documents: name and size (llDocumentItemPreview opens it), an info button (ivDocumentItemInfo)
 * unless isShowInfo is false and, in edit mode, the selection mark.
 */
public class DocumentAdapter extends BaseQuickAdapter<DocumentBean, BaseViewHolder> {
    /**
     * Read on every bind, so a change shows only after the adapter is notified.
     */
    public boolean isEditMode;
    public boolean isShowInfo = true;

    public DocumentAdapter() {
        super(R.layout.item_document);
    }

    /**
     * The whole list, unfiltered.
     */
    public List<DocumentBean> getValidData() {
        return getData();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DocumentBean item) {
        holder.setText(R.id.tvDocumentItemName, item.name);
        holder.setText(R.id.tvDocumentItemSize, ConvertUtils.byte2FitMemorySize(item.size));
        holder.setGone(R.id.ivDocumentItemSel, !isEditMode);
        holder.setGone(R.id.ivDocumentItemInfo, !isShowInfo);
        // The mark's image is set even while it is hidden, so it is already correct when edit mode
        // turns on.
        holder.setImageResource(R.id.ivDocumentItemSel, item.selected ? R.drawable.ic_sel : R.drawable.ic_unsel);
    }
}
