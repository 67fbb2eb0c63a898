/*
 * Holds a path and a selection flag in public fields that the constructor sets and callers may
 * change later.
 */
package flc.ast.bean;

/**
 * A sent or received file of a transfer record.
 */
public class FileEntry {
    public String path;
    public boolean selected;

    public FileEntry(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
