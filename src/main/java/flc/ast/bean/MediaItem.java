/*
 * Holds one path and a selection flag in public fields that the constructor sets and callers may
 * overwrite.
 */
package flc.ast.bean;

/**
 * One image or video of an AlbumItem.
 */
public class MediaItem {
    public String path;
    public boolean selected;

    public MediaItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
