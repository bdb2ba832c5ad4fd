/*
 * Fills each row of a goods-bill list from a GoodBillDetailBean: loading time, how long ago it was
 * posted, route, and a cargo summary. It also registers taps on the row's main view so the
 * adapter's child-click listener receives them.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.GoodBillDetailBean;

import java.util.List;

public class UserGoodsIngAdapter extends BaseQuickAdapter<GoodBillDetailBean, BaseViewHolder> {

    public UserGoodsIngAdapter(List<GoodBillDetailBean> data) {
        super(R.layout.user_good_ing_adapter_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodBillDetailBean item) {
        // The des text keeps the loading day only up to its first space, then appends the loading
        // time, and a day with no space is kept whole. The cargo line joins type, length in m,
        // description, weight in 吨 and volume in 方.
        helper.addOnClickListener(R.id.main)
                .setText(R.id.des, item.getTruckLoadingDay().split(" ")[0] + " " + item.getTruckLoadingTime())
                .setText(R.id.time, Tools.getTimeRange(item.getCrtTime() + "") + "发布")
                .setText(R.id.startadd, item.getStartAddress())
                .setText(R.id.endadd, item.getEndAddress())
                .setText(R.id.good_des, item.getMotorcycleType() + "  " + item.getMotorcycleLength() + "m  " + item.getDescription() + "  " + item.getWeight() + "吨  " + item.getVolume() + "方");

    }
}
