// Stand-in for AMap's AMap (com.amap.api.maps, 3D map SDK): the map controller. Nothing is drawn;
// the markers and lines are kept in lists (clear() empties them); camera moves are not kept.
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> lines = new ArrayList<>();

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void animateCamera(CameraUpdate update) {
    }

    public void moveCamera(CameraUpdate update) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options, lines);
        lines.add(line);
        return line;
    }

    /** Test-only: the markers now on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Test-only: the lines now on the map, in the order they were added. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(lines);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void clear() {
        markers.clear();
        lines.clear();
    }
}
