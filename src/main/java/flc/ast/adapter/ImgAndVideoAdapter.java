/*
 * Binds each folder row by creating a fresh four-column grid and a nested adapter over that
 * folder's own MediaItem list, so a tap in the grid flips the flag on the shared MediaItem
 * objects. After a toggle the folder's flag is recomputed and the whole row is rebound, which
 * redraws both the folder mark and the grid. Edit mode is one adapter-wide flag read at both
 * levels.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tapquick.lsxx.R;

import java.util.List;

import flc.ast.bean.AlbumItem;
import flc.ast.bean.MediaItem;

/**
 * Media grouped by folder: each row is a folder name over a grid of its images or videos. In edit
 * mode a media tap toggles it; any media tap is reported to onSelectChangeListener.
 */
public class ImgAndVideoAdapter extends BaseQuickAdapter<AlbumItem, BaseViewHolder> {
    public boolean isEditMode;
    public OnSelectChangeListener onSelectChangeListener;

    public ImgAndVideoAdapter() {
        super(R.layout.item_img_and_video);
    }

    /**
     * Returns all rows, unfiltered.
     */
    public List<AlbumItem> getValidData() {
        return getData();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AlbumItem item) {
        holder.setText(R.id.tvImgAndVideoItemName, item.name);
        holder.setGone(R.id.ivImgAndVideoItemSel, !isEditMode);
        holder.setImageResource(R.id.ivImgAndVideoItemSel, item.selected ? R.drawable.ic_sel : R.drawable.ic_unsel);
        RecyclerView rvMedia = holder.getView(R.id.rvImgAndVideoItemList);
        rvMedia.setLayoutManager(new GridLayoutManager(getContext(), 4));
        MediaAdapter mediaAdapter = new MediaAdapter(item.mediaItems);
        // The listener captures this row's item, so the position indexes that folder's list, e.g.
        // position 2 is the third media item of this folder.
        mediaAdapter.setOnItemClickListener((adapter, view, position) -> {
            MediaItem media = item.mediaItems.get(position);
            if (isEditMode) {
                media.selected = !media.selected;
                // The folder counts as selected only while every item in it is.
                item.selected = true;
                for (MediaItem mediaItem : item.mediaItems) {
                    if (!mediaItem.selected) {
                        item.selected = false;
                    }
                }
                // Example: in a folder of three with two selected, tapping the third makes all
                // three selected, so item.selected becomes true and the rebound row shows a filled
                // folder mark.
                notifyItemChanged(getItemPosition(item));
            }
            // Called on every media tap, in edit mode or not, with the tapped path.
            onSelectChangeListener.onSelectChange(media.path);
        });
        rvMedia.setAdapter(mediaAdapter);
    }

    public interface OnSelectChangeListener {
        void onSelectChange(String path);
    }

    /**
     * The grid of one folder: a thumbnail per item (the video placeholder when it is no image) and,
     * in edit mode, its selection mark.
     */
    private class MediaAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {

        /**
         * The folder's list is passed directly, so the grid shows and changes the same objects the
         * outer row holds.
         */
        MediaAdapter(List<MediaItem> mediaItems) {
            super(R.layout.item_img_and_video_media, mediaItems);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MediaItem item) {
            holder.setImageBitmap(R.id.ivImgAndVideoMediaImg, ImageUtils.getBitmap(item.path, 200, 200));
            // The inner class reads the outer isEditMode, so each grid follows the adapter-wide
            // mode when it is rebound.
            holder.setGone(R.id.ivImgAndVideoMediaSel, !isEditMode);
            holder.setImageResource(R.id.ivImgAndVideoMediaSel, item.selected ? R.drawable.ic_sel : R.drawable.ic_unsel);
        }
    }
}
