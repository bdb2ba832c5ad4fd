package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.bean.FreightCardBean;

/**
 * Hot freight cards, shown as a horizontal strip; main reports taps. A missing shop model gives
 * an empty name and logo.
 */
public class ReXiaoAdapter extends BaseQuickAdapter<FreightCardBean, BaseViewHolder> {

    public ReXiaoAdapter() {
        super(R.layout.rexiao_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreightCardBean item) {
        GildeHelper.setImage(item.getShopModel() == null ? "" : item.getShopModel().getLogo(), helper.getView(R.id.logo));
        helper.addOnClickListener(R.id.main)
                .setText(R.id.name, item.getShopModel() == null ? "" : item.getShopModel().getName())
                .setText(R.id.money, (int) item.getAmount() + "元运费卡")
                .setText(R.id.price, "¥" + (int) item.getReceiptsAmount());
    }
}
