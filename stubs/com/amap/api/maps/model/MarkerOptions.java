// Stand-in for AMap's MarkerOptions (com.amap.api.maps.model, 3D map SDK): what AMap.addMarker
// builds a Marker from. Only the period (the app's own number for the marker) is kept; nothing
// draws the rest.
package com.amap.api.maps.model;

public final class MarkerOptions {
    private int period = 20;

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public int getPeriod() {
        return period;
    }
}
