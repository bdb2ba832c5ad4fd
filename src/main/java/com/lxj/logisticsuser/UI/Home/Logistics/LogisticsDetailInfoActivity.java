/*
 * Shows one logistics company's detail page. initData reads the "id" extra, sets the title and
 * calls getDetail. getDetail requests that company with the account token, runs the result through
 * the RxUtils thread and error transformers, then fills the views in LonNext or shows a toast in
 * LonError. The response bean is kept in a field so later clicks on the phone and landline views
 * can dial its numbers. Four badge views get a blue or a grey icon and text colour depending on
 * fields of that response.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.LogisticsShopDetailBean;
import com.vondear.rxtool.view.RxToast;

import java.math.BigDecimal;

public class LogisticsDetailInfoActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.xianchang)
    TextView xianchang;
    @BindView(R.id.baozhengjin)
    TextView baozhengjin;
    @BindView(R.id.yinyezhizhao)
    TextView yinyezhizhao;
    @BindView(R.id.yunshuxuke)
    TextView yunshuxuke;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.star)
    TextView star;
    @BindView(R.id.commentNumber)
    TextView commentNumber;
    @BindView(R.id.loaction)
    TextView loaction;
    @BindView(R.id.liners)
    TextView liners;
    @BindView(R.id.cars)
    TextView cars;
    @BindView(R.id.wangdian)
    TextView wangdian;
    @BindView(R.id.ship)
    TextView ship;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.zuoji)
    TextView zuoji;
    @BindView(R.id.dizhi)
    TextView dizhi;
    @BindView(R.id.about)
    TextView about;
    @BindView(R.id.yingyezhizhao)
    ImageView yingyezhizhao;
    @BindView(R.id.yunshuxukeimg)
    ImageView yunshuxukeimg;
    @BindView(R.id.title)
    TextView title;
    /**
     * Starts as "" and is replaced by the "id" intent extra in initData, which is null when the
     * extra is absent; getDetail sends it as the company key.
     */
    String id = "";
    /**
     * Stays null until the first successful response, so onClick must check it before dialing.
     */
    LogisticsShopDetailBean logisticsShopDetailBean;
    /**
     * Set together with transportLicense from the response and passed to GildeHelper to load into
     * the two license image views.
     */
    String businessLicense = "";
    String transportLicense = "";

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_logistics_detail_info;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before getDetail, because the request reads this field.
        id = getIntent().getStringExtra("id");
        title.setText("公司详情");
        getDetail();
    }

    private void getDetail() {
        // Asynchronous: initData returns before any view is filled, and the views keep their
        // layout content until LonNext runs.
        RetrofitClient.getInstance().create(ApiService.class).getsLogisticsShopById(AccountHelper.getToken(),id)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<LogisticsShopDetailBean>() {
                    @Override
                    protected void LonNext(LUHttpResponse<LogisticsShopDetailBean> response) {
                        // Replaces any earlier bean, so the phone and landline clicks always use
                        // the latest response.
                        logisticsShopDetailBean = response.getData();
                        // Rounds the rating to one decimal with HALF_UP, so 4.25 shows as "4.3"
                        // and 4 shows as "4.0", since doubleValue() keeps the ".0" when turned
                        // into text.
                        BigDecimal bigDecimal = new BigDecimal(logisticsShopDetailBean.getCommonStar());
                        star.setText(bigDecimal.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue()+"");
                        // Appends the fixed suffix to the count, so 12 is shown as "12" followed
                        // by that text.
                        commentNumber.setText(logisticsShopDetailBean.getCommonCount()+"条评价");
                        name.setText(logisticsShopDetailBean.getName());
                        // The same address fills both the header location and the contact address
                        // view.
                        loaction.setText(logisticsShopDetailBean.getAddress());
                        dizhi.setText(logisticsShopDetailBean.getAddress());
                        ship.setText(logisticsShopDetailBean.getShip());
                        tel.setText(logisticsShopDetailBean.getPhone());
                        zuoji.setText(logisticsShopDetailBean.getLandline());
                        GildeHelper.setCompanyLogo(logisticsShopDetailBean.getLogo(),head);
                        // Both null and "" show the fixed placeholder text instead of an empty
                        // area.
                        if(TextUtils.isEmpty(logisticsShopDetailBean.getAbout())){
                            about.setText("未设置公司简介!");
                        }else{
                            about.setText(logisticsShopDetailBean.getAbout());
                        }
                        // A shop count of 0 is displayed as "1"; any other value is shown as
                        // given, so 3 shows "3".
                        if(logisticsShopDetailBean.getShops()==0){
                            wangdian.setText("1");
                        }else{
                            wangdian.setText(logisticsShopDetailBean.getShops()+"");
                        }
                        liners.setText(logisticsShopDetailBean.getRoutes()+"");
                        cars.setText(logisticsShopDetailBean.getCars()+"");
                        // Only the value 2 gets the blue icon and colour; every other value,
                        // including 0 or 1, gets the grey one.
                        if(logisticsShopDetailBean.getLocaleAuth()==2){
                            Drawable img = getResources().getDrawable( R.mipmap.detail_live);
                            // setCompoundDrawables draws with the drawable's own bounds, so
                            // without setBounds the icon would have zero size and not appear.
                            img.setBounds(0,0,img.getMinimumWidth(),img.getMinimumHeight());
                            xianchang.setCompoundDrawables(img,null,null,null);
                            xianchang.setTextColor(getResources().getColor(R.color.button_blue));
                        }else{
                            Drawable img = getResources().getDrawable( R.mipmap.detail_live_hui);
                            img.setBounds(0,0,img.getMinimumWidth(),img.getMinimumHeight());
                            xianchang.setCompoundDrawables(img,null, null, null);
                            xianchang.setTextColor(getResources().getColor(R.color.textColor_999999));
                        }
                        // Only an amount of exactly 0 turns this badge grey; any other amount,
                        // negative included, turns it blue.
                        if(logisticsShopDetailBean.getDepositAmount()==0){
                            Drawable img = getResources().getDrawable( R.mipmap.detail_money_hui);
                            img.setBounds(0,0,img.getMinimumWidth(),img.getMinimumHeight());
                            baozhengjin.setCompoundDrawables(img,null, null, null);
                            baozhengjin.setTextColor(getResources().getColor(R.color.textColor_999999));
                        }else{
                            Drawable img = getResources().getDrawable( R.mipmap.detail_money);
                            img.setBounds(0,0,img.getMinimumWidth(),img.getMinimumHeight());
                            baozhengjin.setCompoundDrawables(img,null, null, null);
                            baozhengjin.setTextColor(getResources().getColor(R.color.button_blue));
                        }

                        // TextUtils.isEmpty treats null and "" alike, so a missing license and an
                        // empty one both give the grey badge.
                        if(!TextUtils.isEmpty(logisticsShopDetailBean.getBusinessLicense())){
                            Drawable img = getResources().getDrawable( R.mipmap.detail_card);
                            img.setBounds(0,0,img.getMinimumWidth(),img.getMinimumHeight());
                            yinyezhizhao.setCompoundDrawables(img,null, null, null);
                            yinyezhizhao.setTextColor(getResources().getColor(R.color.button_blue));
                        }else{
                            Drawable img = getResources().getDrawable( R.mipmap.detail_card_hui);
                            img.setBounds(0,0,img.getMinimumWidth(),img.getMinimumHeight());
                            yinyezhizhao.setCompoundDrawables(img,null, null, null);
                            yinyezhizhao.setTextColor(getResources().getColor(R.color.textColor_999999));
                        }
                        if(!TextUtils.isEmpty(logisticsShopDetailBean.getTransportLicense())){
                            Drawable img = getResources().getDrawable( R.mipmap.detail_code);
                            img.setBounds(0,0,img.getMinimumWidth(),img.getMinimumHeight());
                            yunshuxuke.setCompoundDrawables(img,null, null, null);
                            yunshuxuke.setTextColor(getResources().getColor(R.color.button_blue));
                        }else{
                            Drawable img = getResources().getDrawable( R.mipmap.detail_code_hui);
                            img.setBounds(0,0,img.getMinimumWidth(),img.getMinimumHeight());
                            yunshuxuke.setCompoundDrawables(img,null, null, null);
                            yunshuxuke.setTextColor(getResources().getColor(R.color.textColor_999999));
                        }
                        // Copied even when empty, so GildeHelper receives the empty value for
                        // companies without licenses.
                        businessLicense = logisticsShopDetailBean.getBusinessLicense();
                        transportLicense = logisticsShopDetailBean.getTransportLicense();
                        GildeHelper.setCompanyImg(businessLicense,yingyezhizhao);
                        GildeHelper.setCompanyImg(transportLicense,yunshuxukeimg);

                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // On failure the bean stays as it was, so if the first request fails the
                        // phone and landline clicks do nothing.
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Four view ids are routed here, but only tel and zuoji have cases; any other id ends in the
     * default branch.
     */
    @OnClick({R.id.tel, R.id.zuoji,R.id.yingyezhizhao,R.id.yunshuxukeimg})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
            case R.id.tel:
                // Guards taps made before the response arrives, when the bean is still null.
                if(logisticsShopDetailBean!=null){
                    Tools.callPhoneNo(logisticsShopDetailBean.getPhone());
                }
                break;
            case R.id.zuoji:
                if(logisticsShopDetailBean!=null){
                    Tools.callPhoneNo(logisticsShopDetailBean.getLandline());
                }
                break;
        }
    }
}
