package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.bean.CompanyResultBean;

/**
 * Freight-card search results. A shop with a card on sale (freightState 0) shows the card's face
 * value and price; any other shop shows the invite button, marked once an invite is sent.
 */
public class SearchFrieghtAdapter extends BaseQuickAdapter<CompanyResultBean, BaseViewHolder> {

    public SearchFrieghtAdapter() {
        super(R.layout.search_frieght_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyResultBean item) {
        GildeHelper.setCompanyLogo(item.getLogo(), helper.getView(R.id.logo));
        boolean hasCard = item.getFreightState() == 0;
        helper.addOnClickListener(R.id.main)
                .addOnClickListener(R.id.yaoqing)
                .setText(R.id.name, item.getName())
                .setText(R.id.address, item.getAddress())
                .setText(R.id.money, hasCard ? "运费卡 " + (int) item.getAmount() + "元 售价¥" + (int) item.getReceiptsAmount() : "")
                .setText(R.id.yaoqing, item.getIsSend() == 0 ? "邀请开通" : "已邀请")
                .setVisible(R.id.money, hasCard)
                .setVisible(R.id.yaoqing, !hasCard);
    }
}
