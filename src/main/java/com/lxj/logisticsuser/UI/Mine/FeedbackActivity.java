/*
 * Feedback form: the user picks a question type from a popup dialog, types a message and sends it
 * with the header's right-hand button. initData fills in the phone number from the stored account
 * and asks the server for a contact number to show. Before addFeedback is sent with the account
 * token, the chosen type and the message text must both be non-empty. A successful send closes the
 * screen, while a failed one only shows the error and leaves the input in place for another try.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.lxj.logisticsuser.Utils.Dialoge.SelectQuestionDialoge;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.vondear.rxtool.view.RxToast;

public class FeedbackActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.selectType)
    TextView selectType;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.callTel)
    TextView callTel;
    @BindView(R.id.content)
    EditText content;
    /**
     * Empty until the dialog returns a choice; the submit check treats the empty string as no type
     * picked.
     */
    String type="";
    SelectQuestionDialoge selectQuestionDialoge;
    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        tvRight.setText("提交");
        // Built once here and reused on every tap of selectType; its callback stores the choice
        // both for the request and for display.
        selectQuestionDialoge= new SelectQuestionDialoge(this, new SelectQuestionDialoge.GetResult() {
            @Override
            public void reslut(String s) {
                type=s;
                selectType.setText(s);
            }
        });
        phone.setText(AccountHelper.getInfo().getPhone());
        getNumber();
    }

    private void getNumber() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getCallNum(AccountHelper.getToken())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        // The concatenation turns whatever the server returns as data into text
                        // for the contact field.
                        callTel.setText(""+response.getData());
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    @OnClick({R.id.selectType, R.id.tvRight})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.selectType:
                // Uses the first PopupAnimation constant by position instead of naming one.
                new XPopup.Builder(FeedbackActivity.this)
                        .popupAnimation(PopupAnimation.values()[0])
                        .asCustom(selectQuestionDialoge)
                        .show();
                break;
            case R.id.tvRight:
                // The checks run in order, so a missing type is reported before an empty message
                // and at most one toast appears per tap.
                if (TextUtils.isEmpty(type)){
                    RxToast.normal("请选择反馈类型");
                    return;
                }
                if (TextUtils.isEmpty(content.getText().toString())){
                    RxToast.normal("请输入您的意见");
                    return;
                }
                upMessage();
                break;
        }
    }

    private void upMessage() {
        RetrofitClient.getInstance().create(ApiService.class)
                .addFeedback(AccountHelper.getToken(),type,content.getText().toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("感谢您的反馈");
                        // The form closes only after the server has accepted the feedback.
                        FeedbackActivity.this.finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // The screen stays open, so the typed message is kept for a retry.
                        RxToast.error(e.message);
                    }
                });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
