/*
 * Shows one shipping order, fetched by the id passed in the launching intent, with its route drawn
 * on an AMap map and the next action chosen by the order's schedule value. initBundle reads the
 * id, sets up the map and registers the activity as an AMapNavi listener; initData wires the RxBus
 * reload trigger and the bottom sheet and calls getDetail. getDetail's success stores the order,
 * fills every view, asks GuiHua for a route (the result arrives in onCalculateRouteSuccess and is
 * drawn by drawRoutes) and starts any countdown for schedules 1 and 2. onClick branches on the
 * same schedule to call, pay, confirm, cancel, review or reorder, and server confirmations and
 * child screens returning with request code 1000 all reload through getDetail. The stored order,
 * the two route endpoints and the countdown timers are the state shared across these paths.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Home.Logistics.AppointActivity;
import com.lxj.logisticsuser.UI.Home.Logistics.LogisticsDetailActivity;
import com.lxj.logisticsuser.Utils.DialogFactory;
import com.lxj.logisticsuser.Utils.Dialoge.SureOrderDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.SureServiceDialoge;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.BillDeatilInfoBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * Of its AMapNaviListener callbacks, only onInitNaviSuccess and the AMapCalcRouteResult variant of
 * onCalculateRouteSuccess have bodies; every other callback is empty.
 */
