/*
 * Final page after a certification submission: it styles its one button, and a tap on it opens
 * MainActivity.
 */
package com.lxj.logisticsuser.UI.Mine.Certification;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;

public class CertificationSuccessActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.next)
    Button next;

    @Override
    public int initContentView() {
        return R.layout.activity_certification_success;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // Applies the same styling call, with the same two colours and value, as the submit
        // buttons on the certification form screens.
        Tools.setShape(next, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
    }

    @OnClick({R.id.next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                // Neither finish() nor intent flags are used here, so whether the earlier
                // certification screens stay on the back stack depends on how MainActivity is
                // launched.
                startActivity(new Intent(CertificationSuccessActivity.this,MainActivity.class));
                break;
        }
    }
}
