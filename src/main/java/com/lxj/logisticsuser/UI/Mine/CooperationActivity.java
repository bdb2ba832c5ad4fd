/*
 * Static screen that inflates its layout and then, in initData, writes a fixed
 * business-cooperation title into the bound title view. It has no actions, so clicks do nothing
 * and the event bus hook returns false.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;

public class CooperationActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.title)
    TextView title;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("商务合作与广告投放");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_cooperation;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
