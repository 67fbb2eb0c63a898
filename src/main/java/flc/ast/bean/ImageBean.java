/*
 * Holds one path and a selection flag in public fields that the constructor sets and that stay
 * writable.
 */
package flc.ast.bean;

/**
 * One media path kept in an album.
 */
public class ImageBean {
    public String path;
    public boolean selected;

    public ImageBean(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
