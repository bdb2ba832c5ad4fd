/*
 * Shows one freight card passed in through the intent and lets the user buy it. initData fills the
 * views from the card's shop and amounts, then creates the WeChat API handle. onClick routes taps
 * to the shop page, the rule page or payment. Payment needs a logged-in user and a card: a
 * reusable pay dialog reports a method code, and the matching private method sends the purchase
 * request. The card field info is shared by all of these and stays null if the intent carried
 * none.
 */
package com.lxj.logisticsuser.UI.Find;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.AgreementActivity;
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
import com.lxj.logisticsuser.UI.Home.Logistics.LogisticsDetailActivity;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.Utils.DialogFactory;
import com.lxj.logisticsuser.Utils.Dialoge.PayMoneyDialoge;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.PayTools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.FreightCardBean;
import com.lxj.logisticsuser.bean.WxRespBean;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.view.RxToast;

public class BuyCardDetailActivity extends BaseActivity<EmptyViewModel> {


    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.headTop)
    RoundedImageView headTop;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.CompanyName)
    TextView CompanyName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.oldPrice)
    TextView oldPrice;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.disatance)
    TextView disatance;
    @BindView(R.id.callPhone)
    ImageView callPhone;
    @BindView(R.id.newPrice)
    TextView newPrice;

    /**
     * Read once in initData and never reassigned; every path that reads it is reached only after a
     * null check, since a missing extra leaves it null.
     */
    FreightCardBean info;

    @Override
    public void initData() {
        super.initData();
        title.setText("运费卡详情");

        // A missing extra gives null and leaves the views unfilled, while a Serializable of
        // another class makes this cast throw.
        info = (FreightCardBean) getIntent().getSerializableExtra("info");

        if (info != null) {
            // The same shop logo goes to both the header image and the small round image.
            GildeHelper.setHead(info.getShopModel().getLogo(),headTop);
            GildeHelper.setHead(info.getShopModel().getLogo(), head);

            name.setText(info.getShopModel().getName());
            CompanyName.setText(info.getShopModel().getName());
            address.setText(info.getShopModel().getAddress());
            // The "" prefix turns the number into text, so setText takes a string rather than
            // treating the int as a resource id; the (int) cast shows whole units only, so an
            // amount of 99.9 appears as "99".
            oldPrice.setText(""+(int) info.getAmount());
            newPrice.setText(""+(int) info.getReceiptsAmount());
        }
        // Created even when info is null; buyCardWx hands this handle to PayTools.payWx.
        api = WXAPIFactory.createWXAPI(this, Contants.APP_WX_ID);

        callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info!=null){
                    DialogFactory.callPhone(BuyCardDetailActivity.this,info.getShopModel().getPhone(),"","");
                }
            }
        });
    }

    /**
     * The three ids are wired to this method by the binding class; callPhone has its own listener
     * set in initData instead.
     */
    @OnClick({R.id.rule, R.id.pay,R.id.shopInfo})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.shopInfo:
                if (info!=null){
                    // Opens the shop detail page with the card's shop id under the key "id".
                    startActivity(new Intent(this, LogisticsDetailActivity.class).putExtra("id",info.getShopId()));
                }
                break;
            case R.id.rule:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("id", "2"));
                break;
            case R.id.pay:
                // The login check comes first, so a logged-out user goes to login even when no
                // card was passed, and the pay dialog is not shown.
                if (!AccountHelper.isLogin()){
                    startActivity(new Intent(this,LoginActivity.class));
                    return;
                }
                if (info == null) {
                    return;
                }
                // The dialog is built once and reused on later taps; its amount text is taken from
                // the card at build time, which holds because info does not change after initData.
                if (payMoneyDialoge == null) {
                    payMoneyDialoge = new PayMoneyDialoge(BuyCardDetailActivity.this, info.getReceiptsAmount()+"", new PayMoneyDialoge.PayFace() {
                        @Override
                        public void result(String content, String type) {
                            // Type "1" pays from balance and "2" goes to buyCardWx; any other
                            // value falls through to buyCardZfb, so an unexpected code is treated
                            // as that method.
                            if (type.equals("1")) {
                                buyCard(content);
                            } else if (type.equals("2")) {
                                buyCardWx(content);
                            } else {
                                buyCardZfb(content);
                            }
                        }
                    });
                }
                new XPopup.Builder(this).asCustom(payMoneyDialoge).show();
                break;
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_buy_card_detail;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Kept as a field so one dialog instance survives repeated pay taps.
     */
    PayMoneyDialoge payMoneyDialoge;
    private IWXAPI api;

    /**
     * Sends the dialog content and the card id to the payment endpoint, then passes the reply
     * data, turned to text, to PayTools.payZfb; a failed request shows the server message as a
     * toast.
     */
    private void buyCardZfb(String content) {

        RetrofitClient.getInstance().create(ApiService.class)
                .payment(AccountHelper.getToken(), content, "2", "", "", info.getId(), "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<Object>() {

                    @Override
                    protected void LonNext(LUHttpResponse<Object> t) {
                        PayTools.payZfb(BuyCardDetailActivity.this, 2, t.getData() + "");
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    private void buyCard(String content) {
        // Pays from balance with the card id; success only shows a toast, and a failure shows the
        // message from the ApiException.
        RetrofitClient.getInstance().create(ApiService.class)
                .payMoneyByBalance(AccountHelper.getToken(), "1", info.getId(), "2", "", "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<String>() {

                    @Override
                    protected void LonNext(LUHttpResponse<String> t) {
                        RxToast.normal("购买成功");
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    private void buyCardWx(String content) {
        // Requests a WeChat order for the card; the WxRespBean in the reply goes to PayTools.payWx
        // together with the api handle created in initData.
        RetrofitClient.getInstance().create(ApiService.class)
                .wechatPay(AccountHelper.getToken(), content, "2", "", "", info.getId(), "1","")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<WxRespBean>() {

                    @Override
                    protected void LonNext(LUHttpResponse<WxRespBean> t) {

                        PayTools.payWx(api, t.getData(), "2");
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
}
