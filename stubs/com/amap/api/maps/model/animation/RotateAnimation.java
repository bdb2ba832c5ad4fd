// Stand-in for AMap's RotateAnimation (com.amap.api.maps.model.animation, 3D map SDK): a marker
// rotation from one angle to another about a pivot, stored only.
package com.amap.api.maps.model.animation;

public class RotateAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;

    public RotateAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float pivotZ) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
    }
}
