/*
 * Pairs a folder name with its media list; ImgAndVideoAdapter recomputes selected after every
 * media toggle and shares mediaItems with its nested grid, so edits there change this object.
 */
package flc.ast.bean;

import java.util.List;

/**
 * A folder of media shown as one row: the folder name and its items. selected is set when the
 * whole folder is selected.
 */
public class AlbumItem {
    public String name;
    public List<MediaItem> mediaItems;
    public boolean selected;

    public AlbumItem(String name, List<MediaItem> mediaItems) {
        this.name = name;
        this.mediaItems = mediaItems;
    }
}
