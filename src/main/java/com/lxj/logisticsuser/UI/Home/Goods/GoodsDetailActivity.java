/*
 * Shows one freight listing. initData reads the listing id from the Intent extra
 * Contants.BUNDLE_ID, sets up the title bar and asks the view model for the listing. setDatail
 * fills every view from a GoodDetailBean and keeps that bean in goodDetailBean. onClick uses the
 * stored bean together with detailId and userId to share, report, call, chat, open the publisher's
 * profile or open the route view; most of these actions do nothing while the bean is still null.
 * Reporting, calling and chatting first send a user who is not logged in to LoginActivity, and
 * report posts the chosen reason to ApiService.addReport and shows the result as a toast.
 */
package com.lxj.logisticsuser.UI.Home.Goods;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Home.MatchLinerActivity;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.Utils.DialogFactory;
import com.lxj.logisticsuser.Utils.Dialoge.JuBaoDialoge;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.ShareTools;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.GoodDetailBean;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vondear.rxtool.view.RxToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 货源详情
 */
public class GoodsDetailActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.startName)
    TextView startName;
    @BindView(R.id.startDetail)
    TextView startDetail;
    @BindView(R.id.endName)
    TextView endName;
    @BindView(R.id.endDetail)
    TextView endDetail;
    @BindView(R.id.keep)
    TextView keep;
    @BindView(R.id.getTime)
    TextView getTime;
    @BindView(R.id.carDes)
    TextView carDes;
    @BindView(R.id.goodInfo)
    TextView goodInfo;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.reMark)
    TextView reMark;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.zhiwu)
    TextView zhiwu;
    @BindView(R.id.userType)
    ImageView userType;
    @BindView(R.id.userLevel)
    ImageView userLevel;
    @BindView(R.id.buttonView)
    LinearLayout buttonView;
    @BindView(R.id.sendHead)
    RoundedImageView sendHead;


    /**
     * detailId comes from the launching Intent and is reused in the share URL, the report and the
     * phone call. userId is set from the publisher in setDatail and stays empty until then.
     * goodDetailBean stays null until setDatail runs, which is why the click handlers check it.
     */
    String detailId = "";
    String userId = "";
    GoodDetailBean goodDetailBean;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // If the extra is missing, getStringExtra returns null, so detailId becomes null rather
        // than the empty default.
        detailId = getIntent().getStringExtra(Contants.BUNDLE_ID);
        title.setText("货源详情");
        tvRight.setText("举报");
        tvRight.setTextColor(getResources().getColor(R.color.textColor_Dark));
        ivRight.setImageResource(R.mipmap.jubao);
        // This only requests the listing; the views stay unfilled until setDatail receives a bean.
        viewModel.getGoodDetail(detailId);
    }

    /**
     * The text fields are set before the publisher check. A bean without userInfoModel therefore
     * partly fills the screen, shows an error toast and finishes the activity.
     */
    public void setDatail (GoodDetailBean goodDetailBean) {
        this.goodDetailBean = goodDetailBean;
        startName.setText(goodDetailBean.getStartProvinceName() + "  " + goodDetailBean.getStartCityName() + "  " + goodDetailBean.getStartAreaName());
        startDetail.setText(goodDetailBean.getStartAddress());
        endName.setText(goodDetailBean.getEndProvinceName() + "  " + goodDetailBean.getEndCityName() + "  " + goodDetailBean.getEndAreaName());
        endDetail.setText(goodDetailBean.getEndAddress());
        // The distance comes from the launching Intent's "distance" extra, not from the bean; when
        // that extra is absent or empty, the line is blank.
        keep.setText(!TextUtils.isEmpty(getIntent().getStringExtra("distance")) ? "出发地距您"+ Tools.getKeep(getIntent().getStringExtra("distance")): "");
        // Only the part of the loading day before its first space is kept, so a value like "D T"
        // shows as "D" followed by two spaces and the loading time.
        getTime.setText(goodDetailBean.getTruckLoadingDay().split(" ")[0] + "  " + goodDetailBean.getTruckLoadingTime());
        carDes.setText(goodDetailBean.getMotorcycleLength() + "米 | " + goodDetailBean.getMotorcycleType());
        // If a getter returns null, Java string concatenation prints the word null in this text.
        goodInfo.setText(goodDetailBean.getDescription() + " | " + goodDetailBean.getWeight() + "吨 | " + goodDetailBean.getVolume() + "方");
        //1全部现金 2收货方付 3货到打卡 4回单回款 5在线支付
        switch (goodDetailBean.getPayType()) {
            // Codes outside 1 to 5 match no case, so payType keeps whatever text it already had.
            case "1": {
                payType.setText("全部现金 ");
            }
            break;
            case "2": {
                payType.setText("收货方付 ");
            }
            break;
            case "3": {
                payType.setText("货到打卡 ");
            }
            break;
            case "4": {
                payType.setText("回单回款 ");
            }
            break;
            case "5": {
                payType.setText("在线支付 ");
            }
            break;
        }
        reMark.setText(goodDetailBean.getRemark());
        // The rest of the screen depends on the publisher. Without it the activity shows a toast
        // and closes, and goodDetailBean has already been stored by that point.
        if (goodDetailBean.getUserInfoModel() ==null) {
            RxToast.normal("货源信息异常！");
            finish();
            return;
        }
        // Hides the action buttons when the logged-in account published this listing, so the
        // calling and chatting controls are not offered to the publisher.
        if (AccountHelper.getId().equals(goodDetailBean.getUserInfoModel().getId())) {
            buttonView.setVisibility(View.GONE);
        } else {
            buttonView.setVisibility(View.VISIBLE);
        }
        //1商谈价格 2固定价格
        switch (goodDetailBean.getFreightType()) {
            // Any freightType other than 1 or 2 leaves price unchanged.
            case 1: {
                price.setText("商议");
            }
            break;
            case 2: {
                // The int cast drops the fraction; for example, a freight of 1250.8 shows as
                // "1250".
                price.setText((int)goodDetailBean.getFreight() +"");
            }
            break;
        }
        userId = goodDetailBean.getUserInfoModel().getId();
        // Role 2 shows the vehicle mark and the plate number. Role 3 shows both the company and
        // level marks with the shop name. Any other role hides both marks.
        if (goodDetailBean.getUserInfoModel().getRole() == 2) {
            userType.setVisibility(View.VISIBLE);
            userLevel.setVisibility(View.GONE);
            userType.setImageResource(R.mipmap.car_mark);
            zhiwu.setText("车牌: " + goodDetailBean.getUserInfoModel().getPlateNum());
        } else if (goodDetailBean.getUserInfoModel().getRole() == 3) {
            userLevel.setVisibility(View.VISIBLE);
            userType.setVisibility(View.VISIBLE);
            userType.setImageResource(R.mipmap.qiye_mark);
            userLevel.setImageResource(R.mipmap.vip_leve);
            zhiwu.setText("企业名称:" + goodDetailBean.getUserInfoModel().getShopName());
        } else {
            userLevel.setVisibility(View.GONE);
            userType.setVisibility(View.GONE);
            zhiwu.setText("普通用户");
        }
        GildeHelper.setHead(goodDetailBean.getUserInfoModel().getHeadUrl(),sendHead);
        userName.setText(goodDetailBean.getUserInfoModel().getRealName());
        // The chat name falls back to the phone number when the real name is empty, and an empty
        // head URL becomes an empty Uri. Refreshing the RongIM cache gives chat views this name
        // and avatar for userId.
        UserInfo userinfo = new UserInfo(userId, TextUtils.isEmpty(goodDetailBean.getUserInfoModel().getRealName()) ? goodDetailBean.getUserInfoModel().getPhone() : goodDetailBean.getUserInfoModel().getRealName(), Uri.parse(!TextUtils.isEmpty(goodDetailBean.getUserInfoModel().getHeadUrl()) ? goodDetailBean.getUserInfoModel().getHeadUrl() : ""));
        RongIM.getInstance().refreshUserInfoCache(userinfo);
    }

    @Override
    @OnClick({R.id.tvRight,R.id.ivRight, R.id.userInfo, R.id.callPhone, R.id.loodLoaction, R.id.talk})
    public void onClick(View view) {
        // Sharing is checked before the switch and needs no login. It links
        // Contants.SHARE_GOOD_URL plus detailId and sums up the route, goods, volume and weight.
        if (view.getId() == R.id.ivRight) {
            if (goodDetailBean == null) return;
            ShareTools.shareUrl(this,Contants.SHARE_GOOD_URL + detailId,"货源详情","["+goodDetailBean.getStartCityName() + " - "
                    + goodDetailBean.getEndCityName() + "]\n[" + goodDetailBean.getDescription() + " | " + goodDetailBean.getVolume() + "方 | " + goodDetailBean.getWeight() + "吨]\n在线找车  线上发货","");
        } else
        switch (view.getId()) {
            // Reporting needs only detailId, so unlike the other actions it does not wait for the
            // bean.
            case R.id.tvRight:
                if (!AccountHelper.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // The dialog is built once and reused; its callback passes the chosen text to
                // report.
                if (juBaoDialoge == null) {
                    juBaoDialoge = new JuBaoDialoge(this, new JuBaoDialoge.CallBack() {
                        @Override
                        public void call(String msg) {
                            report(msg);
                        }
                    });
                }
                // Shows the dialog anchored to the report text view.
                new XPopup.Builder(this).atView(tvRight)
                        .asCustom(juBaoDialoge)
                        .show();
                break;
            case R.id.userInfo:
                if (goodDetailBean == null) break;
                // Opens the publisher's profile, passing userId as "id" and the shop name as
                // "des".
                startActivity(new Intent(this, GoodsUserInfoActivity.class).putExtra("id", userId).putExtra("des",goodDetailBean.getUserInfoModel().getShopName()));
                break;
            case R.id.callPhone:
                if (!AccountHelper.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Calls only when a bean and a phone number exist; detailId and the publisher id
                // go to DialogFactory.callPhone along with the number.
                if (goodDetailBean != null && goodDetailBean.getUserInfoModel().getPhone() != null)
                    DialogFactory.callPhone(this, goodDetailBean.getUserInfoModel().getPhone(), detailId,goodDetailBean.getUserInfoModel().getId());
                break;
            case R.id.loodLoaction:
                if (goodDetailBean == null) break;
                // The bean stores coordinates as strings. They are parsed to doubles here and
                // passed as slat/slong for the start and elat/elong for the end.
                startActivity(new Intent(this, MatchLinerActivity.class)
                        .putExtra("slat", Double.parseDouble(goodDetailBean.getStartLatitude()))
                        .putExtra("slong", Double.parseDouble(goodDetailBean.getStartLongitude()))
                        .putExtra("elat", Double.parseDouble(goodDetailBean.getEndLatitude()))
                        .putExtra("elong", Double.parseDouble(goodDetailBean.getEndLongitude()))
                );
                break;
            case R.id.talk:
                if (!AccountHelper.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (goodDetailBean == null) break;
                // Opens a private chat with the publisher by userId, titled with the publisher's
                // real name.
                RongIM.getInstance().startPrivateChat(this, userId, goodDetailBean.getUserInfoModel().getRealName());
                break;
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Created on the first report click and kept for later ones.
     */
    JuBaoDialoge juBaoDialoge;

    /**
     * Sends the report with the current token, the text chosen in the dialog and detailId. Success
     * shows a toast, and failure shows ApiException.message as an error toast.
     */
    private void report(String msg) {
        RetrofitClient.getInstance().create(ApiService.class)
                .addReport(AccountHelper.getToken(),msg,detailId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse luHttpResponse) {
                        RxToast.normal("举报成功");
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
