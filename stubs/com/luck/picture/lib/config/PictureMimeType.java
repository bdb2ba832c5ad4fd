// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config, 2.x API): the kind
// of media a picker opens.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
