/*
 * Binds freight card records to card_list_item rows, filling the shop name, face and paid amounts,
 * usage range and discount, and loading the shop logo. Taps on the row's main view reach the
 * adapter's child-click listener. A null shop model gives an empty name and an empty logo URL.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.bean.FreightCardBean;

public class CardListAdapter extends BaseQuickAdapter<FreightCardBean, BaseViewHolder> {

    public CardListAdapter() {
        super(R.layout.card_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreightCardBean item) {

        // Both amounts are cast to int, so 99.9 shows as 99. A usableRange of 1 lists the route
        // names, and any other value shows the storewide label.
        helper.addOnClickListener(R.id.main)
                .setText(R.id.name, item.getShopModel()==null?"":item.getShopModel().getName())
                .setText(R.id.old, (int) item.getAmount() + "")
                .setText(R.id.des, item.getUsableRange() == 1 ? "限:" + item.getRouteNames() : "全店通用")
                .setText(R.id.newPrice, "¥" + (int) item.getReceiptsAmount())
                .setText(R.id.zhekou, item.getDiscount() + "折");
        GildeHelper.setImage(item.getShopModel()!=null?item.getShopModel().getLogo():"", helper.getView(R.id.logo));
    }
}
