/*
 * Binds each message row with its title and subhead.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.MessageBean;

/**
 * Message rows (system and order notices); main reports taps.
 */
public class OrderMessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public OrderMessageAdapter() {
        super(R.layout.order_message_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // Only main reports taps, so the subhead does not act as a separate target.
        helper.addOnClickListener(R.id.main)
                .setText(R.id.title, item.getTitle())
                .setText(R.id.subhead, item.getSubhead());
    }
}
