// Stand-in for AMap's RotateAnimation (com.amap.api.maps.model.animation, 3D map SDK): a marker
// rotation from one angle to another about a pivot; nothing plays it.
package com.amap.api.maps.model.animation;

public class RotateAnimation extends Animation {

    public RotateAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float pivotZ) {
    }
}
