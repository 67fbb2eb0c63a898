/*
 * Binds each contact to a row with a selected or unselected mark, the name and the phone number,
 * all read from ContactInfo getters.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tapquick.lsxx.R;

import java.util.List;

import stark.common.basic.bean.ContactInfo;

/**
 * Contacts: selection mark, name and phone.
 */
public class ContactAdapter extends BaseQuickAdapter<ContactInfo, BaseViewHolder> {

    public ContactAdapter() {
        super(R.layout.item_contact);
    }

    /**
     * Returns the adapter's whole list without filtering, so callers check each contact's
     * selection themselves.
     */
    public List<ContactInfo> getValidData() {
        return getData();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ContactInfo item) {
        holder.setImageResource(R.id.ivContactItemSel, item.isSelected() ? R.drawable.ic_sel : R.drawable.ic_unsel);
        holder.setText(R.id.tvContactItemName, item.getName());
        holder.setText(R.id.tvContactItemPhone, item.getPhone());
    }
}
