// Stand-in for AMap's Polyline (com.amap.api.maps.model, 3D map SDK): a line on an AMap, made by
// AMap.addPolyline. Nothing draws it here.
package com.amap.api.maps.model;

public final class Polyline {

    public void remove() {
    }
}
