/*
 * Resets the pay password in two requests. getCode asks the server to text a code to the phone
 * number stored in preferences, and reset sends that code with the new password under the current
 * token. The phone number is read once in initData and only shown. Tapping the code button starts
 * its countdown and shows the sent toast when the request starts, and a failed request adds an
 * error toast with the server's message.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.lxj.logisticsuser.Utils.MyUtils;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

/**
 * Resets the pay password: an SMS code goes to the stored phone, then the code and a new
 * six-digit password are sent together.
 */
public class ForgetPayPassWordActivity extends BaseActivity<EmptyViewModel> {
    TextView getCode;
    EditText code;
    EditText password;
    /**
     * Read from preferences under USER_PHONE; it is both shown on screen and sent as the captcha
     * target.
     */
    String phone;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_forget_pay_pass_word;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.title)).setText("忘记支付密码");
        phone = RxSPTool.getString(this, Contants.USER_PHONE);
        ((TextView) findViewById(R.id.phone)).setText(phone);
        getCode = findViewById(R.id.getCode);
        code = findViewById(R.id.code);
        password = findViewById(R.id.password);
        Button sure = findViewById(R.id.sure);
        Tools.setShape(sure, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
        getCode.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getCode:
                // Starts the button's countdown, 60 * 1000 in total with a step of 1000, before
                // the request goes out.
                MyUtils.countDown(this, getCode, 60 * 1000, 1000, "重新获取");
                RxToast.normal("验证码已发送");
                getCode();
                break;
            case R.id.sure:
                // Only checks that a code was entered; whether it is correct is left to the
                // server.
                if (TextUtils.isEmpty(code.getText().toString())) {
                    RxToast.normal("请输入验证码");
                    return;
                }
                // Exactly 6 characters are required, so "12345" and "1234567" are refused; which
                // characters they are is not checked.
                if (password.getText().toString().length() != 6) {
                    RxToast.normal("请输入6位支付密码");
                    return;
                }
                reset();
                break;
        }
    }

    /** Code type "2" is the captcha kind for changes. */
    private void getCode() {
        // Success needs no handling, because the countdown is already running and the user now
        // types the code.
        RetrofitClient.getInstance().create(ApiService.class)
                .getCaptcha("2", phone)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    private void reset() {
        // The new password comes before the code in the call's arguments.
        RetrofitClient.getInstance().create(ApiService.class)
                .forgetPayPassword(AccountHelper.getToken(), password.getText().toString(), code.getText().toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("密码修改成功");
                        // The screen closes only on success, so after an error the user can retry
                        // with the same or a new code.
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
}
