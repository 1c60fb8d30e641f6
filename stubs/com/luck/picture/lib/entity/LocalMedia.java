// Stand-in for PictureSelector's LocalMedia (not served here): one picked picture, by its file path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String realPath;

    public LocalMedia() {
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }
}
