// Stand-in for AMap's RouteOverLay (com.amap.api.navi, navigation SDK): draws a calculated route on
// an AMap as one line through the path's points. Bitmaps and traffic colouring change nothing here.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {
    private final AMap map;
    private final AMapNaviPath path;
    private Polyline line;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
    }

    public void setTrafficLine(boolean enabled) {
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng point : path.getCoordList()) {
            points.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        line = map.addPolyline(new PolylineOptions().addAll(points));
    }

    public void destroy() {
        if (line != null) {
            line.remove();
        }
    }
}
