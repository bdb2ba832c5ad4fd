/*
 * Shows the privacy page with two entries. Each entry opens AgreementActivity with its own "id"
 * extra: "1" for the user entry and "6" for the ys entry. Clicks reach onClick through the
 * generated binding.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.AgreementActivity;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;

/**
 * description  隐私协议
 */
public class PrivacyActivity extends BaseActivity<EmptyViewModel> {


    @BindView(R.id.title)
    TextView title;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("隐私协议");
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_privacy;
    }

    @OnClick({R.id.user, R.id.ys})
    @Override
    public void onClick(View v) {
        // Only the two bound ids are handled; a click from any other view is ignored.
        switch (v.getId()) {
            case R.id.user:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("id","1"));
                break;
            case R.id.ys:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("id","6"));
                break;
        }
    }
}
