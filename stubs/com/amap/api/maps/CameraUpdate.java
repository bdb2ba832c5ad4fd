// Stand-in for AMap's CameraUpdate (com.amap.api.maps, 3D map SDK): a camera move. Nothing is
// drawn here, so it holds nothing. Made by CameraUpdateFactory.
package com.amap.api.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
