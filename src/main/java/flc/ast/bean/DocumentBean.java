/*
 * Plain data holder: the constructor copies all six arguments into public, non-final fields, and
 * nothing checks them, so a null name or a negative size is kept as given.
 */
package flc.ast.bean;

/**
 * A document file: name, path, content uri, size in bytes and the mime type used to open it.
 */
public class DocumentBean {
    public String name;
    public String path;
    public String uri;
    public long size;
    public String type;
    public boolean selected;

    public DocumentBean(String name, String path, String uri, long size, String type, boolean selected) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.size = size;
        this.type = type;
        this.selected = selected;
    }
}
