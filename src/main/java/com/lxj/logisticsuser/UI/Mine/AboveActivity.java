/*
 * Shows a static screen with a title and the app's version name, read through Tools.getVersionName
 * and placed after a fixed label; it handles no clicks and does not register for the event bus.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;

public class AboveActivity extends BaseActivity<EmptyViewModel> {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.versionName)
    TextView versionName;

    @Override
    public int initContentView() {
        return R.layout.activity_above;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("关于");
        // The fixed label and the version name are joined with a single space.
        versionName.setText("有路直运 "+ Tools.getVersionName(this));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
