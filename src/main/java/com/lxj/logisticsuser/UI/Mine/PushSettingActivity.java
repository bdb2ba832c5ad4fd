/*
 * Shows the push settings screen and only sets its title. It handles no clicks and does not
 * register with the event bus.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;

/**
 * description  推送设置
 */
public class PushSettingActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.title)
    TextView title;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("推送设置");

    }

    @Override
    public int initContentView() {
        return R.layout.activity_push_setting;
    }

    /**
     * Left empty because this screen binds no click handlers, so nothing here calls it.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
