/*
 * Shows one logistics company's detail page, chosen by the "id" intent extra, and lets the user
 * act on it. initData reads optional route filters from the intent, wires the collapsing toolbar
 * and two lists, and builds the popups. It then fires four independent requests: shop detail,
 * value-added services, routes and recommended shops; the detail response in turn starts the
 * voucher request. Results land in shared fields, chiefly logisticsShopDetailBean, isCollect and
 * couponId, which onClick reads to decide what each tap does, so most buttons do nothing until the
 * detail has arrived. Favouriting and coupon claiming go through network calls that update the
 * same fields and icons on success.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.LinerAdapter;
import com.lxj.logisticsuser.UI.Adapter.TuiJianAdapter;
import com.lxj.logisticsuser.UI.Find.BuyCardDetailActivity;
import com.lxj.logisticsuser.UI.Home.Cars.DriverLoactionInfoActivity;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.UI.Mine.Coupon.CouponUseingActivity;
import com.lxj.logisticsuser.UI.Mine.HistoryCollectActivity;
import com.lxj.logisticsuser.Utils.AppBarStateChangeListener;
import com.lxj.logisticsuser.Utils.DialogFactory;
import com.lxj.logisticsuser.Utils.Dialoge.DetailMoreDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.LinerDetailDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.LinerSmalDetailDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.ServiceDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.ShareDialoge;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.LogisticsDetailViewModel;
import com.lxj.logisticsuser.Weight.LoadingDialoge;
import com.lxj.logisticsuser.bean.CompanyInfoBean;
import com.lxj.logisticsuser.bean.CouponBean;
import com.lxj.logisticsuser.bean.FreightCardBean;
import com.lxj.logisticsuser.bean.IncrementDetailBean;
import com.lxj.logisticsuser.bean.LogisticsRouteLinerBean;
import com.lxj.logisticsuser.bean.LogisticsShopDetailBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vondear.rxtool.view.RxToast;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for a single logistics shop; the layout comes from initContentView and the view model
 * from initViewModel, both used by BaseActivity.
 */
