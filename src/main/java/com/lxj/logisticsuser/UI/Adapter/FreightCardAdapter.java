/*
 * Renders claimable freight cards with the shop's logo and name, the amount and the usage range.
 * Each bind also picks a random background and records it on the item.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.bean.DrawFreightCardBean;

import java.util.List;

public class FreightCardAdapter extends BaseQuickAdapter<DrawFreightCardBean, BaseViewHolder> {


    public FreightCardAdapter(List<DrawFreightCardBean> data) {
        super(R.layout.freight_card_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawFreightCardBean item) {
        GildeHelper.setHead(item.getShopInfo().getLogo(), helper.getView(R.id.head));
        // The amount is shown as an int, so 50.8 gives 50. A usableRange of 0 shows the storewide
        // label; otherwise the route names are shown with commas replaced by spaces.
        helper.setText(R.id.companyName, item.getShopInfo().getName())
                .setText(R.id.money, item.getAmount().intValue() + "")
                .setText(R.id.fanwei, item.getUsableRange() == 0 ? "适用范围:全店通用" : "适用范围:" + item.getRouteNames().replaceAll(",", " "));
        // Math.random() lies in [0,1), so index runs from 1 to 4; for example, 0.6 gives 3.4,
        // which casts to 3 and selects bg_color3. The chosen id is stored on the item so other
        // code can reuse it, and a rebind of the same row may pick a different colour.
        int index = (int) (Math.random() * 4 + 1);
        switch (index) {
            case 1:
                helper.setBackgroundRes(R.id.main, R.mipmap.bg_color1);
                item.setBgColorId(R.mipmap.bg_color1);
                break;
            case 2:
                helper.setBackgroundRes(R.id.main, R.mipmap.bg_color2);
                item.setBgColorId(R.mipmap.bg_color2);
                break;
            case 3:
                helper.setBackgroundRes(R.id.main, R.mipmap.bg_color3);
                item.setBgColorId(R.mipmap.bg_color3);
                break;
            case 4:
                helper.setBackgroundRes(R.id.main, R.mipmap.bg_color5);
                item.setBgColorId(R.mipmap.bg_color5);
                break;
        }
    }
}
