// Stand-in for AMap's overlay Animation (com.amap.api.maps.model.animation, 3D map SDK): duration
// and interpolator of a marker animation, stored only.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    private long duration;
    private Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
