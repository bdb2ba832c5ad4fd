/*
 * Shows an AMap driving route between two points passed as intent extras, along with its distance
 * and duration. initData builds the start and end points and a RouteSearch that reports to this
 * activity, then requests a route with mode 0. Each of the four type buttons calls initSelect to
 * reset all four, styles itself as selected, and requests the route again with its own mode int.
 * onDriveRouteSearched clears the map, draws the first returned path as an overlay and writes its
 * length and time into keep. The activity forwards its lifecycle calls to the MapView.
 */
package com.lxj.logisticsuser.UI.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.overlay.DrivingRouteOverlay;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;

public class MatchLinerActivity extends BaseActivity<EmptyViewModel> implements RouteSearch.OnRouteSearchListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.type1)
    LinearLayout type1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.type2)
    LinearLayout type2;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.type3)
    LinearLayout type3;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.type4)
    LinearLayout type4;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.keep)
    TextView keep;

    /**
     * Looked up with findViewById in initBundle rather than bound, and used by each lifecycle
     * method below.
     */
    private MapView mapView;

    private AMap aMap;
    /**
     * Created in initData with this activity as its listener; results arrive through
     * onDriveRouteSearched.
     */
    RouteSearch routeSearch;
    /**
     * Set once in initData; every mode button reuses the same start and end.
     */
    RouteSearch.FromAndTo fromAndTo;

    SimpleDateFormat sdf = new SimpleDateFormat( "HH:mm" );


    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_match_liner;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        title.setText("路线预览");
        mapView = (MapView) findViewById(R.id.map);
        // The saved-state bundle is passed on because AMap's MapView needs its own onCreate before
        // it is used.
        mapView.onCreate(bundle);
    }

    /**
     * MapView needs the activity's resume, pause and destroy calls passed on to it.
     */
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
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
        // getMap is called only while aMap is null, so the same AMap instance is kept afterwards.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // Missing extras default to 0, so an absent start or end becomes latitude 0, longitude 0.
        LatLonPoint startPoint = new LatLonPoint(getIntent().getDoubleExtra("slat", 0), getIntent().getDoubleExtra("slong", 0));
        LatLonPoint endPoint = new LatLonPoint(getIntent().getDoubleExtra("elat", 0), getIntent().getDoubleExtra("elong", 0));
        fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // The first query uses mode 0, the same int that type1 sends.
        startLiner(0);
    }

    @OnClick({R.id.type1, R.id.type2, R.id.type3, R.id.type4})
    @Override
    public void onClick(View v) {
        // Modes by button: type1 sends 0, type2 sends 2, type3 sends 4 and type4 sends 1. Each int
        // is passed unchanged to startLiner.
        switch (v.getId()) {
            case R.id.type1:
                initSelect();
                type1.setBackground(getResources().getDrawable(R.drawable.blue_shape_2dp));
                tv1.setTextColor(getResources().getColor(R.color.white));
                img1.setImageResource(R.mipmap.shijian);
                startLiner(0);
                break;
            case R.id.type2:
                initSelect();
                type2.setBackground(getResources().getDrawable(R.drawable.blue_shape_2dp));
                tv2.setTextColor(getResources().getColor(R.color.white));
                img2.setImageResource(R.mipmap.juli);
                startLiner(2);
                break;
            case R.id.type3:
                initSelect();
                type3.setBackground(getResources().getDrawable(R.drawable.blue_shape_2dp));
                tv3.setTextColor(getResources().getColor(R.color.white));
                img3.setImageResource(R.mipmap.duche);
                startLiner(4);
                break;
            case R.id.type4:
                initSelect();
                type4.setBackground(getResources().getDrawable(R.drawable.blue_shape_2dp));
                tv4.setTextColor(getResources().getColor(R.color.white));
                img4.setImageResource(R.mipmap.gaosu);
                startLiner(1);
                break;
        }
    }

    /**
     * Resets all four buttons to the gray background, gray text and un_ icons, so only the button
     * styled after this call looks selected.
     */
    public void initSelect() {
        type1.setBackground(getResources().getDrawable(R.drawable.gray_shape_2dp));
        type2.setBackground(getResources().getDrawable(R.drawable.gray_shape_2dp));
        type3.setBackground(getResources().getDrawable(R.drawable.gray_shape_2dp));
        type4.setBackground(getResources().getDrawable(R.drawable.gray_shape_2dp));
        tv1.setTextColor(getResources().getColor(R.color.textColor_999999));
        tv2.setTextColor(getResources().getColor(R.color.textColor_999999));
        tv3.setTextColor(getResources().getColor(R.color.textColor_999999));
        tv4.setTextColor(getResources().getColor(R.color.textColor_999999));
        img1.setImageResource(R.mipmap.un_shijian);
        img2.setImageResource(R.mipmap.un_juli);
        img3.setImageResource(R.mipmap.un_duche);
        img4.setImageResource(R.mipmap.un_gaosu);
    }

    /**
     * Each call starts a new asynchronous query. If several are in flight, the map and keep show
     * the result that arrives last, because every successful result clears the map first.
     */
    public void startLiner(int flag) {
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, flag, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Only result code 1000 is handled; any other code, or a null or empty path list, leaves
        // the map and keep unchanged.
        if (i == 1000) {
            aMap.clear();
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    // Only the first path is drawn, even when several are returned.
                    final DrivePath drivePath = driveRouteResult.getPaths()
                            .get(0);
                    // getDistance is divided by 1000 and rounded half-up to two places, then
                    // printed as a double. So 12345 gives "12.35km", while 12000 gives "12.0km"
                    // because doubleValue drops the trailing zero. Tools.getKeepTime formats the
                    // duration text.
                    keep.setText(new BigDecimal(drivePath.getDistance()).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP).doubleValue() + "km" + "  耗时 " + Tools.getKeepTime(drivePath.getDuration()));

                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(true);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    // removeFromMap runs on a new overlay before addToMap; earlier overlays are
                    // already gone because aMap.clear ran above.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // Moves the camera so the whole drawn route fits in view.
                    drivingRouteOverlay.zoomToSpan();

                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}
