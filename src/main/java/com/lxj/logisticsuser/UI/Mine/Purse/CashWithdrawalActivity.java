/*
 * Withdraws part of the balance to a bank card through two chained requests. The card comes back
 * from BankListActivity in onActivityResult. sure checks the balance, card and amount, then opens
 * a password dialog. The dialog passes the typed password to checkPassWord, and withdraw sends the
 * request only when the server accepts that password. The Alipay row only opens another screen.
 * bankInfo and the money field are shared by the click handler, the result callback and withdraw.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Base.Contants;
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
import com.lxj.logisticsuser.bean.BankInfoBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

/**
 * Withdrawal: to Alipay (ToZhiFuBaoActivity) or to a bank card picked from BankListActivity.
 * The bank withdrawal is checked like the Alipay one, the pay password is checked by the server,
 * and the request goes out in the account holder's name.
 */
public class CashWithdrawalActivity extends BaseActivity<EmptyViewModel> {
    /**
     * Shows the picked card as the bank name followed by the last four digits.
     */
    TextView selectBank;
    EditText money;
    /**
     * Null until a card is picked, and sure stops while it is null.
     */
    BankInfoBean bankInfo;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.title)).setText("提现");
        ((TextView) findViewById(R.id.lastMoney)).setText(AccountHelper.getMoney() + "");
        selectBank = findViewById(R.id.selectBank);
        money = findViewById(R.id.money);
        Button sure = findViewById(R.id.sure);
        Tools.setShape(sure, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
        findViewById(R.id.zhifubao).setOnClickListener(this);
        selectBank.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhifubao:
                startActivity(new Intent(this, ToZhiFuBaoActivity.class));
                break;
            case R.id.selectBank:
                // "from" makes the card list a picker that answers 1001 with the card as "info".
                startActivityForResult(new Intent(this, BankListActivity.class).putExtra("from", "cash"), 1001);
                break;
            case R.id.sure:
                // A zero or negative balance stops here, before the card is checked.
                if (AccountHelper.getMoney() <= 0) {
                    RxToast.normal("无可提现金额");
                    return;
                }
                if (bankInfo == null) {
                    RxToast.normal("请选择银行卡");
                    return;
                }
                if (TextUtils.isEmpty(money.getText() + "")) {
                    RxToast.normal("请输入提现金额");
                    return;
                }
                // The amount is parsed here only for the checks; withdraw sends the field's text,
                // not this double.
                double amount;
                try {
                    amount = Double.parseDouble(money.getText() + "");
                } catch (NumberFormatException e) {
                    RxToast.normal("请输入提现金额");
                    return;
                }
                // Written as !(amount > 0) so that NaN, which parseDouble accepts for "NaN", is
                // refused along with "0" and "-5".
                if (!(amount > 0)) {
                    RxToast.normal("请输入提现金额");
                    return;
                }
                // With a balance of 50, "50" passes and "50.01" is refused.
                if (amount > AccountHelper.getMoney()) {
                    RxToast.normal("超出可提现金额");
                    return;
                }
                // The dialog's callback receives the typed password and starts the check.
                ButtonPassWordDialoge buttonPassWordDialoge = new ButtonPassWordDialoge(this, new MarkFace() {
                    @Override
                    public void doFace(String s) {
                        checkPassWord(s);
                    }
                });
                // Makes the dialog as wide as the window.
                buttonPassWordDialoge.setMinimumWidth(XPopupUtils.getWindowWidth(this));
                // autoOpenSoftInput opens the keyboard together with the dialog so typing can
                // start at once.
                new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(buttonPassWordDialoge).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the picker's own result code must be 1001. A cancelled pick
        // gives neither that code nor data, so any earlier card stays.
        if (requestCode == 1001 && resultCode == 1001 && data != null) {
            bankInfo = (BankInfoBean) data.getSerializableExtra("info");
            String cardNo = bankInfo.getCardNo();
            // A card number ending in 6789 at bank B is shown as "B(6789)".
            selectBank.setText(bankInfo.getBankName() + "(" + cardNo.substring(cardNo.length() - 4) + ")");
        }
    }

    private void checkPassWord(String s) {
        RetrofitClient.getInstance().create(ApiService.class).judgePayPassword(AccountHelper.getToken(), s)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        // The withdrawal is sent only after the password passes; a wrong password
                        // ends in LonError with the server's message.
                        withdraw();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    private void withdraw() {
        // Sends the amount text, the stored user name, and the card number and id. The two leading
        // "1" values are fixed for every bank withdrawal.
        RetrofitClient.getInstance().create(ApiService.class).saveInfoByUser(AccountHelper.getToken(), "1", "1", money.getText() + "",
                RxSPTool.getString(this, Contants.USER_NAME), bankInfo.getCardNo(), bankInfo.getId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        // The screen closes only on success; on error the user stays here to try
                        // again.
                        RxToast.success("银行卡提现成功");
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
}
