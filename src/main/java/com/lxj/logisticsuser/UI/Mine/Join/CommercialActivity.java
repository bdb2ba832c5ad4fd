package com.lxj.logisticsuser.UI.Mine.Join;

import android.view.View;
import android.widget.TextView;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.ViewModel.CommercialViewModel;

/**
 * Merchant joining. There is no server call for it yet, so the screen only says so, like the
 * app's other not-yet-open entries.
 */
public class CommercialActivity extends BaseActivity<CommercialViewModel> {

    @Override
    public CommercialViewModel initViewModel() {
        return new CommercialViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_commercial;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.title)).setText("添加商户");
    }

    @Override
    public void onClick(View v) {
    }
}
