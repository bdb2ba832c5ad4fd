// Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model, 3D map SDK): a marker icon.
// Nothing draws icons here, so it holds nothing. Made by BitmapDescriptorFactory.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
