/*
 * Collects a cardholder name and a card number, checks them on the device, and passes both to
 * AddBankSecondActivity. initData sets the title and styles the next button. onClick runs its
 * checks in order and stops at the first failure with a toast, so the next screen opens only for a
 * non-empty name and a card number of ten or more characters.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.vondear.rxtool.view.RxToast;

public class AddBankFirstActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.cardId)
    EditText cardId;
    @BindView(R.id.next)
    Button next;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_add_bank_first;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("添加银行卡");

        Tools.setShape(next, Color.parseColor("#1485FF"),
                Color.parseColor("#731284FF"), 2);


    }

    @OnClick({R.id.next})
    @Override
    public void onClick(View view) {
        // Only the next view is bound to this handler, so any other id does nothing.
        if (view.getId() == R.id.next) {

            if (TextUtils.isEmpty(name.getText().toString())) {
                RxToast.normal("请输入持卡人姓名");
                return;
            }
            if (TextUtils.isEmpty(cardId.getText().toString())) {
                RxToast.normal("请输入卡号");
                return;
            }
            // The check counts characters, not digits: a 9-character entry is rejected, while any
            // 10-character text passes.
            if (cardId.getText().toString().length() < 10) {
                RxToast.normal("请输入正确卡号");
                return;
            }

            // The extra keys "name" and "id" must match the keys AddBankSecondActivity.initData
            // reads.
            startActivity(new Intent(this, AddBankSecondActivity.class)
                    .putExtra("name", name.getText().toString())
                    .putExtra("id", cardId.getText().toString())
            );
        }
    }
}
