/*
 * Shows the activity_buy_card layout with an empty view model, has no click handling of its own
 * and opts out of the event bus.
 */
package com.lxj.logisticsuser.UI.Find;

import android.view.View;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;

public class BuyCardActivity extends BaseActivity<EmptyViewModel> {

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_buy_card;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
