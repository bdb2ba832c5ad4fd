/*
 * Screen with a fixed layout and no behaviour of its own: it uses an empty view model, does
 * nothing on clicks and returns false from the event bus hook.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;

public class CooperateActivity extends BaseActivity<EmptyViewModel>{
    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_cooperate;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