public class LogisticsDetailActivity extends BaseActivity<LogisticsDetailViewModel> {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more)
    ImageView more;//更多
    @BindView(R.id.share)
    ImageView share;//分享
    @BindView(R.id.shoucang)
    ImageView shoucang;//收藏
    @BindView(R.id.tl_title)
    Toolbar tl_title;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Favourite flag as the server reports it: 0 is treated as "already collected" everywhere
     * here, so a tap with 0 removes the favourite and a successful add sets it back to 0; any
     * other value means not collected.
     */
    int isCollect=0;
    @Override
    @OnClick({R.id.share, R.id.imCall, R.id.more, R.id.callPhone, R.id.address, R.id.lookAll, R.id.evaluate, R.id.shoucang, R.id.info, R.id.linerNumber,R.id.lingqu,R.id.sendGood,R.id.freightState})
    public void onClick(View view) {
        // Until getDetail has stored the bean, only info, shoucang, lookAll, more and share are
        // allowed through, because they use only id or prebuilt dialogs; every other case would
        // dereference the null bean.
        if(logisticsShopDetailBean==null&&view.getId()!=R.id.info&&view.getId()!=R.id.shoucang&&view.getId()!=R.id.lookAll&&view.getId()!=R.id.more&&view.getId()!=R.id.share){
            return;
        }
        switch (view.getId()) {
            case R.id.sendGood:
                //发货
                if(!AccountHelper.isLogin()){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // The button label doubles as state: getDetail sets "直接发货" only when isOnlineSend
                // is 2, so changing that text in one place without the other changes what this tap
                // does.
                if(sendGood.getText().toString().equals("直接发货")){
                    // Passes shop id, logo, name and ship value to the booking screen under the
                    // keys it reads.
                    startActivity(new Intent(this,AppointActivity.class).putExtra("id",logisticsShopDetailBean.getId()).putExtra("head",logisticsShopDetailBean.getLogo()).putExtra("name",logisticsShopDetailBean.getName()).putExtra("ship",logisticsShopDetailBean.getShip()));
                }else{
                    // Any other label means the shop does not take online orders, so the tap dials
                    // the shop phone instead.
                    DialogFactory.callPhone(this,logisticsShopDetailBean.getPhone(),"","");
                }
                break;
            case R.id.lingqu:
                //领取优惠券
                if(!AccountHelper.isLogin()){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // discountDraw 0 means the coupon is already held, so the tap opens the coupon-use
                // list; otherwise it claims the coupon whose id getDaiJinQuan stored.
                if(logisticsShopDetailBean.getDiscountDraw()==0){
                    startActivity(new Intent(this, CouponUseingActivity.class));
                }else{
                    getCoupon();
                }
                break;
            case R.id.address:
                //地址定位
                startActivity(new Intent(this,DriverLoactionInfoActivity.class)
                        .putExtra("latitude",logisticsShopDetailBean.getLatitude())
                        .putExtra("type","3")
                        .putExtra("longitude",logisticsShopDetailBean.getLongitude())
                        .putExtra("address",logisticsShopDetailBean.getName()));
                break;
            case R.id.callPhone:
                // Calling the shop is limited to logged-in users, unlike the address view above.
                if(!AccountHelper.isLogin()){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                //打电话
                DialogFactory.callPhone(this,logisticsShopDetailBean.getPhone(),"","");
                break;
            case R.id.freightState:
                //查看卡券
                FreightCardBean freightCardBean=new FreightCardBean();
                freightCardBean.setAmount(logisticsShopDetailBean.getFreightCard().getAmount());
                freightCardBean.setReceiptsAmount(logisticsShopDetailBean.getFreightCard().getReceiptsAmount());
                freightCardBean.setId(logisticsShopDetailBean.getFreightCard().getId());
                freightCardBean.setShopId(logisticsShopDetailBean.getId());
                LogisticsShopDetailBean shopDetailBean=new LogisticsShopDetailBean();
                shopDetailBean.setLogo(logisticsShopDetailBean.getLogo());
                shopDetailBean.setName(logisticsShopDetailBean.getName());
                shopDetailBean.setAddress(logisticsShopDetailBean.getAddress());
                shopDetailBean.setPhone(logisticsShopDetailBean.getPhone());
                freightCardBean.setShopModel(shopDetailBean);
                startActivity(new Intent(this, BuyCardDetailActivity.class).putExtra("info",freightCardBean));
                break;
            case R.id.linerNumber:
                // The full route list is keyed by the same shop id this screen was opened with,
                // plus the name for its title.
                startActivity(new Intent(this, CompanyLinerActivity.class).putExtra("id", id).putExtra("name",logisticsShopDetailBean.getName()));
                break;
            case R.id.info:
                startActivity(new Intent(this, LogisticsDetailInfoActivity.class).putExtra("id", id));
                break;
            case R.id.shoucang:
                // With isCollect 0 (collected) the tap removes the favourite; the icon and flag
                // change only once the server call succeeds.
                if(isCollect==0){
                    cancleCollect();
                }else{
                    Collect();
                }
                break;
            case R.id.evaluate:
                // Reviews and chat are offered only when isClaim is 1; other shops show a toast
                // instead.
                if(logisticsShopDetailBean.getIsClaim()==1){
                    startActivity(new Intent(this, EvaluateListActivity.class).putExtra("id", id));
                }else{
                    RxToast.info("该公司无法评价");
                }
                break;
            case R.id.lookAll:
                // The service popup is anchored to the top view and switches the status bar to
                // dark text while it is shown, restoring light text on dismiss to match the
                // transparent header.
                new XPopup.Builder(this)
                        .atView(top)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow() {
                                ImmersionBar.with(LogisticsDetailActivity.this).statusBarDarkFont(true).init();
                            }
                            @Override
                            public void onDismiss() {
                                ImmersionBar.with(LogisticsDetailActivity.this).statusBarDarkFont(false).init();
                            }
                        })
                        .asCustom(serviceDialoge)
                        .show();
                break;
            case R.id.imCall:
                //融云
                if(!AccountHelper.isLogin()){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if(logisticsShopDetailBean.getIsClaim()==1){
                    // Opens a private RongIM chat using the shop id as the target id and the shop
                    // name as the title.
                    RongIM.getInstance().startPrivateChat(this, logisticsShopDetailBean.getId(), logisticsShopDetailBean.getName());
                }else{
                    RxToast.info("未开通在线咨询");
                }
                break;
            case R.id.more:
                //更多
                new XPopup.Builder(this)
                        .atView(more)
                        .asCustom(detailMoreDialoge)
                        .show();

                break;
            case R.id.share:
                //分享
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.values()[0])
                        .asCustom(shareDialoge)
                        .show();

                break;
            default:
                break;
        }
    }


    @BindView(R.id.top)
    View top;
    @BindView(R.id.bannerDetail)
    Banner bannerDetail;
    @BindView(R.id.quanHead)
    RoundedImageView quanHead;//代金券
    @BindView(R.id.quanName)
    TextView quanName;
    @BindView(R.id.quanMan)
    TextView quanMan;
    @BindView(R.id.quanNumber)
    TextView quanNumber;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.level)
    ImageView level;//图标
    @BindView(R.id.shopid)
    TextView shopid;//店铺编号
    @BindView(R.id.head)
    RoundedImageView head;//店铺头像
    @BindView(R.id.companyName)
    TextView companyName;//名字
    @BindView(R.id.xianchang)
    TextView xianchang;//现场照片
    @BindView(R.id.baozhengjin)
    TextView baozhengjin;//保证金
    @BindView(R.id.yinyezhizhao)
    TextView yinyezhizhao;//营业执照
    @BindView(R.id.yunshuxuke)
    TextView yunshuxuke;//运输许可证
    @BindView(R.id.freightState)
    LinearLayout freightState;//运力卡
    @BindView(R.id.sendGood)
    Button sendGood;//发货
    @BindView(R.id.sendInfo)
    LinearLayout sendInfo;//发货说明
    @BindView(R.id.baozhang)
    LinearLayout baozhang;
    @BindView(R.id.baozhangtext)
    TextView baozhangtext;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.pinglun)
    TextView pinglun;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linerNumber)
    TextView linerNumber;//查看更多路线
    @BindView(R.id.tuijianLiner)
    LinearLayout tuijianLiner;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.recyclerViewTuiJian)
    RecyclerView recyclerViewTuiJian;
    @BindView(R.id.haveDaiJinQuan)
    LinearLayout haveDaiJinQuan;//代金券
    @BindView(R.id.showIng)
    ImageView showIng;
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.tab3)
    TextView tab3;
    @BindView(R.id.youhuiShow)
    RelativeLayout youhuiShow;
    @BindView(R.id.youhuiNumber)
    TextView youhuiNumber;
    @BindView(R.id.lingqu)
    Button lingqu;//领取
    @BindView(R.id.callPhone)
    LinearLayout callPhone;//拨打电话
    @BindView(R.id.lookAll)
    TextView lookAll;

    /**
     * Shop id from the intent; every request and the favourite calls send it, and getStringExtra
     * can leave it null when the extra is absent.
     */
    String id="";
    /**
     * Shown only around the route request in getLinerList.
     */
    LoadingDialoge loadingDialoge;
    /**
     * Route filters default to empty strings and are replaced only by non-empty intent extras, so
     * the route and detail requests never receive null for them.
     */
    String startId="";//开始地点id
    String endId="";//结束地点id
    String sname="";//开始地点
    String ename="";//结束地点
    /**
     * Id of the first voucher returned by getDaiJinQuan; it stays empty until that request returns
     * at least one coupon, and getCoupon sends whatever it holds.
     */
    String couponId="";
    LinerAdapter linerAdapter;
    TuiJianAdapter tuiJianAdapter;
    DetailMoreDialoge detailMoreDialoge;
    LinerDetailDialoge linerDetailDialoge;
    LinerSmalDetailDialoge linerSmallDetailDialoge;
    ShareDialoge shareDialoge;
    ServiceDialoge serviceDialoge;
    /**
     * Shop detail from getDetail; null until that response arrives, which onClick and the toolbar
     * listener both check.
     */
    LogisticsShopDetailBean logisticsShopDetailBean;
    @Override
    public LogisticsDetailViewModel initViewModel() {
        return new LogisticsDetailViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        loadingDialoge=new LoadingDialoge(this);
        id=getIntent().getStringExtra("id");
        if(!TextUtils.isEmpty(getIntent().getStringExtra("start"))){
            startId=getIntent().getStringExtra("start");
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("end"))){
            endId=getIntent().getStringExtra("end");
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("ename"))){
            ename=getIntent().getStringExtra("ename");
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("sname"))){
            sname=getIntent().getStringExtra("sname");
        }
        // Recolours the toolbar as the header collapses. Expanded uses white icons on a
        // transparent bar and no title; collapsed uses black icons on white with the shop name
        // once loaded. The in-between state only clears the title and background and keeps the
        // icons from the previous state.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    title.setText("");
                    tl_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                    back.setImageResource(R.mipmap.detail_back);
                    more.setImageResource(R.mipmap.detail_more);
                    share.setImageResource(R.mipmap.share_right);
                    // The star icon follows isCollect in both states, so the same 0 = collected
                    // rule applies here.
                    if(isCollect==0){
                        shoucang.setImageResource(R.mipmap.yishoucang11);
                    }else{
                        shoucang.setImageResource(R.mipmap.shoucang_white);
                    }

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tl_title.setBackgroundColor(getResources().getColor(R.color.white));
                    back.setImageResource(R.mipmap.back_black);
                    more.setImageResource(R.mipmap.more_black);
                    share.setImageResource(R.mipmap.share_right_black);
                    if(logisticsShopDetailBean!=null){
                        title.setText(logisticsShopDetailBean.getName());
                        title.setTextColor(getResources().getColor(R.color.textColor_333333));
                    }
                    if(isCollect==0){
                        shoucang.setImageResource(R.mipmap.yishoucang11);
                    }else{
                        shoucang.setImageResource(R.mipmap.shoucang11);
                    }
                } else {
                    //中间状态
                    title.setText("");
                    tl_title.setBackgroundColor(getResources().getColor(R.color.transparent));

                }
            }
        });

        // Vertical list of this shop's routes; items open a route dialog through showLinerDialoge.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        linerAdapter=new LinerAdapter();
        recyclerView.setAdapter(linerAdapter);


        // Horizontal strip of recommended shops filled by getTuijian.
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTuiJian.setLayoutManager(manager);
        tuiJianAdapter=new TuiJianAdapter(this);
        recyclerViewTuiJian.setAdapter(tuiJianAdapter);

        tuiJianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens another instance of this activity for the tapped shop, passing only its
                // id, so that page has no start, end or city filters.
                startActivity(new Intent(LogisticsDetailActivity.this, LogisticsDetailActivity.class).putExtra("id",tuiJianAdapter.getData().get(position).getId()));
            }
        });

        linerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               showLinerDialoge(position);
            }
        });
        initDialge();

        // These four requests run independently and can complete in any order; getDetail alone
        // chains the voucher request.
        getDetail();
        getIncrementDetail();
        getLinerList();
        getTuijian();
    }

    /**
     * Loads up to ten recommended shops (page size "10", page "1") for this shop id; the section
     * stays visible only when at least one shop comes back and is hidden for null or empty data.
     */
    private void getTuijian() {
        RetrofitClient.getInstance().create(ApiService.class).getRecommendShopPage(AccountHelper.getToken(),"10","1",id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<CompanyInfoBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<CompanyInfoBean>> response) {
                        List<CompanyInfoBean> dataBeans=response.getData();
                        if(dataBeans!=null&&dataBeans.size()>0){
                            tuiJianAdapter.setNewData(dataBeans);
                            tuijianLiner.setVisibility(View.VISIBLE);
                        }else{
                            tuijianLiner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });

    }

    /**
     * Picks the dialog by how complete the route's unload shop data is: if any of phone, name or
     * address is empty, the small dialog is used; only when all three are present does the full
     * dialog open. A new dialog is built on each tap.
     */
    private void showLinerDialoge(int position) {
        LogisticsRouteLinerBean item=linerAdapter.getData().get(position);
        if(TextUtils.isEmpty(item.getUnloadShopPhone())||TextUtils.isEmpty(item.getUnloadShopName())||TextUtils.isEmpty(item.getUnloadShopAddress())){
            linerSmallDetailDialoge=new LinerSmalDetailDialoge(this,item);
            new XPopup.Builder(LogisticsDetailActivity.this)
                    .popupAnimation(PopupAnimation.values()[0])
                    .asCustom(linerSmallDetailDialoge)
                    .show();
        }else{
            linerDetailDialoge=new LinerDetailDialoge(this,item);
            new XPopup.Builder(LogisticsDetailActivity.this)
                    .popupAnimation(PopupAnimation.values()[0])
                    .asCustom(linerDetailDialoge)
                    .show();
        }
    }


    /**
     * Loads up to 100 routes in one page, filtered by the start and end ids, the two city names
     * and the shop id; the loading dialog is dismissed on both success and error.
     */
    private void getLinerList() {
        loadingDialoge.show();
        RetrofitClient.getInstance().create(ApiService.class).logisticsRoutePages(AccountHelper.getToken(),"100","1",startId,endId,sname,ename,id,"")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<LogisticsRouteLinerBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<LogisticsRouteLinerBean>> response) {
                        loadingDialoge.dismiss();
                        List<LogisticsRouteLinerBean> newData=response.getData();
                        // A null list is replaced by an empty one so the size checks and the share
                        // message below work unchanged.
                        if(newData==null){
                            newData=new ArrayList<>();
                        }
                        // Lists longer than six are cut to their first five entries; six or fewer
                        // are shown whole. For example 8 routes show 5, while exactly 6 show all
                        // 6.
                        if(newData.size()>6){
                            List<LogisticsRouteLinerBean> newDataShow=new ArrayList<>();
                            for (int i = 0; i < 5; i++) {
                                newDataShow.add(newData.get(i));
                            }
                            linerAdapter.setNewData(newDataShow);
                        }else{
                            linerAdapter.setNewData(newData);
                        }
                        if(newData.size()==0){
                            // The share text uses the first route's start and end city names, for
                            // instance a first route from A to B gives "[A - B]" as its first
                            // line; with no routes a generic placeholder is used.
                            shareDialoge.setMessage("[ "+"多种线路"+" ]\n自备车辆 特快专线 整车零担 天天往返");
                        }else{
                            String message="["+newData.get(0).getStartCityName()+" - "+newData.get(0).getEndCityName()+"]\n自备车辆 特快专线 整车零担 天天往返";
                            shareDialoge.setMessage(message);
                        }

                        // The route section is hidden when the adapter ended up with no items.
                        if(linerAdapter.getData().size()==0){
                            linerView.setVisibility(View.GONE);
                        }else{
                            linerView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        loadingDialoge.dismiss();
                    }
                });
    }

    @BindView(R.id.linerView)
    LinearLayout linerView;

    /**
     * Loads the shop's value-added service flags and hands them to the service popup; each flag
     * equal to 0 switches its icon to the matching drawable, and any other value leaves the icon
     * as the layout defines it.
     */
    private void getIncrementDetail() {
        RetrofitClient.getInstance().create(ApiService.class).getsLogisticsShopAppreciationInfoById(AccountHelper.getToken(),id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<IncrementDetailBean>() {
                    @Override
                    protected void LonNext(LUHttpResponse<IncrementDetailBean> response) {
                        IncrementDetailBean incrementDetailBean=response.getData();
                        if(incrementDetailBean!=null){
                            serviceDialoge.setDetail(incrementDetailBean);
                            if(incrementDetailBean.getFulltime()==0){
                                ser1.setImageResource(R.mipmap.ser1);
                            }
                            if(incrementDetailBean.getInsurance()==0){
                                ser2.setImageResource(R.mipmap.ser2);
                            }
                            if(incrementDetailBean.getMajor()==0){
                                ser3.setImageResource(R.mipmap.ser3);
                            }
                            if(incrementDetailBean.getDelivery()==0){
                                ser4.setImageResource(R.mipmap.ser4);
                            }
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    @BindView(R.id.ser1)
    ImageView ser1;

    @BindView(R.id.ser2)
    ImageView ser2;

    @BindView(R.id.ser3)
    ImageView ser3;

    @BindView(R.id.ser4)
    ImageView ser4;

    /**
     * Fetches the shop detail with the city names and binds it to the whole page. The response is
     * stored in the shared field first, because the toolbar listener, onClick and getDaiJinQuan
     * all read it afterwards.
     */
    private void getDetail() {
        RetrofitClient.getInstance().create(ApiService.class).getsLogisticsShopById(AccountHelper.getToken(),id,sname,ename)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<LogisticsShopDetailBean>() {
                    @Override
                    protected void LonNext(LUHttpResponse<LogisticsShopDetailBean> response) {
                        try{
                            logisticsShopDetailBean=response.getData();
                            // The server value seeds isCollect, which decides the white star icon
                            // used while the header is expanded.
                            isCollect=logisticsShopDetailBean.getIsCollect();
                            if(isCollect==0){
                                shoucang.setImageResource(R.mipmap.yishoucang11);
                            }else{
                                shoucang.setImageResource(R.mipmap.shoucang_white);
                            }
                            shareDialoge.setTitle(logisticsShopDetailBean.getName());
                            name.setText(logisticsShopDetailBean.getName());
                            // Level 0 hides the badge, 1 shows top_2 and 2 shows top_1; any other
                            // value leaves the badge as it was.
                            if(logisticsShopDetailBean.getLevel()==0){
                                level.setVisibility(View.GONE);
                            }else if(logisticsShopDetailBean.getLevel()==1){
                                level.setVisibility(View.VISIBLE);
                                level.setImageResource(R.mipmap.top_2);
                            }else if(logisticsShopDetailBean.getLevel()==2){
                                level.setVisibility(View.VISIBLE);
                                level.setImageResource(R.mipmap.top_1);
                            }
                            linerNumber.setText("查看"+logisticsShopDetailBean.getRoutes()+"条线路");

                            // imgLives is a comma-separated list of image URLs; the first one also
                            // becomes the fallback image and the share image, and all of them feed
                            // the banner.
                            if(!TextUtils.isEmpty(logisticsShopDetailBean.getImgLives())){
                                String[] array=logisticsShopDetailBean.getImgLives().split(",");
                                GildeHelper.setImageDetail(array[0],showIng);
                                List<String> listO=new ArrayList<>();
                                for (int i = 0; i <  array.length; i++) {
                                    listO.add(array[i]);
                                }
                                shareDialoge.setImgUrl(array[0]);
                                bannerDetail.setImageLoader(new MyLoader());
                                //设置图片集合
                                bannerDetail.setImages(listO);
                                //设置轮播间隔并开启自动轮播
                                bannerDetail.setDelayTime(3000);
                                bannerDetail.isAutoPlay(true);
                                bannerDetail.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        Tools.showImgeList(LogisticsDetailActivity.this,showIng, position, listO, showIng);
                                    }
                                });
                                //banner设置方法全部调用完毕时最后调用
                                bannerDetail.start();
                                bannerDetail.setVisibility(View.VISIBLE);
                                showIng.setVisibility(View.GONE);
                            }else{
                                bannerDetail.setVisibility(View.GONE);
                                showIng.setVisibility(View.VISIBLE);
                            }


                            // Shops without an index number show "未认领" in place of the company
                            // number.
                            shopid.setText("——  公司编号："+(TextUtils.isEmpty(logisticsShopDetailBean.getIndexNo())?"未认领":logisticsShopDetailBean.getIndexNo())+"  ——");
                            // Refreshes the cached chat profile for this shop id, passing an empty
                            // string when the logo is null.
                            Tools.refreshUserInfoCache(logisticsShopDetailBean.getId(),logisticsShopDetailBean.getName(),logisticsShopDetailBean.getLogo()!=null?logisticsShopDetailBean.getLogo():"");
                            // Each certification row shows a coloured icon and blue text when
                            // present and a grey icon with grey text otherwise: localeAuth 2 for
                            // site photos, a non-zero deposit, and non-empty business and
                            // transport licences.
                            if(logisticsShopDetailBean.getLocaleAuth()==2){
                                Drawable drawable=getResources().getDrawable(R.mipmap.detail_live);
                                drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                xianchang.setCompoundDrawables(drawable,null,null,null);
                                xianchang.setTextColor(getResources().getColor(R.color.button_blue));
                            }else{
                                Drawable drawable=getResources().getDrawable(R.mipmap.detail_live_hui);
                                drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                xianchang.setCompoundDrawables(drawable,null,null,null);
                                xianchang.setTextColor(getResources().getColor(R.color.textColor_999999));
                            }
                            if(logisticsShopDetailBean.getDepositAmount()==0.00){
                                baozhang.setVisibility(View.GONE);
                                Drawable drawable=getResources().getDrawable(R.mipmap.detail_money_hui);
                                drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                baozhengjin.setCompoundDrawables(drawable,null,null,null);
                                baozhengjin.setTextColor(getResources().getColor(R.color.textColor_999999));
                            }else{
                                baozhang.setVisibility(View.VISIBLE);
                                // The deposit amount is printed as the double's string form inside
                                // the label.
                                baozhangtext.setText("已缴纳诚信保证金¥"+logisticsShopDetailBean.getDepositAmount()+"元");
                                Drawable drawable=getResources().getDrawable(R.mipmap.detail_money);
                                drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                baozhengjin.setCompoundDrawables(drawable,null,null,null);
                                baozhengjin.setTextColor(getResources().getColor(R.color.button_blue));
                            }
                            if(!TextUtils.isEmpty(logisticsShopDetailBean.getBusinessLicense())){
                                Drawable drawable=getResources().getDrawable(R.mipmap.detail_card);
                                drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                yinyezhizhao.setCompoundDrawables(drawable,null,null,null);
                                yinyezhizhao.setTextColor(getResources().getColor(R.color.button_blue));
                            }else{
                                Drawable drawable=getResources().getDrawable(R.mipmap.detail_card_hui);
                                drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                yinyezhizhao.setCompoundDrawables(drawable,null,null,null);
                                yinyezhizhao.setTextColor(getResources().getColor(R.color.textColor_999999));
                            }
                            if(!TextUtils.isEmpty(logisticsShopDetailBean.getTransportLicense())){
                                Drawable drawable=getResources().getDrawable(R.mipmap.detail_code);
                                drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                yunshuxuke.setCompoundDrawables(drawable,null,null,null);
                                yunshuxuke.setTextColor(getResources().getColor(R.color.button_blue));
                            }else{
                                Drawable drawable=getResources().getDrawable(R.mipmap.detail_code_hui);
                                drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                yunshuxuke.setCompoundDrawables(drawable,null,null,null);
                                yunshuxuke.setTextColor(getResources().getColor(R.color.textColor_999999));
                            }

                            // The average rating is rounded to one decimal with HALF_UP for
                            // display, and the tag below uses the raw value. For example 4.46
                            // shows "4.5" but gets " 很好 ", since 4.46 is not above 4.5.
                            BigDecimal bigDecimal=new BigDecimal(logisticsShopDetailBean.getCommonStar());
                            number.setText(""+bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
                            if(logisticsShopDetailBean.getCommonStar()>4.5){
                                tag.setText("非常好");
                            }else if(logisticsShopDetailBean.getCommonStar()<=4.5&&logisticsShopDetailBean.getCommonStar()>3){
                                tag.setText(" 很好 ");
                            }else{
                                tag.setText("努力中");
                            }
                            if(TextUtils.isEmpty(logisticsShopDetailBean.getCommonContent())){
                                des.setText("还没有人评价呢!");
                            }else{
                                des.setText(logisticsShopDetailBean.getCommonContent());
                            }
                            pinglun.setText(logisticsShopDetailBean.getCommonCount()+"条评论   "+logisticsShopDetailBean.getGoodCommonCounts()+"条好评");
                            address.setText(logisticsShopDetailBean.getAddress());
                            tab1.setText(logisticsShopDetailBean.getManjianstr());
                            tab2.setText("领券"+logisticsShopDetailBean.getDaodianstr());
                            tab3.setText(logisticsShopDetailBean.getShoudanstr());
                            // Counts how many of the three offer strings are non-empty, e.g.
                            // full-reduction and first-order texts present with no in-store text
                            // gives 2; the offer row is hidden when the count is 0. Empty tabs are
                            // only left as they are, never hidden here.
                            int number=0;
                            if(!TextUtils.isEmpty(logisticsShopDetailBean.getManjianstr())){
                                tab1.setVisibility(View.VISIBLE);
                                number++;
                            }
                            if(!TextUtils.isEmpty(logisticsShopDetailBean.getDaodianstr())){
                                tab2.setVisibility(View.VISIBLE);
                                number++;
                            }
                            if(!TextUtils.isEmpty(logisticsShopDetailBean.getShoudanstr())){
                                tab3.setVisibility(View.VISIBLE);
                                number++;
                            }
                            youhuiNumber.setText(number+"个优惠");
                            if(number==0){
                                youhuiShow.setVisibility(View.GONE);
                            }else{
                                youhuiShow.setVisibility(View.VISIBLE);
                            }

                            // The claim button's label follows discountDraw with the same 0 =
                            // already held rule that onClick uses.
                            if(logisticsShopDetailBean.getDiscountDraw()==0){
                                lingqu.setText("去使用");
                            }else{
                                lingqu.setText("领取");
                            }
                            // freightState 1 reveals the freight card entry and fills its name and
                            // logo; onClick reads the card from the bean when that entry is
                            // tapped.
                            if(logisticsShopDetailBean.getFreightState()==1){//运力卡
                                freightState.setVisibility(View.VISIBLE);
                                companyName.setText(logisticsShopDetailBean.getName());
                                GildeHelper.setHead(logisticsShopDetailBean.getLogo(),head);
                            }else{
                                freightState.setVisibility(View.GONE);
                            }
                            // isOnlineSend 2 labels the button for direct booking and shows the
                            // sending notes; otherwise the button becomes a phone call and the
                            // separate call row is hidden, so calling happens only through that
                            // button.
                            if(logisticsShopDetailBean.getIsOnlineSend()==2){//是否帮助发货
                                sendGood.setText("直接发货");
                                sendInfo.setVisibility(View.VISIBLE);
                            }else{
                                sendGood.setText("拨打电话");
                                callPhone.setVisibility(View.GONE);
                                sendInfo.setVisibility(View.GONE);
                            }
                            // Started only after the bean is stored, because the voucher callback
                            // reads the shop logo and name from it.
                            getDaiJinQuan();
                        }catch (Exception e){

                        }

                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }


    /**
     * Requests this shop's vouchers (page size "100", page "1", with the last argument "1") and
     * shows only the first one; its id becomes couponId for getCoupon. Errors are ignored and
     * leave the section as it was.
     */
    private void getDaiJinQuan() {
        RetrofitClient.getInstance().create(ApiService.class).getDiscountkDaoDianPage(AccountHelper.getToken(),id,"100","1","1")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<CouponBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<CouponBean>> response) {
                        List<CouponBean> data=response.getData();
                        if(data!=null&&data.size()>0){
                            haveDaiJinQuan.setVisibility(View.VISIBLE);
                            couponId=data.get(0).getId();
                            GildeHelper.setCompanyLogo(logisticsShopDetailBean.getLogo(),quanHead);
                            quanName.setText(logisticsShopDetailBean.getName());
                            quanMan.setText("满"+data.get(0).getExpenseAmount()+"可用");
                            quanNumber.setText(""+data.get(0).getAmount());
                        }else{
                            haveDaiJinQuan.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {

                    }
                });
    }



    /**
     * Builds the three popups once and wires the more-menu buttons; every menu action dismisses
     * the menu after it runs, and the actions that need an account open the login screen instead
     * when there is no session.
     */
    private void initDialge() {
        detailMoreDialoge=new DetailMoreDialoge(this);
        //回到首页
        detailMoreDialoge.findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LogisticsDetailActivity.this, MainActivity.class));
                detailMoreDialoge.dismiss();
            }
        });
        //消息
        detailMoreDialoge.findViewById(R.id.message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!AccountHelper.isLogin()){
                    startActivity(new Intent(LogisticsDetailActivity.this, LoginActivity.class));
                }else{
                    //融云
                    Map<String, Boolean> supportedConversations = new HashMap<>();
                    supportedConversations.put(Conversation.ConversationType.PRIVATE.getName(), false);//私聊会话，false 单独显示
                    supportedConversations.put(Conversation.ConversationType.GROUP.getName(), false);//群聊会话，false 单独显示
                    RongIM.getInstance().startConversationList(LogisticsDetailActivity.this, supportedConversations);
                }
                detailMoreDialoge.dismiss();
            }
        });
        //历史
        detailMoreDialoge.findViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!AccountHelper.isLogin()){
                    startActivity(new Intent(LogisticsDetailActivity.this, LoginActivity.class));
                }else{
                    //历史收藏
                    startActivity(new Intent(LogisticsDetailActivity.this, HistoryCollectActivity.class));
                }
                detailMoreDialoge.dismiss();
            }
        });
        detailMoreDialoge.findViewById(R.id.ronge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!AccountHelper.isLogin()){
                    startActivity(new Intent(LogisticsDetailActivity.this, LoginActivity.class));
                }else{
                    RxToast.info("敬请期待");
                }
                detailMoreDialoge.dismiss();
            }
        });


        // The share popup receives the shop id at construction; its title, message and image are
        // filled in later by getDetail and getLinerList.
        shareDialoge=new ShareDialoge(this,id);
        shareDialoge.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialoge.dismiss();
            }
        });


        serviceDialoge=new ServiceDialoge(this);
    }

    /**
     * Removes the favourite for this id with type "1"; on success it sets isCollect to 1 (not
     * collected) and shows the collapsed-style star.
     */
    private void cancleCollect(){
        RetrofitClient.getInstance().create(ApiService.class).collectDel(AccountHelper.getToken(),id,"1")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.normal("取消收藏成功");
                        isCollect=1;
                        shoucang.setImageResource(R.mipmap.shoucang11);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Adds the favourite for this id with type "1"; on success isCollect becomes 0, the value this
     * screen treats as collected.
     */
    private void Collect(){
        RetrofitClient.getInstance().create(ApiService.class).collectAdd(AccountHelper.getToken(),id,"1")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        isCollect=0;
                        shoucang.setImageResource(R.mipmap.yishoucang11);
                        RxToast.normal("收藏成功");
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });

    }

    @Override
    public int initContentView() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    public boolean isDark() {
        return true;
    }


    @Override
    protected boolean useEventBus() {
        return false;
    }





    /**
     * Banner image loader that turns each path into a string with path+"" and loads it through
     * GildeHelper, so a null path becomes the text "null".
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            GildeHelper.setImageDetail(path+"",imageView);
        }
    }

    /**
     * Claims the voucher stored in couponId; on success discountDraw is set to 0 in the bean, so
     * the next tap on the same button opens the coupon-use list rather than claiming again.
     */
    private void getCoupon(){
        RetrofitClient.getInstance().create(ApiService.class).getDiscountInfo(AccountHelper.getToken(),couponId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        logisticsShopDetailBean.setDiscountDraw(0);
                        RxToast.normal("领取成功");
                        lingqu.setText("去使用");
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
}
