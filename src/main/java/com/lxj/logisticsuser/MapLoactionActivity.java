/*
 * Shows where a driver was last reported on an embedded AMap, above the driver's head picture,
 * name and address, all taken from the launching intent's string extras. The MapView is created in
 * initBundle and filled in initData. Its lifecycle then follows the activity's through onResume,
 * onPause and onDestroy.
 */
package com.lxj.logisticsuser;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;

/**
 * A driver's last reported position on the map, with the driver's head, name and address. The
 * extras latitude and longitude are strings; when either is empty the map is left unmoved.
 */
public class MapLoactionActivity extends BaseActivity<EmptyViewModel> {
    /**
     * Looked up and created in initBundle, so every later lifecycle forward assumes initBundle ran
     * first.
     */
    MapView mapView;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_map_loaction;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mapView = findViewById(R.id.mapView);
        // AMap's MapView must get the activity's saved state in onCreate before its map can be
        // used in initData.
        mapView.onCreate(bundle);
    }

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.title)).setText("实时位置");
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.address)).setText(getIntent().getStringExtra("address"));
        // GildeHelper gets the image URL extra as given, which may be null when the extra is
        // absent.
        GildeHelper.setHead(getIntent().getStringExtra("head"), findViewById(R.id.head));
        String latitude = getIntent().getStringExtra("latitude");
        String longitude = getIntent().getStringExtra("longitude");
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            // LatLng takes latitude first; for example the extras "30.1" and "120.2" give the
            // point 30.1 N, 120.2 E.
            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            AMap aMap = mapView.getMap();
            aMap.addMarker(new MarkerOptions().position(latLng));
            // Zoom level 15 centres on the marker closely enough to show nearby streets.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view pauses and resumes its rendering together with the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the activity's own teardown, while its view still exists.
        mapView.onDestroy();
        super.onDestroy();
    }
}
