/*
 * Holds one album's id, privacy flag, name and image list as public fields set once by the
 * constructor; AlbumAdapter reads name and images and needs images to be non-null.
 */
package flc.ast.bean;

import java.util.List;

/**
 * A user album as stored in SPUtil: its id (creation time), whether it is private, its name and
 * its images.
 */
public class AlbumBean {
    public Long id;
    public boolean privacy;
    public String name;
    public List<ImageBean> images;

    public AlbumBean(Long id, boolean privacy, String name, List<ImageBean> images) {
        this.id = id;
        this.privacy = privacy;
        this.name = name;
        this.images = images;
    }
}
