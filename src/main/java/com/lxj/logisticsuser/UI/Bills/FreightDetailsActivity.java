/*
 * Loads the freight breakdown for the bill id from the intent and fills a cost summary. initData
 * reads the id and starts one request. LonNext writes the freight, pickup and delivery amounts,
 * computes the total to pay and sets the distance text. When the "type" extra is "5", three extra
 * rows become visible, two amounts are shown in them and the total is reduced by those two; for
 * any other type the rows keep their layout visibility and the total is the plain sum.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.MoneyInfoBean;
import com.vondear.rxtool.view.RxToast;

import java.math.BigDecimal;

public class FreightDetailsActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.payMoney)
    TextView payMoney;
    @BindView(R.id.yfMoney)
    TextView yfMoney;
    @BindView(R.id.thMoney)
    TextView thMoney;
    @BindView(R.id.psMoney)
    TextView psMoney;
    @BindView(R.id.mjMoney)
    TextView mjMoney;
    @BindView(R.id.sdMoney)
    TextView sdMoney;
    @BindView(R.id.hbMoney)
    TextView hbMoney;
    @BindView(R.id.keep)
    TextView keep;
    @BindView(R.id.manjian)
    RelativeLayout manjian;
    @BindView(R.id.shoudan)
    RelativeLayout shoudan;
    @BindView(R.id.redpacket)
    RelativeLayout redpacket;
    String type;
    /**
     * Bill id taken from the intent in initData, before getFreightInfo uses it.
     */
    String id;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        getFreightInfo();
    }

    private void getFreightInfo() {
        RetrofitClient.getInstance().create(ApiService.class).getSourceGoodFreightById(AccountHelper.getToken(),
                id).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new LUObserver<MoneyInfoBean>() {
            @Override
            protected void LonNext(LUHttpResponse<MoneyInfoBean> response) {
                MoneyInfoBean data = response.getData();
                // Base total is freight plus pickup plus delivery, summed in decimal, for example
                // 100 + 10 + 5 = 115.0 and 100 + 20.1 + 30.2 = 150.3.
                BigDecimal payMoney = BigDecimal.valueOf(data.getFreight()).add(BigDecimal.valueOf(data.getPickUpCharge())).add(BigDecimal.valueOf(data.getDeliveryAmount()));
                yfMoney.setText(data.getFreight() + "");
                thMoney.setText(data.getPickUpCharge() + "");
                psMoney.setText(data.getDeliveryAmount() + "");
                // The type is read from the intent when the response arrives, not from the type
                // field, and is compared as the string "5".
                if (getIntent().getStringExtra("type").equals("5")) {
                    manjian.setVisibility(View.VISIBLE);
                    shoudan.setVisibility(View.VISIBLE);
                    redpacket.setVisibility(View.VISIBLE);
                    mjMoney.setText(data.getDiscountAmount() + "");
                    sdMoney.setText(data.getFirstAmount() + "");
                    // Deducts the discount and the first amount, for example 115.0 - 20.0 - 5.0 =
                    // 90.0.
                    FreightDetailsActivity.this.payMoney.setText(payMoney.subtract(BigDecimal.valueOf(data.getDiscountAmount())).subtract(BigDecimal.valueOf(data.getFirstAmount())).doubleValue() + "");
                } else {
                    // Without the reductions the shown total is the plain sum; doubleValue
                    // followed by string concatenation prints a whole amount with a trailing .0,
                    // as in 115.0.
                    FreightDetailsActivity.this.payMoney.setText(payMoney.doubleValue() + "");
                }
                // The distance is cut to an int before being turned into a string, so 12.7 reaches
                // Tools.getKeep as "12".
                keep.setText(Tools.getKeep((int) data.getDistance() + ""));
            }

            @Override
            protected void LonError(ApiException e) {
                RxToast.error(e.message);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_freight_details;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }
}
