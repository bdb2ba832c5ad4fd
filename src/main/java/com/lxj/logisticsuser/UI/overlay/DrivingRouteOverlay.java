/*
 * Draws one driving route as a single polyline with optional start and end markers. The
 * constructor flattens the route into one list of points: the start, then every step's polyline
 * points in step order, then the end. addToMap draws that list and records what it added,
 * removeFromMap takes those same objects off the map, and zoomToSpan frames the same list. The two
 * setters only change fields that addToMap reads, so they must be called before it.
 */
package com.lxj.logisticsuser.UI.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: its line, and markers at the start and the end.
 */
public class DrivingRouteOverlay {
    private final AMap aMap;
    private final LatLng start;
    private final LatLng end;
    /**
     * The start is always first and the end always last, so the list is never empty and is shared
     * by the drawn line and the camera bounds.
     */
    private final List<LatLng> points = new ArrayList<>();
    /**
     * Only the markers added by addToMap, kept so removeFromMap can take them off again.
     */
    private final List<Marker> markers = new ArrayList<>();
    /**
     * Null until addToMap runs and again after removeFromMap.
     */
    private Polyline line;
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.start = toLatLng(start);
        this.end = toLatLng(end);
        points.add(this.start);
        for (DriveStep step : path.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(toLatLng(point));
            }
        }
        points.add(this.end);
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /** Draws the line in the congestion colour instead of the plain route colour. */
    public void setIsColorfulline(boolean colorful) {
        colorfulLine = colorful;
    }

    public void addToMap() {
        // Colour and width are fixed at drawing time; changing colorfulLine afterwards does not
        // recolour a line already on the map.
        line = aMap.addPolyline(new PolylineOptions().addAll(points).width(18)
                .color(colorfulLine ? Color.parseColor("#2FB85D") : Color.parseColor("#1485FF")));
        if (nodeIconVisible) {
            markers.add(aMap.addMarker(new MarkerOptions().position(start)));
            markers.add(aMap.addMarker(new MarkerOptions().position(end)));
        }
    }

    /**
     * Can run before addToMap or more than once: a null line is skipped, and the cleared list
     * leaves no marker to remove a second time.
     */
    public void removeFromMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /** Moves the camera so that the whole route is in view. */
    public void zoomToSpan() {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        // The route has at least the start and the end, so the bounds always hold a point; 50 is
        // the padding in pixels kept around them.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }

    /**
     * Converts the route-search point type into the map's own coordinate type.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
