// Stand-in for AMap's AMapNaviPath (com.amap.api.navi.model, navigation SDK): a calculated route as
// its list of points. The stand-in AMapNavi makes it the straight path between the two ends.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {
    private final List<NaviLatLng> coords;

    public AMapNaviPath(List<NaviLatLng> coords) {
        this.coords = coords;
    }

    public List<NaviLatLng> getCoordList() {
        return coords;
    }
}
