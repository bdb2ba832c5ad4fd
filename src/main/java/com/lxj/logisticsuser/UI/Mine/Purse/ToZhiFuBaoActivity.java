/*
 * Lets the user withdraw part of the wallet balance to an account typed into the form. initData
 * shows the balance that PurseActivity last stored in AccountHelper, and onClick checks the form
 * against it before opening a password dialog. The entered password goes to checkPassWordIsTrue,
 * and only a successful check calls upApplay, which submits the withdrawal and closes the screen
 * on success.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.lxj.logisticsuser.Utils.Dialoge.ButtonPassWordDialoge;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.vondear.rxtool.view.RxToast;

public class ToZhiFuBaoActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.accountNum)
    EditText accountNum;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.lastMoney)
    TextView lastMoney;
    /**
     * Kept in a field but rebuilt on every tap of sure that passes the checks.
     */
    ButtonPassWordDialoge buttonPassWordDialoge;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_to_zhi_fu_bao;
    }

    @Override
    public void initData() {
        super.initData();
        // This is the cached value from PurseActivity's last fetch and is not refreshed here, so
        // the displayed figure and the limit used by onClick are the same number.
        lastMoney.setText(AccountHelper.getMoney() + "");
        title.setText("提现至支付宝");
        Tools.setShape(sure, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
    }

    @OnClick(R.id.sure)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sure) {
            // Checks run in order and stop at the first failure: positive balance, name, account,
            // amount text, then the parsed amount.
            if (AccountHelper.getMoney() <= 0) {
                RxToast.normal("无可提现金额");
                return;
            }
            if (TextUtils.isEmpty(name.getText() + "")) {
                RxToast.normal("请输入收款人姓名");
                return;
            }
            if (TextUtils.isEmpty(accountNum.getText() + "")) {
                RxToast.normal("请输入支付宝账号");
                return;
            }
            if (TextUtils.isEmpty(money.getText() + "")) {
                RxToast.normal("请输入提现金额");
                return;
            }
            // Text that is not a number, such as "abc", fails parsing and gets the same prompt as
            // an empty field.
            double amount;
            try {
                amount = Double.parseDouble(money.getText() + "");
            } catch (NumberFormatException e) {
                RxToast.normal("请输入提现金额");
                return;
            }
            // Written as !(amount > 0) so that NaN, which parseDouble accepts from "NaN", is
            // rejected along with zero and negative amounts.
            if (!(amount > 0)) {
                RxToast.normal("请输入提现金额");
                return;
            }
            // The amount may equal the balance but not exceed it: with a balance of 50, "50"
            // passes and "50.01" is refused.
            if (amount > AccountHelper.getMoney()) {
                RxToast.normal("超出可提现金额");
                return;
            }
            buttonPassWordDialoge = new ButtonPassWordDialoge(this, new MarkFace() {
                @Override
                public void doFace(String s) {
                    checkPassWordIsTrue(s);
                }
            });
            // The dialog is stretched to the window width and opened with the soft keyboard
            // raised.
            buttonPassWordDialoge.setMinimumWidth(XPopupUtils.getWindowWidth(this));

            new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(buttonPassWordDialoge).show();
        }
    }


    /**
     * Verifies the pay password on the server. A failure only shows a toast, so the user can tap
     * sure again to retry.
     */
    private void checkPassWordIsTrue(String s) {
        RetrofitClient.getInstance().create(ApiService.class).judgePayPassword(AccountHelper.getToken(), s)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        upApplay();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Reads the amount, name and account from the fields again at submit time and sends the amount
     * as its raw text rather than the parsed double. The other fixed arguments are passed exactly
     * as written.
     */
    private void upApplay() {
        RetrofitClient.getInstance().create(ApiService.class).saveInfoByUser(AccountHelper.getToken(), "1", "1", money.getText() + "", name.getText() + "", accountNum.getText() + "", "")
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("支付宝提现成功");
                        // The screen closes only after the server accepts the request; on error
                        // the form stays filled for another try.
                        finish();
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
