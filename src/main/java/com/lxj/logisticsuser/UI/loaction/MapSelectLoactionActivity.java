/*
 * Shows a map and a list of places to choose from, filled by AMap POI searches. A one-shot
 * location fix sets city, moves the marker and searches within 1 km of the fix, with the fix
 * itself as the first row. Typing in the search box starts a keyword search in that city. Each
 * search replaces list and query, and onPoiSearched drops answers to older queries before passing
 * the list to the adapter. Tapping a row moves the marker, and the right title button returns the
 * adapter's selected row; the overrides at the end pass the activity's lifecycle on to the
 * MapView.
 */
package com.lxj.logisticsuser.UI.loaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.AddressAdapter;
import com.lxj.logisticsuser.UI.loaction.utils.DataConversionUtils;
import com.lxj.logisticsuser.UI.loaction.utils.OnItemClickLisenter;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place on the map: the current position and the places around it are listed, a keyword
 * searches the current city. The chosen row marks the map; "确定" returns it as the PoiItem extra
 * "info" with result code 1010.
 */
public class MapSelectLoactionActivity extends BaseActivity<EmptyViewModel> implements PoiSearch.OnPoiSearchListener {
    MapView mapView;
    AMap aMap;
    /**
     * The one marker on the map; showOnMap removes the old marker before adding the next.
     */
    Marker marker;
    EditText search;
    AddressAdapter addressAdapter;
    /** Rows of the latest search; each search starts a new list. */
    List<PoiItem> list = new ArrayList<>();
    AMapLocationClient locationClient;
    /** Set by the location fix; until then keyword searches are not bound to a city. */
    String city = "";
    /** Only the answer to the latest query is shown. */
    PoiSearch.Query query;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_map_select_loaction;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mapView = findViewById(R.id.mapView);
        // MapView must get onCreate with the saved state before its map is used.
        mapView.onCreate(bundle);
    }

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.title)).setText("选择位置");
        TextView tvRight = findViewById(R.id.tvRight);
        tvRight.setText("确定");
        tvRight.setOnClickListener(this);
        aMap = mapView.getMap();
        search = findViewById(R.id.search);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter(this, list);
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickLisenter(new OnItemClickLisenter() {
            @Override
            public void onItemClick(int position) {
                // The tapped row's point is shown on the map; the place returned later is the one
                // the adapter reports as selected.
                showOnMap(addressAdapter.getmList().get(position).getLatLonPoint());
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a new search. Clearing the box starts none, so the last
                // list stays.
                if (s.length() > 0) {
                    // No bound and no leading row: a plain keyword search, limited to city once
                    // the fix has set it.
                    doSearch(s.toString(), null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        AMapLocationClientOption option = new AMapLocationClientOption();
        // Asks for one fix only, with the address filled in so the city name is available.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // After a failed fix, city stays empty and the list stays empty until the user
                // types.
                if (location == null || location.getErrorCode() != 0) {
                    RxToast.error("定位失败");
                    return;
                }
                city = location.getCity();
                PoiItem here = DataConversionUtils.changeToPoiItem(location);
                showOnMap(here.getLatLonPoint());
                // The current position heads the list of places within 1 km.
                doSearch("", here.getLatLonPoint(), here);
            }
        });
        locationClient.startLocation();
    }

    /** first, when given, is put before the results. */
    private void doSearch(String keyWord, LatLonPoint around, PoiItem first) {
        // The empty second argument sets no category filter, and an empty city does not limit the
        // search to a city.
        query = new PoiSearch.Query(keyWord, "", city);
        // At most 30 results, first page only; pages are numbered from 0 here.
        query.setPageSize(30);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        if (around != null) {
            // A radius of 1000 metres around the point, with true sorting results by distance.
            poiSearch.setBound(new PoiSearch.SearchBound(around, 1000, true));
        }
        // A new list for each search, so rows from an earlier search never mix into this one even
        // when its answer comes late.
        list = new ArrayList<>();
        if (first != null) {
            list.add(first);
        }
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // An answer to an older query is ignored: typing "ab" quickly sends "a" and then "ab", and
        // a late answer for "a" is dropped.
        if (result != null && !query.equals(result.getQuery())) {
            return;
        }
        // 1000 is AMap's success code. On failure or a null result the list keeps only its leading
        // row, if there is one.
        if (rcode == 1000 && result != null) {
            list.addAll(result.getPois());
        }
        // Called even on failure so the adapter shows the current list.
        addressAdapter.setList(list);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rcode) {
    }

    private void showOnMap(LatLonPoint point) {
        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
        if (marker != null) {
            marker.remove();
        }
        marker = aMap.addMarker(new MarkerOptions().position(latLng));
        // Centres the map on the point at zoom level 16.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvRight) {
            // -1 means no row is selected.
            if (addressAdapter.getSelectPositon() == -1) {
                RxToast.normal("请选择位置");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("info", addressAdapter.getmList().get(addressAdapter.getSelectPositon()));
            // Uses the result code 1010 rather than RESULT_OK, so the caller must check for that
            // value.
            setResult(1010, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped and freed before the map is destroyed and super runs.
        locationClient.stopLocation();
        locationClient.onDestroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
