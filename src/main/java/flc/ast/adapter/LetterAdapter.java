/*
 * Binds each index letter to one text cell and colours it from a colour resource: the selected
 * colour for the letter flagged as selected, the normal text colour for the rest. A change of
 * selection shows only after the adapter is notified.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tapquick.lsxx.R;

import flc.ast.bean.LetterBean;

/**
 * The contacts index bar; the selected letter is drawn in the selected colour.
 */
public class LetterAdapter extends BaseQuickAdapter<LetterBean, BaseViewHolder> {

    public LetterAdapter() {
        super(R.layout.item_letter);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LetterBean item) {
        holder.setText(R.id.tvLetterItem, item.letter);
        holder.setTextColorRes(R.id.tvLetterItem, item.selected ? R.color.selected : R.color.text);
    }
}
