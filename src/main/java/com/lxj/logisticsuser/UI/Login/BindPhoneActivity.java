/*
 * Completes a social sign-in by linking the openid, avatar and nickname received through the
 * Intent to a phone number checked by SMS code. The getCode button checks that the phone field is
 * not empty, starts a countdown on itself and requests a captcha. The login button sends the
 * stored profile, the phone and code, and the saved device token to wxloginInfo. On success the
 * returned token and user id are stored, Event 1101 is posted, BaseApp.connect runs and
 * MainActivity replaces this screen.
 */
package com.lxj.logisticsuser.UI.Login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Base.BaseApp;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.MyUtils;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.BindPhoneViewModel;
import com.lxj.logisticsuser.bean.LoginBean;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

public class BindPhoneActivity extends BaseActivity<BindPhoneViewModel> {
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.login)
    Button login;
    /**
     * These empty defaults are overwritten in initData by the Intent extras, and getStringExtra
     * returns null for a missing key, so they can be null by the time bindPhone sends them.
     */
    String openid = "";
    String head = "";
    String name = "";

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public BindPhoneViewModel initViewModel() {
        return new BindPhoneViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        openid = getIntent().getStringExtra("openid");
        head = getIntent().getStringExtra("head");
        name = getIntent().getStringExtra("name");
        Tools.ShowRule(this, rule);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    @OnClick({R.id.getCode, R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                // Only emptiness is checked here, unlike LoginActivity's exact 11-character test,
                // so any non-empty text is sent to getCaptcha.
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    RxToast.normal("请输入手机号");
                    return;
                }
                // The button's countdown starts before the request is made, so it runs whatever
                // the captcha call returns.
                MyUtils.countDown(this, getCode, 60000, 1000, "重新获取");
                // The literal "1" goes to getCaptcha unchanged; the scheduling transformer is
                // applied first and the exception transformer second, as in every request in these
                // screens, and failures reach LonError as ApiException.
                RetrofitClient.getInstance().create(ApiService.class)
                        .getCaptcha("1", phone.getText().toString())
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new LUObserver() {
                            @Override
                            protected void LonNext(LUHttpResponse d) {
                                RxToast.normal("验证码已发送");
                            }

                            @Override
                            protected void LonError(ApiException e) {
                                RxToast.error(e.message);
                            }
                        });
                break;
            case R.id.login:
                bindPhone();
                break;
        }
    }

    /**
     * The phone and code are read at click time with no local checks. They are sent with the
     * Intent-supplied profile, the device token saved under USER_DEVICE_TOKEN and the platform
     * string "android".
     */
    private void bindPhone(){
        RetrofitClient.getInstance().create(ApiService.class)
                .wxloginInfo(openid, head, name, phone.getText().toString(), code.getText().toString(), RxSPTool.getString(this,Contants.USER_DEVICE_TOKEN), "android")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<LoginBean>() {

                    @Override
                    protected void LonNext(LUHttpResponse<LoginBean> d) {
                        // The token is set on AccountHelper and persisted with the user id before
                        // Event 1101 is posted and BaseApp.connect runs, so anything reacting to
                        // those can already read the new account.
                        AccountHelper.setToken(d.getData().getToken());
                        RxSPTool.putString(BindPhoneActivity.this, Contants.USER_TOKRN, d.getData().getToken());
                        RxSPTool.putString(BindPhoneActivity.this, Contants.USER_ID, d.getData().getUserId());
                        Tools.setBus(new Event<>(1101));
                        BaseApp.connect();
                        startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                        // finish removes this screen from the back stack, so Back from
                        // MainActivity does not return to the binding form.
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
}
