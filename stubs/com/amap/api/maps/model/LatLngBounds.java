// Stand-in for AMap's LatLngBounds (com.amap.api.maps.model, 3D map SDK): the box around the
// points given to its Builder, for a camera move. Camera moves do nothing here, so the box is
// not kept.
package com.amap.api.maps.model;

public final class LatLngBounds {

    public static final class Builder {

        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
