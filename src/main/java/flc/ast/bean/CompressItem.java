/*
 * Plain data holder: the constructor copies its four arguments into public, non-final fields,
 * which callers read and overwrite directly, and no value is checked.
 */
package flc.ast.bean;

/**
 * A file being compressed or extracted: its name, its size text, its path and the shown progress
 * (0..100).
 */
public class CompressItem {
    public String name;
    public String size;
    public String path;
    public int progress;

    public CompressItem(String name, String size, String path, int progress) {
        this.name = name;
        this.size = size;
        this.path = path;
        this.progress = progress;
    }
}
