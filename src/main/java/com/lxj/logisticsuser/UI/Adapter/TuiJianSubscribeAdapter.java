/*
 * Lists subscribed routes as rows of start and end city names from tuijian_subscribe_item, and
 * forwards taps on each row's add view through the adapter's child click listener to whatever the
 * host registers.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.RouteTakeBean;

import java.util.List;

public class TuiJianSubscribeAdapter extends BaseQuickAdapter<RouteTakeBean, BaseViewHolder> {


    public TuiJianSubscribeAdapter(List<RouteTakeBean> data) {
        super(R.layout.tuijian_subscribe_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteTakeBean item) {
        helper.setText(R.id.startName, item.getStartCityName()).setText(R.id.endName, item.getEndCityName()).addOnClickListener(R.id.add);
    }
}
