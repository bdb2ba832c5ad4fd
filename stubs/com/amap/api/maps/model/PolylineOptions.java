// Stand-in for AMap's PolylineOptions (com.amap.api.maps.model, 3D map SDK): the points, width and
// colour of a line that AMap.addPolyline draws; nothing draws lines here, so none is kept.
package com.amap.api.maps.model;

public final class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
