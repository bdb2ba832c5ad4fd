// Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model, 3D map SDK): a marker icon,
// either a bitmap or a drawable resource id. Made by BitmapDescriptorFactory.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
