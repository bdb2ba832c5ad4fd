// Stand-in for AMap's Polyline (com.amap.api.maps.model, 3D map SDK): a line on an AMap, made by
// AMap.addPolyline and kept in its list until removed. Nothing draws it here.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final List<Polyline> map;

    /** map is the owning AMap's line list, which remove() takes this line out of. */
    public Polyline(PolylineOptions options, List<Polyline> map) {
        this.points = options.getPoints();
        this.map = map;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        map.remove(this);
    }
}
