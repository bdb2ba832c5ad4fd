/*
 * Shows a driver's routes, with one row per route bean giving its start city and end city names.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.DriverInfoLinerBean;

public class DriverInfoLinerAdapter extends BaseQuickAdapter<DriverInfoLinerBean, BaseViewHolder> {


    public DriverInfoLinerAdapter() {
        super(R.layout.driver_info_liner_item_activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverInfoLinerBean item) {
        helper.setText(R.id.startName, item.getStartCityName())
                .setText(R.id.endName,item.getEndCityName());
    }
}
