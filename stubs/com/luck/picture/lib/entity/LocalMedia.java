// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity, 2.x API): one picked
// file. The compress path is the same file (it is not re-encoded), or null when the request did
// not ask for compression.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
