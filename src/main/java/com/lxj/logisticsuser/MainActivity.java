package com.lxj.logisticsuser;

import android.view.View;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.ViewModel.MainViewModel;

/**
 * The home screen: the bottom tabs (首页, 发现, 运单, 我的) over their pages. On start it loads the
 * regions and cities that the pickers use.
 */
public class MainActivity extends BaseActivity<MainViewModel> {
    @Override
    public MainViewModel initViewModel() {
        return new MainViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getAddressList();
    }

    @Override
    public void onClick(View v) {
    }
}
