// Stand-in for the stark library's MediaInfo: one file found in the MediaStore.
package stark.common.basic.media;

public class MediaInfo {

    private final String name;
    private final String path;
    private final String uri;
    private final long size;

    public MediaInfo(String name, String path, String uri, long size) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /**
     * The file's content Uri, as a string.
     */
    public String getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }
}
