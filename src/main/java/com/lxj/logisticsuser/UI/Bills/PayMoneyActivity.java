/*
 * Shows the amount owed for one order, identified by the "id" intent extra, and pays it from the
 * wallet balance, through the WeChat SDK, or through PayTools.payZfb. initData makes three check
 * boxes act as one choice and then fires three requests that run on their own: the fee breakdown,
 * the wallet balance and the order detail that drives a 30-minute countdown. The fee request sets
 * both lastMoney and baseMoney. A red packet picked in UseRedPacketActivity is taken off baseMoney
 * to give a new lastMoney. The next button sends lastMoney to the chosen route, and a bus event
 * with code 9999 or a successful balance payment closes the screen.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.lxj.logisticsuser.Utils.PayTools;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.BillDeatilInfoBean;
import com.lxj.logisticsuser.bean.MoneyInfoBean;
import com.lxj.logisticsuser.bean.WxRespBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public class PayMoneyActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.payMoney)
    TextView payMoney;
    @BindView(R.id.manjianMoney)
    TextView manjianMoney;
    @BindView(R.id.shouMoney)
    TextView shouMoney;
    @BindView(R.id.hongMoney)
    TextView hongMoney;
    @BindView(R.id.selectHong)
    RelativeLayout selectHong;
    @BindView(R.id.allMoney)
    TextView allMoney;
    @BindView(R.id.lastTime)
    TextView lastTime;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.yeCheck)
    CheckBox yeCheck;
    @BindView(R.id.wxCheck)
    CheckBox wxCheck;
    @BindView(R.id.zfbCheck)
    CheckBox zfbCheck;
    int payWay = 0;
    /**
     * Order id from the "id" extra; every request on this screen sends it.
     */
    String id = "";
    /**
     * Id of the picked red packet; it stays empty until onActivityResult gets a pick, and all
     * three payment calls send it.
     */
    String redId = "";
    /**
     * Amount to pay, as shown in allMoney; getMoneyInfo and onActivityResult both clamp it at 0.
     */
    double lastMoney = 0f;
    /**
     * lastMoney as getMoneyInfo computed it, before any red packet, so a new pick replaces the old
     * one rather than stacking: with 110 here, picking 8 and then 5 gives 105, not 97.
     */
    double baseMoney = 0f;
    /**
     * Set only by getDetail, so it can still be null in onDestroy.
     */
    CountDownTimer countDownTimer;
    /**
     * 0 means no method is chosen, 1 balance, 2 WeChat, 3 the zfb route; the next button switches
     * on it.
     */
    int selectType = 0;
    /**
     * Created in initData and later handed to PayTools.payWx.
     */
    private IWXAPI api;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_pay_money;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        addRegister();
        id = getIntent().getStringExtra("id");
        Tools.setShape(next, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
        api = WXAPIFactory.createWXAPI(this, Contants.APP_WX_ID);
        // The three boxes behave as radio buttons: checking one unchecks the other two.
        yeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    yeCheck.setChecked(true);
                    wxCheck.setChecked(false);
                    zfbCheck.setChecked(false);
                    // selectType is assigned last because unchecking another box fires that box's
                    // listener, which sets selectType back to 0.
                    selectType = 1;
                } else {
                    // Unchecking the current choice leaves no method, so next only shows a toast.
                    selectType = 0;
                }
            }
        });
        wxCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    wxCheck.setChecked(true);
                    yeCheck.setChecked(false);
                    zfbCheck.setChecked(false);
                    selectType = 2;
                } else {
                    selectType = 0;
                }
            }
        });
        zfbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    zfbCheck.setChecked(true);
                    yeCheck.setChecked(false);
                    wxCheck.setChecked(false);
                    selectType = 3;
                } else {
                    selectType = 0;
                }
            }
        });
        // The three requests run in parallel and each fills only its own views; lastMoney is 0
        // until getMoneyInfo returns.
        getMoneyInfo();
        getPurseInfo();
        getDetail();


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (selectType) {
                    case 0:
                        RxToast.normal("请选择支付方式");
                        break;
                    case 1:
                        payOrderMoney();
                        break;
                    case 2:
                        // The amount goes out as the double's string form, so 110 becomes "110.0".
                        buyCardWx(lastMoney + "");
                        break;
                    case 3:
                        buyCardZfb(lastMoney + "");
                        break;
                }
            }
        });

    }

    private void addRegister() {
        // Any Event posted on RxBus with code 9999 closes this screen; other codes are ignored.
        addDispose(RxBus.getDefault().register(Event.class,
                new Consumer<Event>() {
                    @Override
                    public void accept(Event event) {
                        switch (event.getCode()) {
                            case 9999:
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                }));
    }

    /**
     * Pays from the wallet balance; no amount is among the arguments, only the order id and redId.
     * On success a toast shows and the screen closes.
     */
    private void payOrderMoney() {
        RetrofitClient.getInstance().create(ApiService.class).payMoneyByBalance(AccountHelper.getToken(), "1", id, "1", redId, "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new LUObserver() {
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
     * Fetches the order and, only when its schedule is 2 and crtTime is non-empty, shows the time
     * left in a 30-minute (1800000 ms) window that starts at crtTime.
     */
    private void getDetail() {
        RetrofitClient.getInstance().create(ApiService.class).sourceGoodsgetSourceGoodsInfoById(AccountHelper.getToken(), id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new LUObserver<BillDeatilInfoBean>() {
            @Override
            protected void LonNext(LUHttpResponse<BillDeatilInfoBean> response) {
                BillDeatilInfoBean data = response.getData();
                if (data.getSchedule() == 2) {
                    if (data.getCrtTime() != null && !data.getCrtTime().equals("")) {
                        Date nowDate = new Date();
                        // Age of the order in ms: created 10 minutes ago gives 600000, so the
                        // timer runs for 1200000 ms and ticks once a second.
                        Long aLong = nowDate.getTime() - Tools.getDate(data.getCrtTime()).getTime();
                        if (aLong < 1800000) {
                            countDownTimer = new CountDownTimer(1800000 - aLong, 1000) {

                                @Override
                                public void onTick(long l) {
                                    // Tools.getLastTime receives the whole seconds left.
                                    lastTime.setText(Tools.getLastTime(l / 1000));
                                }

                                @Override
                                public void onFinish() {
                                    lastTime.setText("接单超期");
                                }
                            }.start();
                        } else {
                            // Already past 30 minutes: no timer is started, only the expired text
                            // is shown.
                            lastTime.setText("接单超期");
                        }
                    }
                }
            }

            @Override
            protected void LonError(ApiException e) {
                RxToast.error(e.message);
            }
        });
    }

    /**
     * The total is freight + pickup + delivery, summed in decimal. Both discounts are subtracted,
     * and the result is clamped at 0. For example, 100 + 20 + 10 = 130, and after a discount of
     * 15 and a first-order amount of 5 the amount to pay is 110.
     */
    private void getMoneyInfo() {
        RetrofitClient.getInstance().create(ApiService.class).getSourceGoodFreightById(AccountHelper.getToken(), id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new LUObserver<MoneyInfoBean>() {
            @Override
            protected void LonNext(LUHttpResponse<MoneyInfoBean> response) {
                MoneyInfoBean data = response.getData();
                // BigDecimal avoids binary rounding: 0.1 + 0.2 as doubles gives
                // 0.30000000000000004, while through BigDecimal.valueOf it gives 0.3.
                double allFei = BigDecimal.valueOf(data.getFreight()).add(BigDecimal.valueOf(data.getPickUpCharge())).add(BigDecimal.valueOf(data.getDeliveryAmount())).doubleValue();
                payMoney.setText("" + allFei);
                manjianMoney.setText("-" + data.getDiscountAmount());
                shouMoney.setText("-" + data.getFirstAmount());
                lastMoney = BigDecimal.valueOf(allFei).subtract(BigDecimal.valueOf(data.getDiscountAmount())).subtract(BigDecimal.valueOf(data.getFirstAmount())).doubleValue();
                if (lastMoney < 0) {
                    lastMoney = 0f;
                    allMoney.setText("0");
                } else {
                    allMoney.setText("" + lastMoney);
                }
                // Kept before any red packet so onActivityResult always subtracts from this value.
                baseMoney = lastMoney;
            }

            @Override
            protected void LonError(ApiException e) {
                RxToast.error(e.message);
            }
        });
    }

    /**
     * Reads availableAmount from the untyped user info map, stores it with AccountHelper.setMoney
     * and shows it; null and the strings "0", "", "0.0" and "0.00" all count as zero.
     */
    private void getPurseInfo() {
        RetrofitClient.getInstance().create(ApiService.class).userInfo(AccountHelper.getToken())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new LUObserver() {
            @Override
            protected void LonNext(LUHttpResponse response) {
                Map data = (Map) response.getData();
                if (data != null) {
                    if (data.get("availableAmount") == null || ("" + data.get("availableAmount")).equals("0")
                            || ("" + data.get("availableAmount")).equals("") || ("" + data.get("availableAmount")).equals("0.0") || ("" + data.get("availableAmount")).equals("0.00")) {
                        AccountHelper.setMoney(0.0);
                        account.setText("当前余额0.0元");
                    } else {
                        // Any other value is parsed from its string form; 12.5, for example, is
                        // stored as 12.5 and shown as 当前余额12.5元.
                        AccountHelper.setMoney(Double.parseDouble(data.get("availableAmount") + ""));
                        account.setText("当前余额" + data.get("availableAmount") + "元");
                    }
                }
            }

            @Override
            protected void LonError(ApiException e) {
                RxToast.error(e.message);
            }
        });
    }

    @Override
    @OnClick({R.id.selectHong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectHong:
                // Request code 1000 is the one onActivityResult checks for.
                startActivityForResult(new Intent(this, UseRedPacketActivity.class), 1000);
                break;
        }
    }


    /**
     * Only result 1001 from the red packet picker is handled, and it carries the extras "number"
     * and "id". The packet amount is subtracted from the total before any red packet. For
     * example, a total of 110 and "8" picked gives 102. An empty number keeps the shown total.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == 1001) {
                if (!TextUtils.isEmpty(data.getStringExtra("number"))) {
                    redId = data.getStringExtra("id");
                    hongMoney.setText(data.getStringExtra("number"));
                    lastMoney = BigDecimal.valueOf(baseMoney).subtract(BigDecimal.valueOf(Double.parseDouble(data.getStringExtra("number")))).doubleValue();
                } else {
                    // With no number, lastMoney is read back from allMoney's text, and redId keeps
                    // any earlier pick.
                    lastMoney = Double.parseDouble(allMoney.getText().toString());
                }
                // A packet larger than baseMoney, such as 20 against 15, gives -5, which is shown
                // as 0.
                if (lastMoney >= 0) {
                    allMoney.setText(lastMoney + "");
                } else {
                    lastMoney = 0f;
                    allMoney.setText("0");
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to lastTime after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Requests a payment for the amount and redId, then passes the response data, turned into a
     * string, to PayTools.payZfb.
     */
    private void buyCardZfb(String money) {
        RetrofitClient.getInstance().create(ApiService.class).payment(AccountHelper.getToken(), money, "1", "", id, "", redId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new LUObserver() {
            @Override
            protected void LonNext(LUHttpResponse response) {
                PayTools.payZfb(PayMoneyActivity.this, 1, response.getData() + "");
            }

            @Override
            protected void LonError(ApiException e) {
                RxToast.error(e.message);
            }
        });
    }

    /**
     * Same flow for WeChat: the WxRespBean from wechatPay goes, with the api from initData, to
     * PayTools.payWx.
     */
    private void buyCardWx(String money) {
        RetrofitClient.getInstance().create(ApiService.class).wechatPay(AccountHelper.getToken(), money, "1", "", id, "", "1", redId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new LUObserver<WxRespBean>() {
            @Override
            protected void LonNext(LUHttpResponse<WxRespBean> response) {
                PayTools.payWx(api, response.getData(), "1");
            }

            @Override
            protected void LonError(ApiException e) {
                RxToast.error(e.message);
            }
        });
    }
}
