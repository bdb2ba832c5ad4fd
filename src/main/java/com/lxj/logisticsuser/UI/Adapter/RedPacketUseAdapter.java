/*
 * Marks one chosen packet among those offered for a payment.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.RedPacketBean;

/**
 * Red packets offered for a payment. The row at selectIndex shows the selected mark; -1 marks
 * none.
 */
public class RedPacketUseAdapter extends BaseQuickAdapter<RedPacketBean, BaseViewHolder> {
    /**
     * Compared with each row's layout position.
     */
    int selectIndex = -1;

    public RedPacketUseAdapter() {
        super(R.layout.red_packet_item);
    }

    /**
     * Does not refresh the rows, so the caller must notify the adapter afterwards.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketBean item) {
        // Only the row whose layout position equals selectIndex shows the mark. For example, index
        // 2 marks the third row.
        helper.addOnClickListener(R.id.main)
                .setText(R.id.amount, "¥" + item.getAmount())
                .setVisible(R.id.select, helper.getLayoutPosition() == selectIndex);
    }
}
