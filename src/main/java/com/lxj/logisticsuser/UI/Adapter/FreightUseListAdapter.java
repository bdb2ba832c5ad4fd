/*
 * Lists freight card usage records, showing the amount spent with a minus sign and a yuan suffix,
 * the time, and the remaining balance.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.FreightCardUseBean;

import java.util.List;

public class FreightUseListAdapter extends BaseQuickAdapter<FreightCardUseBean, BaseViewHolder> {


    public FreightUseListAdapter(List<FreightCardUseBean> data) {
        super(R.layout.freight_use_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreightCardUseBean item) {
        // An amount of 20 shows as -20元, and the time is shown exactly as the bean returns it.
        helper.setText(R.id.useNumber, "-" + item.getAmount() + "元")
                .setText(R.id.time, item.getCrtTime())
                .setText(R.id.number, item.getBalance() + "");
    }
}
