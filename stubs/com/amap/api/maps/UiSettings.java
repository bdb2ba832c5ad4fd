// Stand-in for AMap's UiSettings (com.amap.api.maps, 3D map SDK): the map's control switches,
// which do nothing, since no controls are drawn.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }
}
