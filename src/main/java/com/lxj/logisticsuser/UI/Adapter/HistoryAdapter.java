/*
 * Binds browsing-history rows, picking a label and a display name by the item's numeric type.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.HistoryItemBean;

/**
 * Browsing history: a viewed shop (type 1), driver (type 2) or searched route (type 3), each with
 * its name. main reports taps.
 */
public class HistoryAdapter extends BaseQuickAdapter<HistoryItemBean, BaseViewHolder> {

    public HistoryAdapter() {
        super(R.layout.history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryItemBean item) {
        String type;
        String name;
        // Type 1 labels the row as a logistics company and names the shop.
        if (item.getType() == 1) {
            type = "物流公司";
            name = item.getShopName();
        } else if (item.getType() == 2) {
            // Type 2 labels the row as a driver.
            type = "司机";
            name = item.getDriverRealName();
        } else {
            type = "线路";
            // For example, start "A" and end "B" give "A → B".
            name = item.getRouteStartCityNmae() + " → " + item.getRouteEndCityNmae();
        }
        helper.addOnClickListener(R.id.main)
                .setText(R.id.type, type)
                .setText(R.id.name, name);
    }
}
