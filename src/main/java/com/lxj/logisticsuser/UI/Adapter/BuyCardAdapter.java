/*
 * Lists freight-card purchases with the shop name taken from the nested shop info, the pay time
 * and the amount received. getShopInfo() must be non-null, because its name is read directly. The
 * amount is joined to "" to turn it into text.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.DrawFreightCardBean;

public class BuyCardAdapter extends BaseQuickAdapter<DrawFreightCardBean, BaseViewHolder> {
    public BuyCardAdapter() {
        super(R.layout.buy_card_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawFreightCardBean item) {
      helper.setText(R.id.name,item.getShopInfo().getName())
              .setText(R.id.time,item.getPayTime())
              .setText(R.id.money,item.getReceiptsAmount()+"");
    }
}
