/*
 * Settings menu whose single click handler picks an action by view id. Five entries open a screen,
 * and mark hands the package name to Tools.toMark. loginOut and zhuxiao both post Event(1100)
 * through Tools.setBus and close the screen. initData only styles the loginOut button.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;

public class SettingActivity extends BaseActivity<EmptyViewModel> {


    @BindView(R.id.loginOut)
    Button loginOut;
    @BindView(R.id.above)
    TextView above;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super. initData();
        Tools.setShape(loginOut, Color.parseColor("#1485FF"),Color.parseColor("#731284FF"),2);
    }

    @Override
    @OnClick({R.id.push, R.id.above, R.id.hezuo, R.id.privacy, R.id.mark, R.id.loginOut, R.id.zhuxiao})
    public void onClick(View view) {
        // Only the ids listed in @OnClick reach this switch. An id without a case does nothing.
        switch (view.getId()) {
            case R.id.push:
                startActivity(new Intent(this,PushSettingActivity.class));
                break;
            case R.id.above:
                startActivity(new Intent(this,AboveActivity.class));
                break;
            case R.id.hezuo:
                startActivity(new Intent(this,CooperationActivity.class));
                break;
            case R.id.privacy:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.mark:
                Tools.toMark(this,getPackageName());
                break;
            // zhuxiao falls through to loginOut, so both entries act the same way here: same
            // event, then finish.
            case R.id.zhuxiao:
            case R.id.loginOut:
               Tools.setBus(new Event(1100));
                finish();
                break;

        }

    }

    @Override
    public int initContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
