/*
 * Screen backed by ErrorChangeViewModel whose only setup is labelling the right-hand header text;
 * it opts out of the event bus, and its onClick handles no views.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.ViewModel.ErrorChangeViewModel;

public class ErrorChangeActivity extends BaseActivity<ErrorChangeViewModel> {

    @BindView(R.id.tvRight)
    TextView tvRight;


    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public ErrorChangeViewModel initViewModel() {
        return new ErrorChangeViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        tvRight.setText("提交");
    }

    @Override
    public int initContentView() {
        // This layout must contain a TextView with id tvRight, because
        // ErrorChangeActivity_ViewBinding requires it.
        return R.layout.activity_error_change;
    }

    @Override
    public void onClick(View v) {
    }
}
