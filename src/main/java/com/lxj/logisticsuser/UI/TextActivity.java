/*
 * Screen that shows activity_text on top of BaseActivity with a MainViewModel. Its onClick handler
 * is empty and useEventBus returns false.
 */
package com.lxj.logisticsuser.UI;

import android.os.Bundle;
import android.view.View;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.ViewModel.MainViewModel;

public class TextActivity extends BaseActivity<MainViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
    }

    @Override
    public MainViewModel initViewModel() {
        return new MainViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_text;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
