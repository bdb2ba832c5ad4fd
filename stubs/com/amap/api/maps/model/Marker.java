// Stand-in for AMap's Marker (com.amap.api.maps.model, 3D map SDK): a marker on an AMap, made by
// AMap.addMarker. Animations are stored, not played.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> map;
    private Animation animation;

    /** map is the owning AMap's marker list, which remove() takes this marker out of. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.options = options;
        this.map = map;
    }

    public int getPeriod() {
        return options.getPeriod();
    }

    public float getRotateAngle() {
        return 0;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        return animation != null;
    }

    public void remove() {
        map.remove(this);
    }
}
