/*
 * First step of changing the account phone: it shows the current phone from AccountHelper and asks
 * for the real name and ID card number. When next is tapped, onClick checks the two inputs in
 * order and stops at the first empty one with a toast. If both are filled, it opens
 * ChangePhoneUpIdCardActivity with the values as the "name" and "id" extras, which that screen
 * reads back and passes on.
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
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.vondear.rxtool.view.RxToast;

public class ChangePhoneFirstActivity extends BaseActivity<EmptyViewModel> {

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @BindView(R.id.next)
    Button next;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idCard)
    EditText idCard;
    @BindView(R.id.phone)
    TextView phone;

    @Override
    public void initData() {
        super.initData();
        phone.setText(AccountHelper.getInfo().getPhone());


        Tools.setShape(next, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);


    }
     @OnClick({R.id.next})
         @Override
           public void onClick(View view){

         switch (view.getId()) {
             case R.id.next:
                 // TextUtils.isEmpty treats only a zero-length string as empty, so a name of
                 // spaces passes. Because the name is checked first, leaving both fields empty
                 // shows only the name prompt.
                 if (TextUtils.isEmpty(name.getText().toString())) {
                     RxToast.normal("请输入真实姓名");
                     return;
                 }
                 if (TextUtils.isEmpty(idCard.getText().toString())) {
                     RxToast.normal("请输入身份证号");
                     return;
                 }

                 startActivity(new Intent(this,ChangePhoneUpIdCardActivity.class).putExtra("name",name.getText().toString()).putExtra("id",idCard.getText().toString()));
                 break;
         }
     }
    @Override
    public int initContentView() {
        return R.layout.activity_change_phone_first;
    }




}
