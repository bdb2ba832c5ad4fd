/*
 * Second entry of the payment password, checked while the user types. Once the field holds six
 * characters equal to the first entry from the "pass" extra, a request goes to the server. A
 * non-null "type" extra picks both the title and the change request, which also sends the "old"
 * extra; without it the set request is used. On success either request updates the cached account
 * info, returns result code 1001 to the caller and closes the screen. A failure only toasts the
 * server message.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.vondear.rxtool.view.RxToast;

public class SettPayPasswordAgainActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.pass_word_second)
    EditText pass_word_second;
    @BindView(R.id.title)
    TextView title;
    /**
     * First entry, read from the "pass" extra in initData. It is null if the extra is missing, and
     * then it never equals the typed text.
     */
    String firstPass;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super. initData();
        if (getIntent().getStringExtra("type")!=null){

            title.setText("修改支付密码");
        }else {
            title.setText("设置支付密码");

        }
        firstPass = getIntent().getStringExtra("pass");
        pass_word_second.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit. Below six characters nothing happens. A six-character
                // entry that differs from firstPass only shows a mismatch toast, so the user can
                // edit it and trigger the check again.
                if (pass_word_second.getText().toString().length() == 6) {
                    if (pass_word_second.getText().toString().equals(firstPass)) {
                        if (getIntent().getStringExtra("type")!=null){

                            changePassWord();
                        }else {
                            setPassWord();
                        }

                    }else {
                        RxToast.error("两次没密码输入不一致");
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * 修改支付密码
     */
    private void changePassWord() {
        // Sends the token, the newly typed password and the "old" extra. The outcome arrives in
        // LonNext or LonError.
        RetrofitClient.getInstance().create(ApiService.class)
            .resetPayPassword(AccountHelper.getToken(),pass_word_second.getText().toString(),
                    getIntent().getStringExtra("old"))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse model) {
                        RxToast.success("密码修改成功");
                        // The cached pay flag is set to 0 before setResult, so it is already
                        // updated when the caller gets result 1001.
                        AccountHelper.getInfo().setIsPay(0);
                        setResult(1001);
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * 设置密码
     */
    private void setPassWord() {
        // Same flow as changePassWord, but with no old password; used when no "type" extra was
        // given.
        RetrofitClient.getInstance().create(ApiService.class)
                .payPassword(AccountHelper.getToken(), pass_word_second.getText().toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse model) {
                        RxToast.success("设置密码成功");
                        AccountHelper.getInfo().setIsPay(0);
                        setResult(1001);
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_sett_pay_password_again;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
