// Stand-in for AMap's BitmapDescriptorFactory (com.amap.api.maps.model, 3D map SDK).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }
}
