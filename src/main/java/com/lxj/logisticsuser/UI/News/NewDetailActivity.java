/*
 * Shows one message opened from a list: the title bar gets a fixed caption, and two text views
 * show the message's title and subhead. The message arrives as the Serializable extra "data",
 * which OrderMessageActivity and SystemMessageActivity put there when an item is tapped.
 */
package com.lxj.logisticsuser.UI.News;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.MessageBean;

public class NewDetailActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textContext)
    TextView textContext;
    MessageBean data;
    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_new_detail;
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("消息详情");
        // The caller must supply a MessageBean under "data", because its getters are read right
        // after the cast.
        data = (MessageBean) getIntent().getSerializableExtra("data");
        textTitle.setText(data.getTitle());

        textContext.setText(data.getSubhead());
    }

    @Override
    public void onClick(View view) {

    }
}
