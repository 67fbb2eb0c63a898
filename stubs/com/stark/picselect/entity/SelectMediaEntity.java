// Stand-in for the picselect library's SelectMediaEntity: one image or video found in the MediaStore.
package com.stark.picselect.entity;

public class SelectMediaEntity {

    private final String path;

    public SelectMediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
