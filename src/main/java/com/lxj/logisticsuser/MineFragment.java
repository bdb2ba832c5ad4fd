/*
 * Builds the account page of a user app: it shows profile, balances, order counts, a vehicle card
 * and a certification prompt, and routes taps to the matching screens. The profile comes from
 * getInfo, which calls getMyinfo with the stored token and spreads the response over the views,
 * shared preferences, AccountHelper and the RongIM current user. getInfo runs when the activity is
 * created, on each resume, on pull-to-refresh, on every activity result and on bus event 1101, so
 * the views always reflect the last response. Bus event 1100 resets the views to a logged-out look
 * and logs out. Taps and fetches are skipped or sent to login while AccountHelper reports no
 * login, except the fetch in onActivityResult.
 */
package com.lxj.logisticsuser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseFragment;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.UI.Home.Logistics.CommonlyUseAddressActivity;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.UI.Mine.Certification.CertificationActivity;
import com.lxj.logisticsuser.UI.Mine.Coupon.CouponUseingActivity;
import com.lxj.logisticsuser.UI.Mine.Driver.CarInfoActivity;
import com.lxj.logisticsuser.UI.Mine.Driver.CarLinersActivity;
import com.lxj.logisticsuser.UI.Mine.Driver.CarTypeActivity;
import com.lxj.logisticsuser.UI.Mine.FeedbackActivity;
import com.lxj.logisticsuser.UI.Mine.FreightCard.FreightCardActivity;
import com.lxj.logisticsuser.UI.Mine.HistoryCollectActivity;
import com.lxj.logisticsuser.UI.Mine.Join.JoinInActivity;
import com.lxj.logisticsuser.UI.Mine.OftenGoodsListActivity;
import com.lxj.logisticsuser.UI.Mine.Purse.PurseActivity;
import com.lxj.logisticsuser.UI.Mine.ScanCodeActivity;
import com.lxj.logisticsuser.UI.Mine.SendGoodesIngActivity;
import com.lxj.logisticsuser.UI.Mine.SettingActivity;
import com.lxj.logisticsuser.UI.Mine.UserInfoActivity;
import com.lxj.logisticsuser.Utils.Dialoge.SaoYiSaoDialoge;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.MineModelBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class MineFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.daodianyouhui)
    TextView daodianyouhui;
    @BindView(R.id.yunfeika)
    TextView yunfeika;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.myCarInfo)
    LinearLayout myCarInfo;
    @BindView(R.id.saoyisao)
    ImageView saoyisao;
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.mark)
    ImageView mark;
    @BindView(R.id.sendGood)
    TextView sendGood;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.carName)
    TextView carName;
    @BindView(R.id.platNum1)
    TextView platNum1;
    @BindView(R.id.platNum2)
    TextView platNum2;
    @BindView(R.id.carImg)
    ImageView carImg;
    @BindView(R.id.shimingrenzheng)
    LinearLayout shimingrenzheng;
    @BindView(R.id.shimingType)
    TextView shimingType;
    @BindView(R.id.showType)
    ImageView showType;

    /**
     * Audit states from the last successful getInfo; they start empty and are overwritten on each
     * response, and getInfo compares them against "0" (and "2" for the car state).
     */
    String idCardAuditState = "";
    String enterpriseAuditState = "";
    String carAuditState = "";
    String shopAuditState = "";


    /**
     * Returns a new page for each caller.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.mine_fragment;
    }

    /**
     * Every id listed here is handled by a case below, and all of them first pass the login gate.
     */
    @OnClick({R.id.userInfo, R.id.historyCollect, R.id.saoyisao, R.id.setting, R.id.gorenzhen, R.id.history,
            R.id.weizhang, R.id.licheng, R.id.carLiners, R.id.bianhao, R.id.sending, R.id.freightCard,
            R.id.carInfo, R.id.carType, R.id.coupon, R.id.feedback, R.id.changfa, R.id.kehu, R.id.purse, R.id.ruzhu})
    public void onClick(View view) {
        // The gate comes before the switch, so a logged-out user is sent to login whichever entry
        // was tapped, even the entries that only show a toast.
        if (!AccountHelper.isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.userInfo:
                // Request code 1001 is also used for the scanner, so onActivityResult cannot tell
                // the two results apart; an OK result from the user-info screen also opens the
                // scan dialog.
                startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), 1001);
                break;
            case R.id.historyCollect:
                startActivity(new Intent(getActivity(), HistoryCollectActivity.class));
                break;
            case R.id.saoyisao:
                // Without camera permission only the permission request is made, from the host
                // activity with code 1001, and the scanner is not started in that branch.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CAMERA},
                            1001);
                } else {
                    startActivityForResult(new Intent(getActivity(), ScanCodeActivity.class), 1001);
                }

                break;
            case R.id.setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.gorenzhen:
                startActivity(new Intent(getActivity(), CertificationActivity.class));
                break;
            case R.id.history:
                // The "type" extra picks the list SendGoodesIngActivity shows; this entry passes
                // "2" and the sending entry passes "1".
                startActivity(new Intent(getActivity(), SendGoodesIngActivity.class).putExtra("type", "2"));
                break;
            case R.id.sending:
                startActivity(new Intent(getActivity(), SendGoodesIngActivity.class).putExtra("type", "1"));
                break;
            case R.id.coupon:
                startActivity(new Intent(getActivity(), CouponUseingActivity.class));
                break;
            case R.id.freightCard:
                startActivity(new Intent(getActivity(), FreightCardActivity.class));
                break;
            case R.id.carInfo:
                startActivity(new Intent(getActivity(), CarInfoActivity.class));
                break;
            case R.id.carType:
                startActivity(new Intent(getActivity(), CarTypeActivity.class));
                break;
            case R.id.carLiners:
                startActivity(new Intent(getActivity(), CarLinersActivity.class));
                break;
            case R.id.purse:
                startActivity(new Intent(getActivity(), PurseActivity.class));
                break;
            // Three entries (licheng, bianhao, weizhang) open no screen and only show the same
            // info toast.
            case R.id.licheng:
                RxToast.info("敬请期待");
                break;
            case R.id.bianhao:
                RxToast.info("敬请期待");
                break;
            case R.id.weizhang:
                RxToast.info("敬请期待");
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.changfa:
                startActivity(new Intent(getActivity(), OftenGoodsListActivity.class));
                break;
            case R.id.ruzhu:
                startActivity(new Intent(getActivity(), JoinInActivity.class));
                break;
            case R.id.kehu:
                startActivity(new Intent(getActivity(), CommonlyUseAddressActivity.class));
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Load-more is turned off because the page has only pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (AccountHelper.isLogin()) {
                    getInfo();
                }
                // The refresh animation is closed after a fixed 1000 ms whether or not getInfo
                // succeeds or was even called, since the request runs asynchronously.
                refreshlayout.finishRefresh(1000);
            }
        });

        // First fetch when the views exist; onResume fetches again right after, so a logged-in
        // start makes two requests.
        if (AccountHelper.isLogin()) {
            getInfo();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (AccountHelper.isLogin()) {
            getInfo();
        }
    }

    /**
     * Fetches the profile with the stored token, applies RxUtils' scheduler and exception
     * transformers, and hands the result to LUObserver, which calls LonNext with the response or
     * LonError with an ApiException.
     */
    private void getInfo() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getMyinfo(AccountHelper.getToken())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<MineModelBean>() {
                    @Override
                    protected void LonNext(LUHttpResponse<MineModelBean> response) {
                        MineModelBean data = response.getData();
                        // The whole bean is cached in AccountHelper before any view is touched.
                        AccountHelper.setInfo(data);
                        idCardAuditState = data.getIdCardAuditState();//0=实名认证通过
                        enterpriseAuditState = data.getEnterpriseAuditState();//0企业认证通过
                        carAuditState = data.getCarAuditState();
                        shopAuditState = data.getShopAuditState();
                        //保存
                        if (idCardAuditState.equals("0")) {
                            RxSPTool.putString(getActivity(), Contants.USER_IDCHECK, "0");
                        }
                        if (enterpriseAuditState.equals("0")) {
                            RxSPTool.putString(getActivity(), Contants.USER_COMPANYCHECK, "0");
                        }

                        // The head image gets the URL joined to an empty string, while headUrl
                        // below swaps an empty URL for "" before it reaches Uri.parse for RongIM.
                        GildeHelper.setHead("" + data.getHeadUrl(), head);
                        String headUrl = TextUtils.isEmpty(data.getHeadUrl()) ? "" : data.getHeadUrl();
                        UserInfo userInfo;
                        // When the real name is empty the phone number is used in all three
                        // places: the name view, the stored USER_NAME and the RongIM user name;
                        // otherwise the real name is used in each.
                        if (TextUtils.isEmpty(data.getRealName())) {
                            name.setText(data.getPhone());
                            RxSPTool.putString(getActivity(), Contants.USER_NAME, "" + data.getPhone());
                            userInfo = new UserInfo(data.getId(), data.getPhone(), Uri.parse(headUrl));
                        } else {
                            name.setText(data.getRealName());
                            RxSPTool.putString(getActivity(), Contants.USER_NAME, "" + data.getRealName());
                            userInfo = new UserInfo(data.getId(), data.getRealName(), Uri.parse(headUrl));
                        }
                        // Sets the chat identity to the account id, display name and head URI
                        // chosen above.
                        RongIM.getInstance().setCurrentUserInfo(userInfo);
                        RxSPTool.putString(getActivity(), Contants.USER_PHONE, "" + data.getPhone());

                        //消费券，运费券，余额
                        daodianyouhui.setText("" + data.getDiscountAccount());
                        yunfeika.setText("" + data.getFreightAccount());
                        yue.setText("" + data.getBalanceAccount());

                        //成交
                        sendGood.setText("发货 " + data.getSourceGoodsSuccessCount() + " | 成交 " + data.getOrderTotle());

                        // Car state "2" hides the vehicle card whatever plate data the response
                        // has.
                        if (carAuditState.equals("2")) {
                            myCarInfo.setVisibility(View.GONE);
                        } else {
                            //判断车辆信息是否显示
                            if (!TextUtils.isEmpty(data.getPlateNum())) {
                                // The plate is split after its first character for the two-part
                                // display; for example "ABC123" shows "A" in platNum1 and "BC123"
                                // in platNum2.
                                platNum1.setText(data.getPlateNum().substring(0, 1));
                                platNum2.setText(data.getPlateNum().substring(1, data.getPlateNum().length()));
                                carName.setText(data.getVehicleBrandModel());
                                // carPhotos is a comma-separated list and only the first entry is
                                // shown; for "a.jpg,b.jpg" Glide loads "a.jpg".
                                String carPhotos = "" + data.getCarPhotos();
                                String[] split = carPhotos.split(",");
                                Glide.with(getActivity()).load(split[0]).into(carImg);
                                myCarInfo.setVisibility(View.VISIBLE);
                            } else {
                                myCarInfo.setVisibility(View.GONE);
                            }
                        }


                        //是否显示实名认证
                        if (idCardAuditState.equals("0") && enterpriseAuditState.equals("0")) {
                            shimingrenzheng.setVisibility(View.GONE);
                        } else {
                            shimingrenzheng.setVisibility(View.VISIBLE);

                            // With ID-card "0" and enterprise, say, "1", the prompt asks for
                            // enterprise certification; any other mix, such as ID-card "1", asks
                            // for real-name certification first.
                            if (idCardAuditState.equals("0") && !enterpriseAuditState.equals("0")) {
                                shimingType.setText("企业认证");
                                showType.setImageResource(R.mipmap.company_shenghe);
                            } else {
                                shimingType.setText("实名认证");
                                showType.setImageResource(R.mipmap.shiming);
                            }

                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // Failures only show the exception message; the views keep the values of
                        // the last success.
                        RxToast.error(e.message);
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Profile is refetched for any request and result code, including cancels, and without the
        // login check the other callers make.
        getInfo();
        // An OK result for 1001 opens SaoYiSaoDialoge; its callback repeats the camera check and
        // either requests the permission or starts the scanner again with 1001, so each OK scan
        // can lead into another scan.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            SaoYiSaoDialoge saoYiSaoDialoge = new SaoYiSaoDialoge(getContext(), new MarkFace() {
                @Override
                public void doFace(String s) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CAMERA},
                                1001);
                    } else {
                        startActivityForResult(new Intent(getActivity(), ScanCodeActivity.class), 1001);
                    }
                }
            });
            // Index 0 takes the first constant of PopupAnimation, so the animation depends on that
            // enum's declaration order.
            new XPopup.Builder(getContext())
                    .popupAnimation(PopupAnimation.values()[0])
                    .asCustom(saoYiSaoDialoge)
                    .show();
        }

    }


    @Override
    public void registerRxBus() {
        super.registerRxBus();

        // The bus subscription is passed to addDispose from BaseFragment, so its lifetime follows
        // that class.
        addDispose(RxBus.getDefault().register(Event.class, new Consumer<Event>() {
            @Override
            public void accept(Event event) {
                switch (event.getCode()) {
                    // Code 1101 refetches the profile.
                    case 1101:
                        getInfo();
                        break;
                    // Code 1100 resets the visible fields to placeholder text and zeros, hides the
                    // vehicle card and then calls Tools.LoginOut; the certification prompt and the
                    // audit state fields are left as they were.
                    case 1100:
                        head.setImageResource(R.mipmap.no_head);
                        name.setText("未登录");
                        sendGood.setText("请点击登陆");
                        yue.setText("0");
                        daodianyouhui.setText("0");
                        yunfeika.setText("0");

                        myCarInfo.setVisibility(View.GONE);
                        Tools.LoginOut();
                        break;
                }
            }
        }));

    }
}
