/*
 * Lists shop search results with logo, name and address.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.bean.CompanyResultBean;

/**
 * Logistics shops found by the home keyword search; main reports taps.
 */
public class HomeResultAdapter extends BaseQuickAdapter<CompanyResultBean, BaseViewHolder> {

    public HomeResultAdapter() {
        super(R.layout.home_result_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyResultBean item) {
        // The logo is loaded through the company-logo helper, not the plain image helper.
        GildeHelper.setCompanyLogo(item.getLogo(), helper.getView(R.id.logo));
        // Only main reports taps, so the screen gets a child click for the whole row.
        helper.addOnClickListener(R.id.main)
                .setText(R.id.name, item.getName())
                .setText(R.id.address, item.getAddress());
    }
}
