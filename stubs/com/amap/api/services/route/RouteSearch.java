// Stand-in for AMap search's RouteSearch (com.amap.api:search 7.9.0; the served jar's own class
// asks AMap's route service, which can't be reached here, and is shadowed by this one). A driving
// query is answered on the main thread with one path: the straight segment between the two points,
// its great-circle length in metres and the time it takes at 60 km/h. Result beans are the jar's.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    /** Code of a successful search. */
    private static final int SUCCESS = 1000;
    private static final double SPEED_M_PER_S = 60000 / 3600.0;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        double a1 = Math.toRadians(from.getLatitude()), a2 = Math.toRadians(to.getLatitude());
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double metres = 6371000 * Math.acos(Math.min(1, Math.max(-1,
                Math.sin(a1) * Math.sin(a2) + Math.cos(a1) * Math.cos(a2) * Math.cos(dLng))));
        DriveStep step = new DriveStep();
        step.setPolyline(Arrays.asList(from, to));
        step.setDistance((float) metres);
        step.setDuration((float) (metres / SPEED_M_PER_S));
        DrivePath path = new DrivePath();
        path.setSteps(Collections.singletonList(step));
        path.setPolyline(step.getPolyline());
        path.setDistance(step.getDistance());
        path.setDuration(Math.round(metres / SPEED_M_PER_S));
        DriveRouteResult result = new DriveRouteResult();
        result.setStartPos(from);
        result.setTargetPos(to);
        result.setPaths(Collections.singletonList(path));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onDriveRouteSearched(result, SUCCESS);
        });
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        /** mode, passed-by points, avoided areas and road make no difference to a straight path. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }
}
