/*
 * Lets the user pay the shop whose id arrives as the "id" extra, using the user's freight card for
 * that shop when its balance covers the amount. initData creates the WeChat API handle and calls
 * checkInfo, which loads the card and caches its balance in account and its id in cardId. onClick
 * then compares the typed amount with that balance. An amount the card covers goes to cardPay.
 * Otherwise, or when no card was loaded, a PayMoneyDialoge offers balance, WeChat or Alipay, which
 * call payYE, buyWithWx and buyWithZfb.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.lxj.logisticsuser.Utils.Dialoge.PayMoneyDialoge;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.PayTools;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.FreightCardShow;
import com.lxj.logisticsuser.bean.WxRespBean;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.view.RxToast;

/**
 * description  支付给商家
 */
public class PayToShopActivity extends BaseActivity<EmptyViewModel> {


    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.cardInfo)
    RelativeLayout cardInfo;
    @BindView(R.id.headTop)
    RoundedImageView headTop;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.oldPrice)
    TextView oldPrice;
    @BindView(R.id.number)
    EditText number;
    /**
     * Shop id from the launching intent, sent with every request on this screen.
     */
    String id;
    /**
     * Created in initData and needed by buyWithWx, so WeChat payment relies on initData having run
     * first.
     */
    private IWXAPI api;
    /**
     * Stays null until checkInfo succeeds. onClick treats null as having no card and skips card
     * payment.
     */
    FreightCardShow freightCardShow;
    PayMoneyDialoge payMoneyDialoge;
    /**
     * Card balance cached by checkInfo; it is 0 until then.
     */
    double account = 0;
    /**
     * Card id passed to consumptionByUser. It is set only in the same success callback that sets
     * freightCardShow.
     */
    String cardId;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        api = WXAPIFactory.createWXAPI(this, Contants.APP_WX_ID);
        Tools.setShape(pay, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
        id = getIntent().getStringExtra("id");
        checkInfo();
    }

    /**
     * Asks whether the user holds a freight card for this shop. On success the card panel shows
     * the shop's logo, name and balance, and the balance and card id are cached for onClick. For
     * error code 1 the panel is hidden without a toast. Any other error shows a toast, and in both
     * cases freightCardShow stays null.
     */
    private void checkInfo() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getMyFreightCardIsMeet(AccountHelper.getToken(), id)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    //网络错误的异常转换
                .subscribe(new LUObserver<FreightCardShow>() {
                    @Override
                    protected void LonNext(LUHttpResponse<FreightCardShow> response) {
                        cardInfo.setVisibility(View.VISIBLE);
                        freightCardShow = response.getData();
                        GildeHelper.setHead(freightCardShow.getShopLogo(), headTop);
                        name.setText(freightCardShow.getShopName());
                        oldPrice.setText(freightCardShow.getAmount() + "");
                        account = freightCardShow.getAmount();
                        cardId = freightCardShow.getId();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        if (e.code == 1) {
                            cardInfo.setVisibility(View.GONE);
                        } else {
                            RxToast.error(e.message);
                        }

                    }
                });
    }


    @Override
    public int initContentView() {
        return R.layout.activity_pay_to_shop;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @OnClick({R.id.pay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay:
                // Hides the soft keyboard before a toast or the payment dialog appears.
                RxKeyboardTool.hideSoftInput(this);
                RxKeyboardTool.hideKeyboard(this, number);
                // Only an empty field is caught here. Non-numeric text is caught later, and only
                // on the card path, by parseDouble.
                if (TextUtils.isEmpty(number.getText().toString())) {
                    RxToast.normal("请输入支付金额");
                    return;
                }
                payMoneyDialoge = null;
                if (freightCardShow == null) {
                    // The dialog is rebuilt on each tap, getting the current amount text when
                    // created. The payment calls read the input field again when a method is
                    // chosen.
                    if (payMoneyDialoge == null) {
                        payMoneyDialoge = new PayMoneyDialoge(this, number.getText().toString(), new PayMoneyDialoge.PayFace() {
                            @Override
                            public void result(String money, String payType) {
                                // payType selects the payment method. The money argument is not
                                // used, and any other payType value does nothing.
                                if (payType.equals("1")) {
                                    //余额支付
                                    payYE();
                                } else if (payType.equals("2")) {
                                    //微信支付
                                    buyWithWx(number.getText().toString());
                                } else if (payType.equals("3")) {
                                    //支付宝支付
                                    buyWithZfb(number.getText().toString());
                                }
                            }
                        });
                    }
                    new XPopup.Builder(this).asCustom(payMoneyDialoge).show();
                } else {
                    // Card path: the typed amount is compared with the card balance. Example: with
                    // a balance of 50, an input of 80 shows the "insufficient" toast and the
                    // dialog, while 30 or 50 goes to cardPay, since only amounts strictly above
                    // the balance are refused.
                    double amount;
                    try {
                        amount = Double.parseDouble(number.getText().toString());
                    } catch (NumberFormatException e) {
                        RxToast.normal("请输入支付金额");
                        return;
                    }
                    if (amount > account) {
                        RxToast.normal("运费卡金额不足，请选择微信或支付宝支付");
                        if (payMoneyDialoge == null) {
                            payMoneyDialoge = new PayMoneyDialoge(this, number.getText().toString(), new PayMoneyDialoge.PayFace() {
                                @Override
                                public void result(String money, String payType) {
                                    if (payType.equals("1")) {
                                        //余额支付
                                        payYE();
                                    } else if (payType.equals("2")) {
                                        //微信支付
                                        buyWithWx(number.getText().toString());
                                    } else if (payType.equals("3")) {
                                        //支付宝支付
                                        buyWithZfb(number.getText().toString());
                                    }
                                }
                            });
                        }
                        new XPopup.Builder(this).asCustom(payMoneyDialoge).show();

                    } else {
                        cardPay();
                    }
                }
                break;
        }
    }

    /**
     * Alipay: the payment endpoint's data is turned into a string and passed to PayTools.payZfb
     * with this activity. Unlike the balance and card paths, this method does not close the
     * screen.
     */
    private void buyWithZfb(String money) {
        RetrofitClient.getInstance().create(ApiService.class)
                .payment(AccountHelper.getToken(), money, "5", id, "", "", "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).
                subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        PayTools.payZfb(PayToShopActivity.this, 3, response.getData() + "");

                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });

    }

    /**
     * Balance payment of the current field text for this shop. On success it shows a toast and
     * closes the screen. On failure the screen stays open and the error is shown.
     */
    private void payYE() {

        RetrofitClient.getInstance().create(ApiService.class)
                .payMoneyByBalance(AccountHelper.getToken(), "1", id, "4", "", number.getText().toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).
                subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.normal("支付成功");
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * WeChat: the server returns a WxRespBean, which PayTools.payWx sends through the api handle.
     * As with Alipay, the activity is not finished here.
     */
    private void buyWithWx(String money) {
        RetrofitClient.getInstance().create(ApiService.class)
                .wechatPay(AccountHelper.getToken(), money, "5", id, "", "", "1", "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).
                subscribe(new LUObserver<WxRespBean>() {
                    @Override
                    protected void LonNext(LUHttpResponse<WxRespBean> response) {
                        PayTools.payWx(api, response.getData(), "3");
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Pays from the freight card identified by cardId. onClick calls it only when a card was
     * loaded and the typed amount does not exceed account.
     */
    private void cardPay() {

        RetrofitClient.getInstance().create(ApiService.class)
                .consumptionByUser(AccountHelper.getToken(), cardId, number.getText().toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).
                subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.normal("支付成功");
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
}
