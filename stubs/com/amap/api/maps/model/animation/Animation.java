// Stand-in for AMap's overlay Animation (com.amap.api.maps.model.animation, 3D map SDK): duration
// and interpolator of a marker animation; nothing plays it, so neither is kept.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
