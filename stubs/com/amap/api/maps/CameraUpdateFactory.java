// Stand-in for AMap's CameraUpdateFactory (com.amap.api.maps, 3D map SDK).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Both factories ignore their arguments and return an empty CameraUpdate, unlike AMap's, which
 * describe the move.
 */
public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate();
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate();
    }
}
