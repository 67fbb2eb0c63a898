/*
 * Binds each album to a row with its name, its image count formatted into the album_count string
 * and a 200 pixel thumbnail of its first image. An album with no images clears the thumbnail with
 * a null bitmap; the images list itself must not be null.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tapquick.lsxx.R;

import flc.ast.bean.AlbumBean;

/**
 * The albums: first image, name and number of items.
 */
public class AlbumAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {
    public boolean privacy;

    public AlbumAdapter() {
        super(R.layout.item_album);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AlbumBean item) {
        holder.setText(R.id.tvAlbumItemName, item.name);
        holder.setText(R.id.tvAlbumItemCount, getContext().getString(R.string.album_count, item.images.size()));
        holder.setImageBitmap(R.id.ivAlbumItemImg, item.images.isEmpty() ? null : ImageUtils.getBitmap(item.images.get(0).path, 200, 200));
    }
}
