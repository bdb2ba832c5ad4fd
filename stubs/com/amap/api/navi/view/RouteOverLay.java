// Stand-in for AMap's RouteOverLay (com.amap.api.navi.view, navigation SDK): draws a calculated
// route on an AMap. The stand-in AMapNavi never calculates one, and an AMapNaviPath carries no
// points here, so there is nothing to draw and the calls do nothing.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapNaviPath;

public class RouteOverLay {

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
    }

    public void setStartPointBitmap(Bitmap bitmap) {
    }

    public void setTrafficLine(boolean enabled) {
    }

    public void addToMap() {
    }

    public void destroy() {
    }
}
