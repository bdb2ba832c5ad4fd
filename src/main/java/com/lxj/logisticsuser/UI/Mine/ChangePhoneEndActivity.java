/*
 * Handles the final step of changing the account's phone number: the user enters the new number
 * and a verification code. name, id, img1 and img2 arrive as intent extras. getCode requests a
 * code for the new number. apply runs change, which first submits the number change with those
 * values and the stored old phone, and only on success calls checkCode to verify the code. When
 * verification succeeds, the value stored under USER_TOKRN is cleared and MainActivity is started.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.content.Intent;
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
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

public class ChangePhoneEndActivity extends BaseActivity<EmptyViewModel> {


    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.apply)
    Button apply;
    /**
     * These start as empty strings, but initData replaces them with the intent extras, which are
     * null when an extra is missing.
     */
    String name = "", id = "", img1 = "", img2 = "";

    @Override
    public int initContentView() {
        return R.layout.activity_change_phone_end;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        img1 = getIntent().getStringExtra("img1");
        img2 = getIntent().getStringExtra("img2");
        Tools.setShape(apply, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
    }

    @Override
    @OnClick({R.id.getCode, R.id.apply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getCode:
                // Only the length is checked: a code is requested only when the input has exactly
                // 11 characters.
                if (phone.getText().toString().length() != 11) {
                    RxToast.error("请输入正确的手机号!");
                    return;
                }
                // Calls MyUtils.countDown on the getCode view before the request, passing 60 *
                // 1000 = 60000 and 1000.
                MyUtils.countDown(this, getCode, 60 * 1000, 1000, "重新获取");
                // This toast appears before the server answers; if the request fails, getCode
                // shows a second, error toast.
                RxToast.normal("验证码已发送");
                getCode(phone.getText().toString());
                break;
            case R.id.apply:
                change();
                break;
        }
    }

    private void change() {
        // Unlike the code request, this checks only that the phone is not empty, not its length.
        if (TextUtils.isEmpty(phone.getText().toString())) {
            RxToast.normal("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(code.getText().toString())) {
            RxToast.normal("请输入验证码");
            return;
        }
        // The old phone is read through RxSPTool under USER_PHONE, and the new one comes from the
        // input.
        RetrofitClient.getInstance().create(ApiService.class)
                .editUserPhone(AccountHelper.getToken(), RxSPTool.getString(this, Contants.USER_PHONE), name, id, img1, img2, phone.getText().toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        // Verification runs only after the change request succeeds, and it reads
                        // the phone and code fields again at that time.
                        checkCode();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    private void checkCode() {
        // Sends the device token stored under USER_DEVICE_TOKEN along with the fixed "1" and
        // "android" arguments.
        RetrofitClient.getInstance().create(ApiService.class)
                .verifyCaptcha(phone.getText().toString(), code.getText().toString(), RxSPTool.getString(ChangePhoneEndActivity.this, Contants.USER_DEVICE_TOKEN), "1", "android")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }

                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        // Storing an empty string under USER_TOKRN replaces the saved value before
                        // MainActivity is opened.
                        RxSPTool.putString(ChangePhoneEndActivity.this, Contants.USER_TOKRN, "");
                        startActivity(new Intent(ChangePhoneEndActivity.this, MainActivity.class));
                    }
                });
    }

    public void getCode(String phoneNumber) {
        RetrofitClient.getInstance().create(ApiService.class)
                .getCaptcha("1", phoneNumber)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {


                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }

                    // Nothing is done on success, because the toast and the MyUtils.countDown call
                    // already ran in onClick.
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                    }
                });
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
