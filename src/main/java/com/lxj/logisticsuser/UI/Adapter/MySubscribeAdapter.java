package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.RouteTakeBean;

import java.util.List;

/**
 * Subscribed routes. isNotice 0 means reminders are on. The rows' actions live in the swipe
 * menu, so no child view reports taps.
 */
public class MySubscribeAdapter extends BaseQuickAdapter<RouteTakeBean, BaseViewHolder> {

    public MySubscribeAdapter(List<RouteTakeBean> data) {
        super(R.layout.my_subscribe_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteTakeBean item) {
        helper.setText(R.id.startName, item.getStartCityName())
                .setText(R.id.endName, item.getEndCityName())
                .setText(R.id.notice, item.getIsNotice() == 0 ? "提醒已开启" : "提醒已关闭");
    }
}
