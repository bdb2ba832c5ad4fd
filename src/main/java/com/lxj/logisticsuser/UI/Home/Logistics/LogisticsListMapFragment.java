/*
 * Shows companies as markers on an AMap map, with a swipeable card pager under it. The company
 * list arrives through an RxBus event with code 1110. Each company becomes one point, and point i,
 * page i and the marker with period i + 1 all refer to the same company. Changing the page redraws
 * every marker so the matching one is highlighted, and tapping a marker moves the pager, which
 * redraws again. The host context must implement MarkFace; the list button reports back to the
 * host through it.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.RotateAnimation;
import com.lxj.logisticsuser.Base.BaseFragment;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.SelectAddressPagerAdapter;
import com.lxj.logisticsuser.Utils.RotationPageTransformer;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;
import com.lxj.logisticsuser.bean.CompanyInfoBean;
import com.vondear.rxtool.RxImageTool;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LogisticsListMapFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    SelectAddressPagerAdapter selectAddressPagerAdapter;
    MarkFace markFace;
    @BindView(R.id.mapView)
    MapView mapView;
    AMap mAMap;
    /**
     * Zoom level for every camera move in addMark.
     */
    private float zoom = 12;
    UiSettings mUiSettings;

    @BindView(R.id.looklist)
    Button looklist;
    /**
     * Filled only by the RxBus handler, in the same order as list, so both lists can be read with
     * the same index.
     */
    List<LatLng> latLngList = new ArrayList<>();
    /**
     * The same instance is passed to every SelectAddressPagerAdapter built in setAdapterList.
     */
    List<CompanyInfoBean> list = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.logistics_list_map_fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting here throws ClassCastException as soon as the fragment attaches to a host that
        // does not implement MarkFace.
        markFace = (MarkFace) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The MapView's lifecycle calls are forwarded here and in onResume, onPause and
        // onDestroyView.
        mapView.onCreate(savedInstanceState);
        mAMap = mapView.getMap();
        mUiSettings = mAMap.getUiSettings(); // 设置地图控件
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false); // 是否显示定位按钮
        mUiSettings.setScaleControlsEnabled(true);
        mAMap.setMyLocationEnabled(false);
        // Builds the pager over list, which is still empty unless an event has already arrived.
        setAdapterList();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Redraws every marker with page i highlighted and moves the camera to it.
                addMark(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        looklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands control back to the host with an empty string.
                markFace.doFace("");
            }
        });

        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            /**
             * 你可以通过{@link Marker#setObject(Object)}来绑定一个Object。
             * 点击事件，返回true则表示消费掉这个点击事件，不会继续执行后续逻辑
             * @param marker 点击的Marker对象
             */
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Each marker's period holds its index plus one, set in addMark, so the click selects the
                // matching page. That in turn fires onPageSelected and redraws the markers.
                // Returning false keeps the map's default click handling.
                viewPager.setCurrentItem(marker.getPeriod() - 1);
                return false;
            }
        });

        // Draws whatever points are already held; with none, it only clears the map.
        addMark(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    private void setAdapterList() {
        // Needs arguments holding startId and endId; without an arguments bundle, getArguments()
        // returns null and this line throws NullPointerException.
        selectAddressPagerAdapter = new SelectAddressPagerAdapter(getContext(), list, getArguments().getString("startId"), getArguments().getString("endId"));
        viewPager.setPageTransformer(true, new RotationPageTransformer());//setPageTransformer方法是用来解决viewpager滑动效果
        // Keeps two pages alive on each side, and the negative 45dp margin pulls the neighbouring
        // cards in so they overlap the current one.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(-RxImageTool.dip2px(45));
        viewPager.setAdapter(selectAddressPagerAdapter);
    }

    /**
     * Clears all overlays and adds one marker per point, so the last call wins. Example with 3
     * points and position 1: blue (period 1), selected (period 2) with a one-second full turn and
     * a camera move, then blue (period 3). A position outside the list highlights nothing and
     * leaves the camera where it is.
     */
    private void addMark(int position) {//绑定定位图标
        if (mAMap != null) {
            mAMap.clear();
            for (int i = 0; i < latLngList.size(); i++) {
                if (i == position) {
                    // period(i + 1) is read back in onMarkerClick to find the page.
                    Marker marker = mAMap.addMarker(new MarkerOptions().position(latLngList.get(position)).period(i + 1)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                    .decodeResource(getResources(), R.mipmap.now_select)))
                            .draggable(true));
                    WeakReference weakReference = new WeakReference<>(marker);
                    // Turns once, from the marker's current angle to that angle plus 360 degrees.
                    Animation animation = new RotateAnimation(((Marker) weakReference.get()).getRotateAngle(), ((Marker) weakReference.get()).getRotateAngle() + 360, 0, 0, 0);
                    animation.setDuration(1000);
                    animation.setInterpolator(new LinearInterpolator());
                    //普通的属性动画是指改变对象的 x 或 y 属性值，但覆盖物类有好多可变的属性，比如透明度、图标等，
                    // 因此我们采用差值动画来构造覆盖物动画。动画类由属性动画的 ValueAnimator 发展而来，与 ValueAnimator 有异曲同工之妙。
                    // 简单的理解，动画相当于一个范围值，根据时间的推移来动态的改变覆盖物的参数。
                    ((Marker) weakReference.get()).setAnimation(animation);
                    ((Marker) weakReference.get()).startAnimation();
                    // Centres the camera on the selected point at the fixed zoom.
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngList.get(position), zoom));
                } else {
                    mAMap.addMarker(new MarkerOptions().position(latLngList.get(i)).period(i + 1)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                    .decodeResource(getResources(), R.mipmap.location_blue)))
                            .draggable(true));
                }
            }

        }
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // The subscription is passed to addDispose instead of being kept in a field.
        addDispose(RxBus.getDefault().register(Event.class, event -> {
            switch (event.getCode()) {
                case 1110:
                    List<CompanyInfoBean> dataList = (List<CompanyInfoBean>) event.getData();
                    // A null payload is ignored. An empty list only clears the map and the cards.
                    if (dataList != null) {
                        list.clear();
                        list.addAll(dataList);

                        if (list.size() == 0) {
                            mAMap.clear();
                        } else {
                            latLngList.clear();
                            for (int i = 0; i < list.size(); i++) {
                                // An empty coordinate becomes 0.0. Example: latitude "" and
                                // longitude "120.1" give LatLng(0.0, 120.1). A non-numeric value
                                // throws NumberFormatException here.
                                latLngList.add(new LatLng(Double.parseDouble(TextUtils.isEmpty(list.get(i).getLatitude()) ? "0.0" : list.get(i).getLatitude()), Double.parseDouble(TextUtils.isEmpty(list.get(i).getLongitude()) ? "0.0" : list.get(i).getLongitude())));
                            }
                            // Highlights the first company and moves the camera to it.
                            addMark(0);
                        }
                        // A fresh adapter over the updated list keeps the cards matching the
                        // markers; this runs for an empty list too.
                        setAdapterList();
                    }
                    break;
            }
        }));
    }
}
