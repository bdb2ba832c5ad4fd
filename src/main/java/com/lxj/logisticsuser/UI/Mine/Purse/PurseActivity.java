/*
 * Shows the user's wallet: card and red packet counts, available and in-process amounts, and a pay
 * password entry that switches between setting and changing. initData fills the labels and calls
 * getPurseInfo, which fetches the account info with the token and writes the card flag and
 * available amount into AccountHelper, where ToZhiFuBaoActivity later reads the amount as its
 * withdrawal limit. Each tap in onClick opens a sub-screen for a result, and onActivityResult
 * reloads the figures on every return, so amounts changed on another screen show up without
 * recreating this one. Changing the pay password goes through checkPassWordIsTrue, which asks the
 * server to verify the current password before opening the edit screen.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.lxj.logisticsuser.UI.Mine.BillListActivity;
import com.lxj.logisticsuser.UI.Mine.SettPayPasswordActivity;
import com.lxj.logisticsuser.Utils.Dialoge.CheckPassWordDialoge;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.vondear.rxtool.view.RxToast;

import java.util.Map;

public class PurseActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.doing)
    TextView doing;
    @BindView(R.id.cardNum)
    TextView cardNum;
    @BindView(R.id.redNum)
    TextView redNum;
    @BindView(R.id.password)
    TextView password;
    @BindView(R.id.forgetPassword)
    RelativeLayout forgetPassword;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_purse;
    }

    @Override
    public void initData() {
        super.initData();

        tvRight.setText("账单");
        tvRight.setTextColor(getResources().getColor(R.color.textColor_333333));
        getPurseInfo();
        // The label and the forget-password row depend on getIsPay from the cached account info: 1
        // keeps the set label and leaves the row as laid out, and any other value shows the change
        // label and makes the row visible. onActivityResult repeats this check after the password
        // screen returns.
        if(AccountHelper.getInfo().getIsPay()==1){
            password.setText("设置支付密码");
        }else {
            password.setText("修改支付密码");
            forgetPassword.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the account info and copies its wallet figures into the labels and AccountHelper.
     * The response data is read as an untyped Map, so every value is turned into text with +""
     * before it is checked or parsed.
     */
    private void getPurseInfo() {
        RetrofitClient.getInstance().create(ApiService.class).userInfo(AccountHelper.getToken())
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        Map map = (Map) response.getData();
                        if(map!=null){
                            // Counts may arrive holding a decimal, so each is parsed as a Double
                            // and truncated: "2.0" becomes 2 and shows "2张", while a missing or
                            // empty value shows "0张".
                            cardNum.setText((map.get("bankNum")==null||(map.get("bankNum")+"").isEmpty()?0:new Double(map.get("bankNum")+"").intValue())+"张");
                            redNum.setText((map.get("redPacketNum")==null||(map.get("redPacketNum")+"").isEmpty()?0:new Double(map.get("redPacketNum")+"").intValue())+"个");
                            // The card flag is false when the text is "null", "0" or empty, and
                            // true otherwise.
                            if(!(map.get("bankNum")+"").equals("null")&&!(map.get("bankNum")+"").equals("0")&&!(map.get("bankNum")+"").equals("")){
                                AccountHelper.setCard(true);
                            }else {
                                AccountHelper.setCard(false);
                            }
                            // Any amount whose text is not null, empty, "0", "0.0" or "0.00" is
                            // stored parsed and shown as received, e.g. "12.5" stores 12.5.
                            // Otherwise the stored balance is reset to 0 and "0.0" is shown.
                            if(map.get("availableAmount")!=null&&!(map.get("availableAmount")+"").equals("0")&&!(map.get("availableAmount")+"").equals("")&&!(map.get("availableAmount")+"").equals("0.0")&&!(map.get("availableAmount")+"").equals("0.00")){
                                AccountHelper.setMoney(Double.parseDouble(map.get("availableAmount")+""));
                                money.setText(map.get("availableAmount")+"");
                            }else {
                                AccountHelper.setMoney(0d);
                                money.setText("0.0");
                            }
                            // A missing in-process amount shows "0.0"; any other value is shown as
                            // its text without parsing.
                            if(map.get("processAmount")==null){
                                doing.setText("0.0");
                            }else {
                                doing.setText(map.get("processAmount")+"");
                            }
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // On failure the labels and the cached card flag and balance keep their
                        // previous values; only a toast is shown.
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Each case starts a screen with its own request code. Only code 1000 is checked on return,
     * because onActivityResult refreshes the wallet for all of them.
     */
    @OnClick({R.id.payPassword,R.id.tixian, R.id.tvRight,R.id.bankCard,R.id.redPacket,R.id.forgetPassword})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bankCard:
                startActivityForResult(new Intent(PurseActivity.this, BankListActivity.class), 101);
                break;
            case R.id.redPacket:
                startActivityForResult(new Intent(PurseActivity.this, RedPacketActivity.class), 102);
                break;
            case R.id.tixian:
                startActivityForResult(new Intent(PurseActivity.this, CashWithdrawalActivity.class), 103);
                break;
            case R.id.tvRight:
                startActivityForResult(new Intent(PurseActivity.this, BillListActivity.class), 104);
                break;
            case R.id.forgetPassword:
                startActivityForResult(new Intent(PurseActivity.this, ForgetPayPassWordActivity.class), 105);
                break;
            case R.id.payPassword:
                // With isPay 1 the password screen opens directly to set a new password. Otherwise
                // a dialog collects the current password and passes it through MarkFace to
                // checkPassWordIsTrue before any screen opens.
                if(AccountHelper.getInfo().getIsPay()==1){
                    startActivityForResult(new Intent(PurseActivity.this, SettPayPasswordActivity.class), 1000);
                }else {
                    new XPopup.Builder(PurseActivity.this).popupAnimation(PopupAnimation.values()[0]).autoOpenSoftInput(true)
                            .asCustom(new CheckPassWordDialoge(PurseActivity.this, "修改支付密码", "请输入支付密码，以验证身份", new MarkFace() {
                                @Override
                                public void doFace(String s) {
                                    checkPassWordIsTrue(s);
                                }
                            })).show();

                }

                break;
        }
    }

    /**
     * Sends the entered password to judgePayPassword. Only on success does it open
     * SettPayPasswordActivity in change mode, with the verified password passed as the old extra;
     * a failure just shows a toast.
     */
    private void checkPassWordIsTrue(String s) {
        RetrofitClient.getInstance().create(ApiService.class).judgePayPassword(AccountHelper.getToken(),s)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        startActivityForResult(new Intent(PurseActivity.this, SettPayPasswordActivity.class).putExtra("type","change").putExtra("old",s),1000);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Runs for every request code and ignores resultCode and data, so even a cancelled sub-screen
     * triggers a fresh getPurseInfo call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPurseInfo();
        // The pay password label is recomputed only after request code 1000, from the account info
        // as it stands on return.
        if (requestCode == 1000) {
            if (AccountHelper.getInfo().getIsPay() == 1) {
                password.setText("设置支付密码");
            } else {
                password.setText("修改支付密码");
                forgetPassword.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