public class BillDetailActivity extends BaseActivity<EmptyViewModel> implements AMapNaviListener {
    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.sendHead)
    RoundedImageView sendHead;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.stars)
    TextView stars;
    @BindView(R.id.orders)
    TextView orders;

    @BindView(R.id.derivrHead)
    RoundedImageView derivrHead;
    @BindView(R.id.driverName)
    TextView driverName;
    /**
     * platNum1 receives the first character of the driver's plate and platNum2 the remainder, as
     * split in getDetail.
     */
    @BindView(R.id.platNum1)
    TextView platNum1;
    @BindView(R.id.platNum2)
    TextView platNum2;

    /**
     * Map controller taken from mapView in initLoaction; GuiHua clears it and drawRoutes draws on
     * it, so it must be set before the first detail response arrives.
     */
    AMap aMap;
    private UiSettings mUiSettings;//地图控件

    @BindView(R.id.startNameAndePhone)
    TextView startNameAndePhone;
    @BindView(R.id.endNameAndePhone)
    TextView endNameAndePhone;
    @BindView(R.id.startAddress)
    TextView startAddress;
    @BindView(R.id.endAddress)
    TextView endAddress;
    @BindView(R.id.goodInfo)
    TextView goodInfo;
    @BindView(R.id.goodPrice)
    TextView goodPrice;
    @BindView(R.id.daiShou)
    TextView daiShou;
    @BindView(R.id.tiSong)
    TextView tiSong;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.orderId)
    TextView orderId;

    @BindView(R.id.creTime)
    TextView creTime;
    @BindView(R.id.payWay)
    TextView payWay;

    /**
     * Shown only when the loaded order has a non-empty receipt image; tapping it opens
     * ReceiptImgActivity for request 1000.
     */
    @BindView(R.id.lookBackImg)
    LinearLayout lookBackImg;
    @BindView(R.id.lookDetail)
    TextView lookDetail;

    /**
     * Bottom sheet whose collapsed and expanded states initButtonView toggles and animates.
     */
    @BindView(R.id.buttonView)
    NestedScrollView buttonView;
    @BindView(R.id.orderHint)
    TextView orderHint;

    @BindView(R.id.lastTime)
    TextView lastTime;
    @BindView(R.id.ordeType)
    TextView ordeType;
    @BindView(R.id.topHint)
    LinearLayout topHint;

    @BindView(R.id.companyInfo)
    LinearLayout companyInfo;
    @BindView(R.id.sureType)
    LinearLayout sureType;
    @BindView(R.id.sureText)
    TextView sureText;
    @BindView(R.id.doing1)
    Button doing1;
    @BindView(R.id.doing2)
    Button doing2;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.isClose)
    ImageView isClose;
    /**
     * Its visibility doubles as the record of which bottom-sheet layout is applied: VISIBLE after
     * expanding, GONE once the collapse fade ends.
     */
    @BindView(R.id.bgWhite)
    View bgWhite;

    @BindView(R.id.needQiandan)
    TextView needQiandan;

    @BindView(R.id.cancleLiner)
    LinearLayout cancleLiner;
    @BindView(R.id.cancleText)
    TextView cancleText;

    @BindView(R.id.changeDriver)
    TextView changeDriver;
    @BindView(R.id.driverInfo)
    LinearLayout driverInfo;


    /**
     * Order id from the launching intent's "id" extra; getDetail sends it with the account token,
     * and a missing extra leaves it null.
     */
    String id;
    /**
     * Last successfully loaded order; null until the first getDetail response and replaced on each
     * reload, and onClick reads every action's data from it.
     */
    BillDeatilInfoBean billDeatilInfoBean;

    /**
     * Route end point parsed in getDetail; GuiHua does nothing while this or mStartLatlng is null.
     */
    protected NaviLatLng mEndLatlng;
    protected NaviLatLng mStartLatlng;
    AMapNavi mAMapNavi;

    /**
     * Countdowns for the schedule 1 and schedule 2 time limits; getDetail cancels and nulls both
     * before starting a new one, and onDestroy cancels them, so at most one of each runs.
     */
    CountDownTimer timerWaitingget;
    CountDownTimer timerWaitingpay;
    Timer timer = new Timer();

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        id = getIntent().getStringExtra("id");
        // The saved-state bundle reaches MapView.onCreate through this call.
        initLoaction(bundle);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_bill_detail;
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("订单详情");
        // The reload subscription and the bottom-sheet listeners are in place before the first
        // request goes out.
        addRegister();
        initButtonView();
        getDetail();
    }


    /**
     * Subscribes to every RxBus Event but only code 9999 reloads the order; the resulting
     * Disposable is handed to addDispose.
     */
    private void addRegister() {
        addDispose(RxBus.getDefault().register(Event.class, new Consumer<Event>() {
            @Override
            public void accept(Event event) throws Exception {
                if (event.getCode() == 9999) {
                    getDetail();
                }
            }
        }));
    }


    //底部popView
    private void initButtonView() {
        // Behavior attached to buttonView; both the toggle button and the state callback below
        // read it.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(buttonView);
        //监听点击事件

        isClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two settled states toggle; a tap while the sheet is dragging or
                // settling changes nothing.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        //监听bottomSheet状态改变
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Reads the behavior's current state rather than newState; each branch returns
                // early when bgWhite already shows its target layout, so a repeated notification
                // doesn't restart the fades.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (bgWhite.getVisibility() == View.GONE) {
                        return;
                    }
                    title.setText("订单详情");
                    isClose.setImageResource(R.mipmap.buttop_up);
                    // Collapsing fades topHint in from alpha 0 while ordeType and bgWhite fade out
                    // over 500 ms and turn GONE only when their fades end.
                    topHint.setAlpha(0);
                    topHint.setVisibility(View.VISIBLE);
                    topHint.animate()
                            .alpha(1)
                            .setDuration(500)
                            .setListener(null);

                    ordeType.animate()
                            .alpha(0)
                            .setDuration(500)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    ordeType.setVisibility(View.GONE);
                                }
                            });
                    bgWhite.animate()
                            .alpha(0)
                            .setDuration(500)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    bgWhite.setVisibility(View.GONE);
                                }
                            });
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    if (bgWhite.getVisibility() == View.VISIBLE) {
                        return;
                    }

                    // Expanding mirrors the collapse: ordeType and bgWhite fade in from 0, topHint
                    // fades out and turns GONE at the end, and the title is cleared.
                    isClose.setImageResource(R.mipmap.buttop_down);
                    title.setText("");
                    ordeType.setAlpha(0);
                    ordeType.setVisibility(View.VISIBLE);
                    ordeType.animate()
                            .alpha(1)
                            .setDuration(500)
                            .setListener(null);
                    topHint.animate()
                            .alpha(0)
                            .setDuration(500)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    topHint.setVisibility(View.GONE);
                                }
                            });

                    // Alpha is reset to 0 before the view becomes visible so it doesn't appear at
                    // full opacity before the fade starts.
                    bgWhite.setAlpha(0);
                    bgWhite.setVisibility(View.VISIBLE);

                    bgWhite.animate()
                            .alpha(1)
                            .setDuration(500)
                            .setListener(null);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }

    //定位
    private void initLoaction(Bundle bundle) {
        // mapView.onCreate runs before getMap is read.
        mapView.onCreate(bundle);
        // 初始化地图控制器对象
        aMap = mapView.getMap();
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);//关闭地图默认缩放按钮
        mUiSettings.setMyLocationButtonEnabled(false); //隐藏定位按钮
        mUiSettings.setScaleControlsEnabled(true);//显示比例尺
        aMap.setMyLocationEnabled(false);// 不显示小蓝点
        // AMapNavi comes from getInstance with the application context, so the listener added here
        // is removed again in onDestroy.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    /**
     * Fetches the order by token and id and, on success, refills every section from the response;
     * it is the single refresh path, called from initData, the RxBus 9999 event, both server
     * confirmations and onActivityResult.
     */
    private void getDetail() {
        RetrofitClient.getInstance().create(ApiService.class)
                .sourceGoodsgetSourceGoodsInfoById(AccountHelper.getToken(), id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<BillDeatilInfoBean>() {
                    @Override
                    protected void LonNext(LUHttpResponse<BillDeatilInfoBean> luHttpResponse) {
                        // Stored first so that onClick, which ignores taps while this is null,
                        // sees the new data.
                        billDeatilInfoBean = luHttpResponse.getData();
                        // Coordinates arrive as strings; Double.parseDouble throws on null or
                        // non-numeric text, so both points must be present for the rest of this
                        // method to run.
                        mStartLatlng = new NaviLatLng(Double.parseDouble(billDeatilInfoBean.getStartLatitude()), Double.parseDouble(billDeatilInfoBean.getStartLongitude()));
                        mEndLatlng = new NaviLatLng(Double.parseDouble(billDeatilInfoBean.getEndLatitude()), Double.parseDouble(billDeatilInfoBean.getEndLongitude()));

                        // Centres on the start point at zoom 10; GuiHua then clears the map and
                        // asks AMapNavi for a drive route between the two points.
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mStartLatlng.getLatitude(), mStartLatlng.getLongitude()), 10));
                        GuiHua();

                        // Province, city and area on the first line joined by dashes, street
                        // address on the second.
                        startAddress.setText(billDeatilInfoBean.getStartProvinceName()
                                + "-" + billDeatilInfoBean.getStartCityName() + "-"
                                + billDeatilInfoBean.getStartAreaName() + "\n" + billDeatilInfoBean.getStartAddress());
                        endAddress.setText(billDeatilInfoBean.getEndProvinceName()
                                + "-" + billDeatilInfoBean.getEndCityName() + "-"
                                + billDeatilInfoBean.getEndAreaName() + "\n" + billDeatilInfoBean.getEndAddress());

                        startNameAndePhone.setText(billDeatilInfoBean.getStartName() + "  " + billDeatilInfoBean.getStartPhone());
                        endNameAndePhone.setText(billDeatilInfoBean.getEndName() + "  " + billDeatilInfoBean.getEndPhone());
                        // Joins description, weight, volume and piece count with slashes, adding
                        // the units kg, m³ and 件 after the last three.
                        goodInfo.setText(billDeatilInfoBean.getDescription() + "/" + billDeatilInfoBean.getWeight() + "kg/" + billDeatilInfoBean.getVolume() + "m³/" + billDeatilInfoBean.getNumber() + "件");

                        // Only a value of 1 selects the first label; any other value, including 0,
                        // selects the second.
                        if (billDeatilInfoBean.getSignReceipt() == 1) {
                            needQiandan.setText("需要");
                        } else {
                            needQiandan.setText("不需要");
                        }

                        // Exactly 0.0 shows the not-filled placeholder; any other amount is
                        // printed through string concatenation, so 12.5 shows as "12.5".
                        if (billDeatilInfoBean.getGoodAmount() == 0.0) {
                            goodPrice.setText("未填写");
                        } else {
                            goodPrice.setText(billDeatilInfoBean.getGoodAmount() + "");
                        }

                        if (billDeatilInfoBean.getCollectionAmount() == 0.0) {
                            daiShou.setText("未填写");
                        } else {
                            daiShou.setText(billDeatilInfoBean.getCollectionAmount() + "");
                        }


                        // Pick types 1 and 2 get their own labels; every other value, including 0,
                        // falls through to the third label.
                        if (billDeatilInfoBean.getPickGoodsType() == 1) {
                            tiSong.setText("自提");
                        } else if (billDeatilInfoBean.getPickGoodsType() == 2) {
                            tiSong.setText("送货");
                        } else {
                            tiSong.setText("包提包送");
                        }

                        remark.setText(billDeatilInfoBean.getRemark());
                        orderId.setText(billDeatilInfoBean.getId());
                        creTime.setText(billDeatilInfoBean.getCrtTime());
                        // Pay types "5" to "8" each map to a label, and any other value leaves
                        // payWay's previous text; getPayType must not be null because equals is
                        // called on it.
                        if (billDeatilInfoBean.getPayType().equals("5")) {
                            payWay.setText("在线支付");
                        } else if (billDeatilInfoBean.getPayType().equals("6")) {
                            payWay.setText("发货人付款");
                        } else if (billDeatilInfoBean.getPayType().equals("7")) {
                            payWay.setText("收货人付款");
                        } else if (billDeatilInfoBean.getPayType().equals("8")) {
                            payWay.setText("月结、回单付");
                        }


                        //driverInfo
                        if (billDeatilInfoBean.getDriverInfo() != null) {
                            // Only a present driver record makes driverInfo visible and caches
                            // that driver's id, name and head URL through
                            // Tools.refreshUserInfoCache.
                            driverInfo.setVisibility(View.VISIBLE);
                            GildeHelper.setHead(billDeatilInfoBean.getDriverInfo().getHeadUrl(), derivrHead);
                            driverName.setText(billDeatilInfoBean.getDriverInfo().getRealName());
                            if (!TextUtils.isEmpty(billDeatilInfoBean.getDriverInfo().getPlateNum())) {
                                // Splits the plate after its first character, e.g. "X1234" becomes
                                // "X" and "1234"; the isEmpty check stops substring(0, 1) throwing
                                // on an empty plate, and a null plate also skips the split.
                                platNum1.setText(billDeatilInfoBean.getDriverInfo().getPlateNum().substring(0, 1));
                                platNum2.setText(billDeatilInfoBean.getDriverInfo().getPlateNum().substring(1, billDeatilInfoBean.getDriverInfo().getPlateNum().length()));
                            }
                            //缓存司机的信息
                            Tools.refreshUserInfoCache(billDeatilInfoBean.getDriverInfo().getId(), billDeatilInfoBean.getDriverInfo().getRealName(), billDeatilInfoBean.getDriverInfo().getHeadUrl());
                        } else {
                            driverInfo.setVisibility(View.GONE);
                        }

                        //缓存物流公司信息
                        if (billDeatilInfoBean.getShopModel() != null) {
                            // The shop's id, name and logo are cached the same way, but only when
                            // a shop model is present.
                            Tools.refreshUserInfoCache(billDeatilInfoBean.getShopModel().getId(), billDeatilInfoBean.getShopModel().getName(), billDeatilInfoBean.getShopModel().getLogo());
                        }


                        //1、等待物流公司接单（发布）
                        //2、物流已确认订单（物流公司接单，待支付）
                        //3、等待物流装货中
                        //4、等待物流公司装货中
                        //5、货物运输中
                        //6、货物已送达
                        //8、已确认收货，待评价
                        //9、已评价（订单完成）
                        //10、订单已取消



                        //有回单图片时显示查看回单
                        if (TextUtils.isEmpty(luHttpResponse.getData().getReceiptImg())) {
                            lookBackImg.setVisibility(View.GONE);
                        } else {
                            lookBackImg.setVisibility(View.VISIBLE);
                        }

                        // A reload first stops the previous load's countdowns.
                        if (timerWaitingget != null) {
                            timerWaitingget.cancel();
                            timerWaitingget = null;
                        }
                        if (timerWaitingpay != null) {
                            timerWaitingpay.cancel();
                            timerWaitingpay = null;
                        }
                        // Schedule selects the hint texts, which of sureType or companyInfo shows,
                        // and the labels, visibility and colours of doing1 and doing2; onClick
                        // branches on the same values. A value with no case leaves these views as
                        // the previous load set them.
                        switch (billDeatilInfoBean.getSchedule()) {
                            case 1:
                                orderHint.setText("物流公司可能在忙，可以尝试拨打电话催一下");
                                ordeType.setText("等待物流公司接单");
                                // Before acceptance, sureType replaces the company card, and
                                // doing2 becomes the blue action that onClick turns into a phone
                                // call to the shop.
                                sureType.setVisibility(View.VISIBLE);
                                companyInfo.setVisibility(View.GONE);
                                doing1.setVisibility(View.VISIBLE);
                                doing2.setVisibility(View.VISIBLE);
                                doing2.setBackgroundColor(getResources().getColor(R.color.button_blue));
                                doing2.setTextColor(getResources().getColor(R.color.white));
                                sureText.setText("等待物流公司接单");
                                doing2.setText("催一下");

                                // Counts down a 30-minute window of 1800000 ms from the creation
                                // time; with no creation time, no countdown starts and lastTime
                                // keeps its text.
                                if (billDeatilInfoBean.getCrtTime() != null && !billDeatilInfoBean.getCrtTime().equals("")) {
                                    //计算当前时间和发布的时间的差
                                    Long pastTime = new Date().getTime() - Tools.getDate(billDeatilInfoBean.getCrtTime()).getTime();
                                    if (pastTime < 1800000) {
                                        //半小时的起取差值
                                        timerWaitingget = new  CountDownTimer(1800000 - pastTime, 1000) {
                                            public void onTick(long millisUntilFinished) {
                                                //显示剩余时间
                                                lastTime.setText(Tools.getLastTime(millisUntilFinished / 1000));
                                            }

                                            public void onFinish() {
                                                lastTime.setText("接单超期");
                                            }
                                        }.start();
                                    } else {
                                        lastTime.setText("接单超期");
                                    }
                                }

                                break;
                            case 2:
                                orderHint.setText("物流已确认订单,等待支付");
                                ordeType.setText("等待支付确认");
                                sureType.setVisibility(View.VISIBLE);
                                companyInfo.setVisibility(View.GONE);
                                sureText.setText("等待支付确认");

                                doing1.setVisibility(View.VISIBLE);
                                doing2.setVisibility(View.VISIBLE);
                                doing2.setBackgroundColor(getResources().getColor(R.color.button_blue));
                                doing2.setTextColor(getResources().getColor(R.color.white));

                                // Pay type "5" labels doing2 for payment, which onClick sends to
                                // PayMoneyActivity; every other pay type labels it for order
                                // confirmation, which onClick sends through isSureOrder.
                                if (billDeatilInfoBean.getPayType().equals("5")) {
                                    //支付方式是在线支付，待确认支付
                                    doing2.setText("确认支付");
                                } else {
                                    //其他支付方式，待确认订单
                                    doing2.setText("确认订单");
                                }

                                // Same 30-minute countdown as schedule 1, measured from the quote
                                // time instead of the creation time and held in timerWaitingpay.
                                if (billDeatilInfoBean.getQuotetime() != null && !billDeatilInfoBean.getQuotetime().equals("")) {
                                    //计算当前时间和报价的时间的差
                                    Long pastTime = new Date().getTime() - Tools.getDate(billDeatilInfoBean.getQuotetime()).getTime();
                                    if (pastTime < 1800000) {

                                        //半小时的起取差值
                                        timerWaitingpay = new CountDownTimer(1800000 - pastTime, 1000) {
                                            public void onTick(long millisUntilFinished) {

                                                lastTime.setText(Tools.getLastTime(millisUntilFinished / 1000));
                                            }

                                            public void onFinish() {
                                                lastTime.setText("支付超期");
                                            }
                                        }.start();
                                    } else {
                                        lastTime.setText("支付超期");
                                    }
                                }
                                break;
                            // Schedules 3 and 4 fill the views identically: the company card with
                            // logo, name, star rating and order count, a cancel label on doing1
                            // and a white doing2 with grey text. From here on every case reads
                            // getShopModel without a null check, so the response must carry it.
                            case 3:
                                orderHint.setText("等待物流装货中...");
                                ordeType.setText("等待装货");
                                companyInfo.setVisibility(View.VISIBLE);
                                sureType.setVisibility(View.GONE);

                                GildeHelper.setHead(billDeatilInfoBean.getShopModel().getLogo(), sendHead);
                                companyName.setText(billDeatilInfoBean.getShopModel().getName());

                                doing1.setVisibility(View.VISIBLE);
                                doing2.setVisibility(View.VISIBLE);

                                doing2.setText("等待装货");
                                doing1.setText("取消订单");

                                doing2.setBackgroundColor(getResources().getColor(R.color.white));
                                doing2.setTextColor(getResources().getColor(R.color.textColor_666666));

                                stars.setText(billDeatilInfoBean.getShopModel().getCommonStar() + "");
                                orders.setText(billDeatilInfoBean.getShopModel().getCommonCount() + "单");
                                break;
                            case 4:
                                orderHint.setText("等待物流装货中...");
                                ordeType.setText("等待装货");
                                companyInfo.setVisibility(View.VISIBLE);
                                sureType.setVisibility(View.GONE);

                                GildeHelper.setHead(billDeatilInfoBean.getShopModel().getLogo(), sendHead);
                                companyName.setText(billDeatilInfoBean.getShopModel().getName());
                                doing1.setVisibility(View.VISIBLE);
                                doing2.setVisibility(View.VISIBLE);

                                doing2.setText("等待装货");
                                doing1.setText("取消订单");

                                doing2.setBackgroundColor(getResources().getColor(R.color.white));
                                doing2.setTextColor(getResources().getColor(R.color.textColor_666666));

                                stars.setText(billDeatilInfoBean.getShopModel().getCommonStar() + "");
                                orders.setText(billDeatilInfoBean.getShopModel().getCommonCount() + "单");
                                break;
                            // doing1 is hidden and its text cleared; doing2 stays white, and
                            // onClick has no schedule 5 branch for it.
                            case 5:
                                orderHint.setText("货物运输中");
                                ordeType.setText("运输中");
                                companyInfo.setVisibility(View.VISIBLE);
                                sureType.setVisibility(View.GONE);

                                GildeHelper.setHead(billDeatilInfoBean.getShopModel().getLogo(), sendHead);
                                companyName.setText(billDeatilInfoBean.getShopModel().getName());
                                doing1.setVisibility(View.GONE);
                                doing2.setVisibility(View.VISIBLE);

                                doing2.setText("等待送达");
                                doing1.setText("");

                                doing2.setBackgroundColor(getResources().getColor(R.color.white));
                                doing2.setTextColor(getResources().getColor(R.color.textColor_666666));

                                stars.setText(billDeatilInfoBean.getShopModel().getCommonStar() + "");
                                orders.setText(billDeatilInfoBean.getShopModel().getCommonCount() + "单");
                                break;
                            // doing2 turns blue again as the receipt confirmation, which onClick
                            // routes through ConfirmReceiptDialoge.
                            case 6:
                                orderHint.setText("货物已送达,请确认收货");
                                ordeType.setText("货物已送达");
                                companyInfo.setVisibility(View.VISIBLE);
                                sureType.setVisibility(View.GONE);

                                GildeHelper.setHead(billDeatilInfoBean.getShopModel().getLogo(), sendHead);
                                companyName.setText(billDeatilInfoBean.getShopModel().getName());
                                doing1.setVisibility(View.GONE);
                                doing2.setVisibility(View.VISIBLE);

                                doing2.setText("确认收货");
                                doing1.setText("");

                                doing2.setBackgroundColor(getResources().getColor(R.color.button_blue));
                                doing2.setTextColor(getResources().getColor(R.color.white));

                                stars.setText(billDeatilInfoBean.getShopModel().getCommonStar() + "");
                                orders.setText(billDeatilInfoBean.getShopModel().getCommonCount() + "单");
                                break;
                            // doing2 leads onClick to EvaluateActivity to write a review.
                            case 8:
                                orderHint.setText("已确认收货，给个好评吧！");
                                ordeType.setText("待评价");
                                companyInfo.setVisibility(View.VISIBLE);
                                sureType.setVisibility(View.GONE);

                                GildeHelper.setHead(billDeatilInfoBean.getShopModel().getLogo(), sendHead);
                                companyName.setText(billDeatilInfoBean.getShopModel().getName());
                                doing1.setVisibility(View.GONE);
                                doing2.setVisibility(View.VISIBLE);

                                doing2.setText("评价订单");
                                doing1.setText("");

                                doing2.setBackgroundColor(getResources().getColor(R.color.button_blue));
                                doing2.setTextColor(getResources().getColor(R.color.white));

                                stars.setText(billDeatilInfoBean.getShopModel().getCommonStar() + "");
                                orders.setText(billDeatilInfoBean.getShopModel().getCommonCount() + "单");
                                break;
                            // Both buttons show: doing1 repeats the order through AppointActivity,
                            // and doing2 opens EvaluateActivity with the stored comment info.
                            case 9:
                                orderHint.setText("订单完成啦");
                                ordeType.setText("已评价");
                                companyInfo.setVisibility(View.VISIBLE);
                                sureType.setVisibility(View.GONE);

                                GildeHelper.setHead(billDeatilInfoBean.getShopModel().getLogo(), sendHead);
                                companyName.setText(billDeatilInfoBean.getShopModel().getName());
                                doing1.setVisibility(View.VISIBLE);
                                doing2.setVisibility(View.VISIBLE);

                                doing2.setText("查看评价");
                                doing1.setText("再来一单");

                                doing2.setBackgroundColor(getResources().getColor(R.color.button_blue));
                                doing2.setTextColor(getResources().getColor(R.color.white));

                                stars.setText(billDeatilInfoBean.getShopModel().getCommonStar() + "");
                                orders.setText(billDeatilInfoBean.getShopModel().getCommonCount() + "单");
                                break;
                            // Cancelled order: a cancel staff value of 1 picks the you-cancelled
                            // wording and any other value picks the logistics-cancelled wording,
                            // each followed by the operation log.
                            case 10:
                                cancleLiner.setVisibility(View.VISIBLE);

                                if (billDeatilInfoBean.getCancelStaff() == 1) {
                                    cancleText.setText("你取消了订单 - " + billDeatilInfoBean.getOperationLog());
                                }else{
                                    cancleText.setText("物流取消了订单 - " + billDeatilInfoBean.getOperationLog());
                                }


                                orderHint.setText("订单已取消:" + billDeatilInfoBean.getOperationLog());
                                ordeType.setText("订单已取消");
                                companyInfo.setVisibility(View.VISIBLE);

                                sureType.setVisibility(View.GONE);
                                GildeHelper.setHead(billDeatilInfoBean.getShopModel().getLogo(), sendHead);
                                companyName.setText(billDeatilInfoBean.getShopModel().getName());

                                // Only doing2 remains, as a white repeat-order button handled by
                                // onClick's schedule 10 branch.
                                doing1.setVisibility(View.GONE);

                                doing2.setVisibility(View.VISIBLE);
                                doing2.setText("再来一单");
                                doing2.setBackgroundColor(getResources().getColor(R.color.white));
                                doing2.setTextColor(getResources().getColor(R.color.textColor_666666));

                                stars.setText(billDeatilInfoBean.getShopModel().getCommonStar() + "");
                                orders.setText(billDeatilInfoBean.getShopModel().getCommonCount() + "单");
                                break;
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // A failure only shows a toast; billDeatilInfoBean and the views keep the
                        // previous load's content.
                        RxToast.error(e.message);
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时必须调用mMapView. onSaveInstanceState (outState)
        mapView.onSaveInstanceState(outState);
    }

    //在activity执行onDestroy时必须调用mMapView.onDestroy()
    @Override
    protected void onDestroy() {
        // Besides forwarding to mapView, teardown stops what could touch this activity after it is
        // gone: the countdowns' onTick writes to lastTime, and the listener would otherwise stay
        // registered on the AMapNavi instance.
        super.onDestroy();
        mapView.onDestroy();
        timer.cancel();
        if (mAMapNavi != null) {
            mAMapNavi.removeAMapNaviListener(this);
        }
        if (timerWaitingget != null) {
            timerWaitingget.cancel();
        }
        if (timerWaitingpay != null) {
            timerWaitingpay.cancel();
        }
        if (routeOverLay != null) {
            // Only the overlay from the latest drawRoutes call is held, so only that one is
            // destroyed here; aMap.clear then removes the remaining map objects.
            routeOverLay.destroy();
        }

        if (aMap != null) {
            aMap.clear();
        }
    }


    @OnClick({R.id.callPhone, R.id.callImCompany, R.id.lookDetail, R.id.doing1,
            R.id.doing2, R.id.lookBackImg, R.id.driverCallIm,
            R.id.driverCallPhone, R.id.changeDriver, R.id.goCompany, R.id.sendHead, R.id.copy})
    @Override
    public void onClick(View view) {
        // Taps are ignored until the first detail load succeeds. The driver actions also require
        // getDriverInfo to be non-null, and the shop actions require getShopModel.
        if (billDeatilInfoBean == null) return;
        // Each action uses the order as of the last successful load, not a fresh fetch.
        switch (view.getId()) {
            case R.id.copy:
                Tools.copyText(BillDetailActivity.this, billDeatilInfoBean.getId());
                break;
            case R.id.goCompany:
            case R.id.sendHead:
                // Both the logo and the company link open the shop page, with the shop id as the
                // "id" extra.
                startActivity(new Intent(BillDetailActivity.this, LogisticsDetailActivity.class).putExtra("id", billDeatilInfoBean.getShopModel().getId()));
                break;
            case R.id.driverCallIm:
                // RongIM private chats use the driver's or shop's id as the target and their name
                // as the title, the same ids getDetail cached through Tools.refreshUserInfoCache.
                RongIM.getInstance().startPrivateChat(BillDetailActivity.this, billDeatilInfoBean.getDriverInfo().getId(), billDeatilInfoBean.getDriverInfo().getRealName());
                break;
            case R.id.callImCompany:
                RongIM.getInstance().startPrivateChat(BillDetailActivity.this, billDeatilInfoBean.getShopModel().getId(), billDeatilInfoBean.getShopModel().getName());
                break;
            case R.id.driverCallPhone:
                DialogFactory.callPhone(BillDetailActivity.this, billDeatilInfoBean.getDriverInfo().getPhone(), "", "");
                break;
            case R.id.callPhone:
                DialogFactory.callPhone(BillDetailActivity.this, billDeatilInfoBean.getShopModel().getPhone(), "", "");
                break;
            case R.id.lookDetail:
                // Passes the pay type as the "type" extra along with the order id.
                startActivity(new Intent(BillDetailActivity.this, FreightDetailsActivity.class).putExtra("id", billDeatilInfoBean.getId()).putExtra("type",billDeatilInfoBean.getPayType()));
                break;
            case R.id.doing1:
                //如果是评价成功，那就是再来一单
                if (billDeatilInfoBean.getSchedule() == 9) {
                    startActivity(new Intent(BillDetailActivity.this, AppointActivity.class).putExtra("id", billDeatilInfoBean.getShopModel().getId()).
                            putExtra("head", billDeatilInfoBean.getShopModel().getLogo()).
                            putExtra("name", billDeatilInfoBean.getShopModel().getName()).
                            putExtra("ship", billDeatilInfoBean.getShopModel().getShip()));
                    //再来一单
                    return;
                } else {
                    //取消订单
                    cancleorder(billDeatilInfoBean.getId());
                }
                break;
            case R.id.doing2:
                // Schedules 4 and 5 have no branch, so taps there do nothing, and schedule 3 only
                // shows a toast.
                switch (billDeatilInfoBean.getSchedule()) {
                    case 1:
                        //催一下，打电话给物流
                        DialogFactory.callPhone(BillDetailActivity.this, billDeatilInfoBean.getShopModel().getPhone(), "", "");
                        break;
                    case 2:

                        // Must match getDetail's labelling: pay type "5" goes to PayMoneyActivity
                        // for result 1000, and any other type confirms through a dialog and
                        // sureOrder.
                        if (billDeatilInfoBean.getPayType().equals("5")) {
                            //支付方式是在线支付，待确认支付
                            startActivityForResult(new Intent(BillDetailActivity.this, PayMoneyActivity.class).putExtra("id", billDeatilInfoBean.getId()), 1000);
                        } else {
                            //其他支付方式，待确认订单
                            isSureOrder(billDeatilInfoBean.getId());
                        }

                        break;
                    case 3:
                        //等待物流公司装货

                        RxToast.normal("等待物流公司装货");
                        break;
                    case 6:
                        //确认收货，弹窗确认一次
                        ConfirmReceiptDialoge(billDeatilInfoBean.getId());
                        break;
                    case 8:
                        //评价订单
                        startActivityForResult(new Intent(BillDetailActivity.this, EvaluateActivity.class).putExtra("id", billDeatilInfoBean.getId()).putExtra("shopId", billDeatilInfoBean.getLogisticsId()), 1000);
                        break;
                    case 9:
                        //查看评价
                        startActivityForResult(new Intent(BillDetailActivity.this, EvaluateActivity.class).putExtra("id", billDeatilInfoBean.getId()).putExtra("shopId", billDeatilInfoBean.getLogisticsId()).putExtra("commentInfo", billDeatilInfoBean.getCommentInfo()), 1000);
                        break;
                    case 10:
                        //再来一单
                        startActivity(new Intent(BillDetailActivity.this, AppointActivity.class).putExtra("id", billDeatilInfoBean.getShopModel().getId()).
                                putExtra("head", billDeatilInfoBean.getShopModel().getLogo()).
                                putExtra("name", billDeatilInfoBean.getShopModel().getName()).
                                putExtra("ship", billDeatilInfoBean.getShopModel().getShip()));
                        break;
                }

                break;
            case R.id.lookBackImg:
                //查看回单
                startActivityForResult(new Intent(BillDetailActivity.this, ReceiptImgActivity.class).putExtra("id", billDeatilInfoBean.getId()).putExtra("img", billDeatilInfoBean.getReceiptImg()), 1000);
                break;
        }
    }

    /**
     * Shows a SureServiceDialoge through XPopup; its MarkFace callback ignores the string argument
     * and calls ConfitmReceipt with the captured billId.
     */
    private void ConfirmReceiptDialoge(String billId) {
        SureServiceDialoge ConfirmReceiptDialoge = new SureServiceDialoge(BillDetailActivity.this, new MarkFace() {
            @Override
            public void doFace(String str) {
                ConfitmReceipt(billId);
            }
        });

        new XPopup.Builder(BillDetailActivity.this)
                .popupAnimation(PopupAnimation.values()[0])
                .asCustom(ConfirmReceiptDialoge).show();
    }

    private void ConfitmReceipt(String billId) {
        // Sends the order id with "8" and an empty string to changeSourceGoodsById; on success it
        // shows a toast and reloads through getDetail, so the screen redraws from the server's
        // updated record.
        RetrofitClient.getInstance().create(ApiService.class)
                .changeSourceGoodsById(AccountHelper.getToken(), billId, "8", "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse o) {
                        RxToast.success("确认成功");
                        getDetail();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }


    //取消订单，理由在 取消页面选择和填写
    private void cancleorder(final String id) {
        // This step only asks for confirmation; CanaleBillActivity is started for request 1000, so
        // the order reloads when it returns.
        new XPopup.Builder(BillDetailActivity.this).
                customAnimator(new DialogFactory.RotateAnimator()).asConfirm("取消", "是否取消该订单?",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        startActivityForResult(new Intent(BillDetailActivity.this, CanaleBillActivity.class).putExtra("id", id), 1000);
                    }
                }).show();
    }


    private void isSureOrder(String id) {
        // Same dialog pattern as ConfirmReceiptDialoge, with SureOrderDialoge leading to
        // sureOrder.
        SureOrderDialoge sureOrderPop = new SureOrderDialoge(BillDetailActivity.this, new MarkFace() {
            @Override
            public void doFace(String str) {
                sureOrder(id);
            }
        });
        new XPopup.Builder(BillDetailActivity.this)
                .popupAnimation(PopupAnimation.values()[0])
                .asCustom(sureOrderPop).show();
    }

    private void sureOrder(String id) {
        // Confirms an order whose pay type isn't "5" through paySourceGoodFreightById with three
        // empty strings; success shows a toast and reloads, and failure only shows a toast.
        RetrofitClient.getInstance().create(ApiService.class)
                .paySourceGoodFreightById(AccountHelper.getToken(), id, "", "", "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse luHttpResponse) {
                        RxToast.success("确认成功");
                        getDetail();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }


    //下面是路线规划的内容
    @Override
    public void onInitNaviFailure() {
        //导航初始化失败

    }

    @Override
    public void onInitNaviSuccess() {

        //导航初始化成功
        AccountHelper.setIsInit(true);
        GuiHua();
    }


    /**
     * Plans a single drive route from start to end. It is called from both getDetail and
     * onInitNaviSuccess, so the route appears whichever of the two finishes last, and it does
     * nothing until both endpoints are parsed.
     */
    public void GuiHua() {
        if (mEndLatlng == null || mStartLatlng == null) {
            return;
        }

        // Clears earlier markers and overlays so a reload doesn't draw a second route on top of
        // the first.
        aMap.clear();

        // Falls back to strategy 0 when strategyConvert throws.
        int strategy = 0;
        try {
            strategy = mAMapNavi.strategyConvert(true, false, false, true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // AMapNavi takes lists of points; each list here holds exactly one point, and null is
        // passed for waypoints.
        List<NaviLatLng> startList = new ArrayList<>();
        startList.add(mStartLatlng);
        List<NaviLatLng> endList = new ArrayList<>();
        endList.add(mEndLatlng);
        mAMapNavi.calculateDriveRoute(startList, endList, null, strategy);
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        //路线计算成功
        drawRoutes(-1, mAMapNavi.getNaviPath());
    }

    RouteOverLay routeOverLay;

    /**
     * Each call builds a new RouteOverLay on aMap with a custom start icon and no traffic
     * colouring, and replaces the routeOverLay field.
     */
    private void drawRoutes(int routeId, AMapNaviPath path) {
        routeOverLay = new RouteOverLay(aMap, path, this);
        routeOverLay.setStartPointBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.loaction_big));
        routeOverLay.setTrafficLine(false);
        routeOverLay.addToMap();

    }

    /**
     * The guidance callbacks from here on are empty; this screen plans and draws a route but never
     * starts navigation.
     */
    @Override
    public void hideCross() {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    /**
     * A failed calculation leaves the map as GuiHua cleared it, with only the camera move applied.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every child screen started for a result here uses request code 1000, and any result code
        // for it, including cancel, reloads the order; other request codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1000:
                switch (requestCode) {
                    case 1000:
                        getDetail();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

}
