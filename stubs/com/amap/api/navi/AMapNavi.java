// Stand-in for AMap's AMapNavi (com.amap.api.navi, navigation SDK). AMap's navigation engine is
// not rebuilt and no licence is granted: each listener added hears onInitNaviFailure, and every
// route calculation is answered with onCalculateRouteFailure, both on the main thread.
// getNaviPath() is therefore always null.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitNaviFailure();
            }
        });
    }

    /** The stand-in's own code: one bit per flag, in parameter order. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /** Always false: no route can be calculated. The listeners hear the failure. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        final List<AMapNaviListener> told = new ArrayList<>(listeners);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : told) {
                    listener.onCalculateRouteFailure(new AMapCalcRouteResult());
                }
            }
        });
        return false;
    }

    public AMapNaviPath getNaviPath() {
        return null;
    }
}
