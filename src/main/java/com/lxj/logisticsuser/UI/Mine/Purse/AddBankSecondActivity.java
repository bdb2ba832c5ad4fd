/*
 * Completes adding a bank card. It reads the name and card number passed in by
 * AddBankFirstActivity, lets the user pick a bank from SelectBankDialoge, and submits the card
 * with a phone number through ApiService.addBankCardInfo. The dialog's callback stores the chosen
 * bank in bankName and shows it in seletBank. addBank then checks the bank, the phone number and
 * the agreement box, in that order, before sending the request. On success it shows a toast and
 * posts an RxBus Event with code 1001; this screen itself stays open.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Dialoge.SelectBankDialoge;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.vondear.rxtool.view.RxToast;

public class AddBankSecondActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.isRead)
    CheckBox isRead;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.seletBank)
    TextView seletBank;
    @BindView(R.id.phone)
    EditText phone;
    /**
     * name and id come from the intent extras. bankName stays null until the dialog reports a
     * choice, and addBank treats null as "no bank picked".
     */
    String name, id, bankName;
    SelectBankDialoge selectBankDialoge;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_add_bank_second;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        // These keys must match the ones AddBankFirstActivity puts; a missing extra leaves the
        // field null, and it is sent to the server as is.
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        title.setText("添加银行卡");

        Tools.setShape(next, Color.parseColor("#1485FF"),
                Color.parseColor("#731284FF"), 2);

        Tools.ShowBankRule(this, rule);

        // The dialog is built once here and reused on every seletBank tap, so its MarkFace
        // callback overwrites bankName with each new pick.
        selectBankDialoge = new SelectBankDialoge(this, new MarkFace() {
            @Override
            public void doFace(String message) {
                bankName = message;
                seletBank.setText(message);
            }
        });


    }

    @OnClick({R.id.next, R.id.seletBank})
    @Override
    public void onClick(View view) {
        // Both bound views come through this one handler, and the switch tells them apart by id.
        switch (view.getId()) {
            case R.id.next:
                addBank();
                break;

            case R.id.seletBank:
                // PopupAnimation.values()[0] takes the enum's first declared constant, so the
                // animation follows that enum's declaration order.
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.values()[0])
                        .asCustom(selectBankDialoge)
                        .show();
                break;
        }

    }

    private void addBank() {
        if (TextUtils.isEmpty(bankName)) {
            RxToast.normal("请选择银行");
            return;
        }
        // Only exactly 11 characters pass: a 10- or 12-character entry gets the same toast as an
        // empty field.
        if (phone.getText().toString().equals("") ||
                phone.getText().toString().length() != 11) {
            RxToast.normal("请输入正确的手机号");
            return;
        }
        // The agreement box is checked last, so a missing bank or a bad phone number is reported
        // before it.
        if (!isRead.isChecked()) {
            RxToast.normal("请阅读并同意《用户使用协议》及《隐私权条款》");
            return;
        }

        // The card type is fixed as "借记卡" (debit card), and AccountHelper's token goes first. The
        // two RxUtils transformers are applied before subscribing, and a failure reaches LonError
        // as an ApiException whose message is shown in a toast.
        RetrofitClient.getInstance().create(ApiService.class)
                .addBankCardInfo(AccountHelper.getToken(), name,
                        id, bankName, "借记卡", phone.getText().toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("银行卡添加成功");
                        // Event code 1001 signals a successful add; subscribers elsewhere decide
                        // how to react.
                        RxBus.getDefault().post(new Event<>(1001));
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });

    }
}
