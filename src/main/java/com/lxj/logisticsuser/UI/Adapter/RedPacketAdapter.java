/*
 * Shows the wallet's red packets with their amounts.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.RedPacketBean;

/**
 * Unused red packets of the wallet; main reports taps.
 */
public class RedPacketAdapter extends BaseQuickAdapter<RedPacketBean, BaseViewHolder> {

    public RedPacketAdapter() {
        super(R.layout.red_packet_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketBean item) {
        // This list offers no choice, so the select mark is always hidden even though the row
        // layout is shared.
        helper.addOnClickListener(R.id.main)
                .setText(R.id.amount, "¥" + item.getAmount())
                .setVisible(R.id.select, false);
    }
}
