/*
 * First step of setting or changing the payment password. Once the field holds six characters, it
 * opens SettPayPasswordAgainActivity for request 1001 with the entry as "pass", the "type" extra,
 * and "old" when present. The title reads 修改支付密码 when a "type" extra exists and 设置支付密码 otherwise.
 * When the second screen returns result code 1001 for that request, this screen finishes too.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;

public class SettPayPasswordActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pass_word_first)
    EditText pass_word_first;

    @Override
    public int initContentView() {
        return R.layout.activity_sett_pay_password;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

        super.initData();
        if (getIntent().getStringExtra("type") != null) {
            title.setText("修改支付密码");
        } else {
            title.setText("设置支付密码");
        }
        pass_word_first.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Once six digits are entered, ask for the password again
                if (pass_word_first.getText().toString().length() == 6) {
                    Intent intent = new Intent(SettPayPasswordActivity.this, SettPayPasswordAgainActivity.class);
                    intent.putExtra("pass", pass_word_first.getText().toString());
                    intent.putExtra("type", getIntent().getStringExtra("type"));
                    // "old" is forwarded only when this screen received it, so otherwise the next
                    // screen finds it absent.
                    if (getIntent().getStringExtra("old") != null) {

                        intent.putExtra("old", getIntent().getStringExtra("old"));
                    }

                    // onTextChanged runs on every edit, so the next screen opens each time the
                    // text reaches length 6, for example after deleting and retyping a digit.
                    startActivityForResult(intent, 1001);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both request and result code must be 1001; any other result leaves this screen open with
        // the entered text.
        if (requestCode == 1001&&resultCode==1001){
            finish();
        }


    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
