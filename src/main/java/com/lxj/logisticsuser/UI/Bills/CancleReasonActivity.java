/*
 * Collects a reason for cancelling an order and sends it to the server. The reason comes either
 * from one of four radio buttons, stored in cancel, or from free text in otherReason; typing text
 * clears the radio choice. Tapping next runs cancleOrder, which picks the reason and rejects an
 * empty one with a toast. Otherwise it sends the order id, the code "10" and the reason. On
 * success it sets result 1000 and finishes, and CanaleBillActivity relays that result to its own
 * caller.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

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
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.vondear.rxtool.view.RxToast;

public class CancleReasonActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.next)
    Button next;
    @BindView(R.id.selectType)
    RadioGroup selectType;
    @BindView(R.id.otherReason)
    EditText otherReason;
    /**
     * Reason from the checked radio button; it starts empty rather than null, so cancel.equals in
     * cancleOrder cannot throw.
     */
    String cancel = "";
    String id;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        Tools.setShape(next, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"),2);
        selectType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids outside the four cases, including the -1 sent when clearCheck runs, leave
                // cancel unchanged.
                switch (checkedId) {
                    case R.id.radio1:
                        cancel = "货物还没好";
                        break;
                    case R.id.radio2:
                        cancel = "订单填写错误";
                        break;
                    case R.id.radio3:
                        cancel = "我不需要发货了";
                        break;
                    case R.id.radio4:
                        cancel = "天气原因";
                        break;
                }
            }
        });
        otherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the untrimmed text, so any non-empty input drops the radio choice.
                // clearCheck comes first because its callback leaves cancel unchanged, and the
                // next line then empties it.
                if(!otherReason.getText().toString().equals("")){
                    selectType.clearCheck();
                    cancel = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Trimmed free text wins over the radio reason when both are set. For example, typing " late "
     * and then checking radio2 gives reason "late". With neither set, a toast asks for a reason
     * and no request is sent.
     */
    public void cancleOrder() {
        String reason = "";
        if (!cancel.equals("")) {
            reason = cancel;
        }
        if (!otherReason.getText().toString().trim().equals("")) {
            reason = otherReason.getText().toString().trim();
        }
        if (TextUtils.isEmpty(reason)) {
            RxToast.normal("请选择取消原因");
            return;
        }
        // Failures arrive in LonError, whose message is shown as an error toast. The screen stays
        // open, so next can be tapped again.
        RetrofitClient.getInstance().create(ApiService.class).changeSourceGoodsById(AccountHelper.getToken(), id, "10", reason)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("取消成功");
                        // 1000 is the result code CanaleBillActivity waits for before closing
                        // itself.
                        setResult(1000);
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });


    }

    @OnClick({R.id.next})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.next) {
            cancleOrder();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_cancle_reason;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
