/*
 * Drives phone login in two calls. getCode asks the server to send a captcha to the number. login
 * verifies the number and code together with the device token kept in shared preferences. On
 * success it stores the session token in memory and in preferences, posts bus event 1101, calls
 * BaseApp.connect(), and then replaces the login screen with MainActivity. Failures in either call
 * only show the server message as a toast.
 */
package com.lxj.logisticsuser.ViewModel;

import android.app.Activity;
import android.content.Intent;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseApp;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Base.LUBaseViewModel;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.LoginBean;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

public class LoginViewModel extends LUBaseViewModel {

    public LoginViewModel(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getCode(String tel) {
        // On success the send is confirmed with a toast, and the response body is ignored.
        RetrofitClient.getInstance().create(ApiService.class).getCaptcha("1", tel)
                .compose(RxUtils.schedulersTransformer())           //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse data) {
                        RxToast.normal("验证码已发送");
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    public void login(String tel, String code) {
        // The device token is read from preferences under USER_DEVICE_TOKEN each time login is
        // called.
        RetrofitClient.getInstance().create(ApiService.class).verifyCaptcha(tel, code, RxSPTool.getString(getActivity(), Contants.USER_DEVICE_TOKEN), "1", "android")
                .compose(RxUtils.schedulersTransformer())           //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<LoginBean>() {
                    @Override
                    protected void LonNext(LUHttpResponse<LoginBean> data) {
                        // The in-memory token is set first because later requests read it through
                        // AccountHelper.getToken(), as the other view models here do.
                        AccountHelper.setToken(data.getData().getToken());
                        // The token and user id are also persisted to shared preferences alongside
                        // the in-memory copy.
                        RxSPTool.putString(getActivity(), Contants.USER_TOKRN, data.getData().getToken());
                        RxSPTool.putString(getActivity(), Contants.USER_ID, data.getData().getUserId());
                        // The event carries no payload, so its getData() is null for receivers.
                        Tools.setBus(new Event(1101));
                        BaseApp.connect();
                        // Finishing after starting MainActivity removes the login screen from the
                        // back stack, so Back does not return to it.
                        getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                        getActivity().finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

}
