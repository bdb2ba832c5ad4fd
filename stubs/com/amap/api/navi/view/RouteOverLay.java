// Stand-in for AMap's RouteOverLay (com.amap.api.navi.view, navigation SDK): draws a calculated
// route on an AMap. The stand-in AMapNavi never calculates one, and an AMapNaviPath carries no
// points here, so addToMap has nothing to draw; the settings are stored only.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapNaviPath;

public class RouteOverLay {
    private final AMap map;
    private final AMapNaviPath path;
    private Bitmap startPointBitmap;
    private boolean trafficLine = true;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        startPointBitmap = bitmap;
    }

    public void setTrafficLine(boolean enabled) {
        trafficLine = enabled;
    }

    public void addToMap() {
    }

    public void destroy() {
        startPointBitmap = null;
    }
}
