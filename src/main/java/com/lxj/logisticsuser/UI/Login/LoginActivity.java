/*
 * Signs a user in either by phone number plus SMS code or through the WEIXIN platform. Phone login
 * checks the number's length and the code, then hands the work to LoginViewModel, saving the
 * number so it is prefilled next time. The social path deletes any earlier authorization, fetches
 * the profile, and asks the server through wxloginByOpenId whether the openid is already linked.
 * Success stores the session and opens MainActivity, while error code 1 forwards the openid,
 * avatar and name to BindPhoneActivity. onActivityResult passes results on to UMShareAPI for its
 * authorization screen.
 */
package com.lxj.logisticsuser.UI.Login;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.AgreementActivity;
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
import com.lxj.logisticsuser.ViewModel.LoginViewModel;
import com.lxj.logisticsuser.bean.LoginBean;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.Map;

public class LoginActivity extends BaseActivity<LoginViewModel> {
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.login)
    Button login;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public LoginViewModel initViewModel() {
        return new LoginViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        Tools.ShowRule(this, rule);
        Tools.setShape(login, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
        // Prefills the number stored the last time the login button passed validation.
        phone.setText(RxSPTool.getString(this,Contants.USER_LOGIN_PHONE));
    }

    @Override
    public int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    @OnClick({R.id.getCode, R.id.login, R.id.bind_phone,R.id.rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rule:
                startActivity(new Intent(LoginActivity.this,AgreementActivity.class).putExtra("id","1"));
                break;
            case R.id.getCode:
                // This is an exact length test only: 10 characters are rejected and 11 pass, and
                // any 11 characters pass because their content is not checked.
                if (phone.getText().toString().length() != 11) {
                    RxToast.error("请输入正确的手机号!");
                    return;
                }
                MyUtils.countDown(this, getCode, 60000, 1000, "重新获取");
                // Unlike BindPhoneActivity, this screen delegates the captcha request to the view
                // model.
                viewModel.getCode(phone.getText().toString());
                break;
            case R.id.login: {
                if (phone.getText().toString().length() != 11) {
                    RxToast.error("请输入正确的手机号!");
                    return;
                }
                if (TextUtils.isEmpty(code.getText().toString())) {
                    RxToast.error("请输入验证码!");
                    return;
                }
                // The number is saved before the request, so it is prefilled next time even if the
                // login fails.
                RxSPTool.putString(this, Contants.USER_LOGIN_PHONE, phone.getText().toString());
                viewModel.login(phone.getText().toString(), code.getText().toString());
            }
            break;
            case R.id.bind_phone:
                // The bind_phone button starts social login rather than phone binding; binding
                // happens only later, when the server answers with error code 1.
                threeLogin(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    private void threeLogin(SHARE_MEDIA share_media) {
        // The earlier authorization for the platform is deleted first, so each tap starts from a
        // fresh authorization.
        UMShareAPI.get(this).deleteOauth(this, share_media, null);
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The openid is called token here and sent as the lookup key. Map.get gives null
                // for any field the platform omits, and such values are passed on as they are.
                String token = map.get("openid");
                String head = map.get("profile_image_url");
                String name = map.get("name");
                checkOpenId(token, head, name);
            }

            // Errors and cancellation are ignored, so the user stays on this screen with no
            // message.
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * The parameters are final because the anonymous observer uses them in LonError to start
     * BindPhoneActivity.
     */
    private void checkOpenId(final String token, final String head, final String name) {
        RetrofitClient.getInstance().create(ApiService.class)
                .wxloginByOpenId(token, RxSPTool.getString(this,Contants.USER_DEVICE_TOKEN), "android")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<LoginBean>() {
                    @Override
                    protected void LonNext(LUHttpResponse<LoginBean> d) {
                        AccountHelper.setToken(d.getData().getToken());
                        RxSPTool.putString(LoginActivity.this, Contants.USER_TOKRN, d.getData().getToken());
                        RxSPTool.putString(LoginActivity.this, Contants.USER_ID, d.getData().getUserId());
                        Tools.setBus(new Event<>(1101));
                        BaseApp.connect();
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // Code 1 sends the profile to BindPhoneActivity without finishing this
                        // screen, so Back returns here; any other code shows the server's message.
                        if (e.code == 1) {
                            startActivity(new Intent(LoginActivity.this, BindPhoneActivity.class)
                                    .putExtra("openid", token)
                                    .putExtra("head", head)
                                    .putExtra("name", name));
                        } else {
                            RxToast.error(e.message);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This call lets UMShareAPI deliver the outcome of its authorization screen to the
        // listener set in threeLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
