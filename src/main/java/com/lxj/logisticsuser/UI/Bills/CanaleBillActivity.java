/*
 * First step of cancelling an order: a styled next button opens CancleReasonActivity with the
 * order id this screen received under the "id" extra. If that screen returns result 1000 for
 * request 1000, this activity passes 1000 on to its own caller and closes.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;

public class CanaleBillActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.next)
    Button next;
    String id;
    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Null if the launching intent has no "id" extra; the value is forwarded unchanged.
        id=getIntent().getStringExtra("id");
        Tools.setShape(next, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"),2);

    }

    @OnClick({R.id.next})
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.next){
            startActivityForResult(new Intent(this,CancleReasonActivity.class).putExtra("id",id),1000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1000. CancleReasonActivity sets 1000 only after the server accepts
        // the cancellation, so backing out of it leaves this screen open.
        if(requestCode==1000&&resultCode==1000){
            setResult(1000);
            finish();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_canale_bill;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
