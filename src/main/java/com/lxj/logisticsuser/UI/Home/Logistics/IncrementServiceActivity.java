/*
 * Edits three values passed in by the caller and hands them back. The two amounts and the receipt
 * choice arrive as intent extras, and the receipt radio buttons keep signReceipt current. save
 * then returns all three with result code 1001 and closes the screen.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.IncrementServiceViewModel;
import com.vondear.rxtool.view.RxToast;

public class IncrementServiceActivity extends BaseActivity<IncrementServiceViewModel> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.jiazhi)
    EditText jiazhi;
    @BindView(R.id.daishou)
    EditText daishou;
    @BindView(R.id.selectType)
    RadioGroup selectType;

    /**
     * Receipt choice, "1" or "2". It holds whatever the caller supplied until a radio button is
     * picked, and save refuses to finish while it is empty.
     */
    String signReceipt = "";

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public IncrementServiceViewModel initViewModel() {
        return new IncrementServiceViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("增值服务");
        Tools.setShape(save, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
        daishou.setText(getIntent().getStringExtra("collectionAmount"));
        jiazhi.setText(getIntent().getStringExtra("goodAmount"));
        signReceipt = getIntent().getStringExtra("signReceipt");
        // Only "1" and "2" preselect a button; any other value leaves both unchecked.
        if (signReceipt.equals("1"))
            selectType.check(R.id.type1);
        else if (signReceipt.equals("2"))
            selectType.check(R.id.type2);
        selectType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.type1:
                        signReceipt="1";
                        break;
                    case R.id.type2:
                        signReceipt="2";
                        break;

                }
            }
        });

    }

    @Override
    public int initContentView() {
        return R.layout.activity_increment_service;
    }

    @Override
    @OnClick({R.id.save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                // Saving is blocked until a receipt option exists, but the two amount fields are
                // sent as typed, including empty text.
                if (TextUtils.isEmpty(signReceipt)){
                    RxToast.normal("请选择是否要回单");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("signReceipt",signReceipt);
                intent.putExtra("goodAmount",jiazhi.getText().toString());
                intent.putExtra("collectionAmount",daishou.getText().toString());
                // The result code is 1001, not RESULT_OK, so the caller has to compare against
                // that value.
                setResult(1001,intent);
                finish();
                break;
        }
    }
}
