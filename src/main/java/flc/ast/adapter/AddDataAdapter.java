/*
 * Binds each path string to one thumbnail cell: an empty or null path draws the add icon, and any
 * other path draws a bitmap of the file decoded at no more than 200 by 200 pixels.
 */
package flc.ast.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tapquick.lsxx.R;

/**
 * Thumbnails of chosen paths; an empty path is the "add" cell.
 */
public class AddDataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AddDataAdapter() {
        super(R.layout.item_add_data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        if (TextUtils.isEmpty(item)) {
            holder.setImageResource(R.id.ivAddDataItemImg, R.drawable.ic_add);
        } else {
            holder.setImageBitmap(R.id.ivAddDataItemImg, ImageUtils.getBitmap(item, 200, 200));
        }
    }
}
