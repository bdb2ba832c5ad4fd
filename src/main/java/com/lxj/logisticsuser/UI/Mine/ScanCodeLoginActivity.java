/*
 * Confirms a scanned login. When yes is pressed, the "id" extra from the launching intent is sent
 * with the user token to updataScanVerifyInfo, while no just closes the screen. On success it
 * shows a toast and finishes. On error it shows the server message, sets result -1 and finishes.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.ViewModel.MainViewModel;
import com.vondear.rxtool.view.RxToast;

public class ScanCodeLoginActivity extends BaseActivity<MainViewModel> {

    @BindView(R.id.title)
    TextView title;

    @Override
    public MainViewModel initViewModel() {
        return new MainViewModel(this);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_scan_code_login;
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("扫码登录");
    }

    @Override
    @OnClick({R.id.no, R.id.yes})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.yes:
                loginCode();
                break;
            case R.id.no:
                finish();
                break;
        }
    }

    private void loginCode() {

        // The id is read straight from the intent at click time. The request then passes through
        // RxUtils' scheduler and exception transformers, and failures reach LonError as an
        // ApiException whose message is shown.
        RetrofitClient.getInstance().create(ApiService.class).updataScanVerifyInfo(AccountHelper.getToken(), getIntent().getStringExtra("id"), "2")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse o) {
                        RxToast.normal("登陆成功");
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {

                        RxToast.error(e.message);
                        setResult(-1);
                        finish();

                    }
                });
    }

}
