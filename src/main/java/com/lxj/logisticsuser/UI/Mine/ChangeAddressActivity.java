/*
 * Lets the user edit a detailed address and send it to the server. initData fills the text box
 * from the "address" intent extra and makes the top-right text act as the submit button. Its click
 * checks that the box is not empty and then calls upAddress, which posts the text through
 * editMyinfo and reports the outcome as a toast.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.text.TextUtils;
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

public class ChangeAddressActivity extends BaseActivity<EmptyViewModel> {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.address)
    EditText address;

    @Override
    public int initContentView() {
        return R.layout.activity_change_address;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("修改详细地址");
        tvRight.setText("提交");
        // getStringExtra returns null when the extra is absent, which leaves the box empty.
        address.setText(getIntent().getStringExtra("address"));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input stops here with a hint toast, and no request is sent.
                if(TextUtils.isEmpty(address.getText().toString())){
                    RxToast.normal("请输入详细地址");
                    return;
                }
                upAddress();
            }
        });
    }

    private void upAddress() {
        // editMyinfo receives the token, an empty string as its second argument, and the address
        // text as read at send time.
        RetrofitClient.getInstance().create(ApiService.class)
                .editMyinfo(AccountHelper.getToken(),"",address.getText().toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        // The screen stays open after success; only a toast is shown.
                        RxToast.success("修改成功");
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
