/*
 * Binds a shop's route lines as start, optional transit city, end and transit time.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.LogisticsRouteLinerBean;

/**
 * Route lines of a logistics shop: start, optional transit city, end and time in days. main
 * reports taps.
 */
public class LinerAdapter extends BaseQuickAdapter<LogisticsRouteLinerBean, BaseViewHolder> {

    public LinerAdapter() {
        super(R.layout.liner_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsRouteLinerBean item) {
        // With no transit city, center is set to an empty string rather than hidden. For example,
        // transit "X" with time 3 shows "转·X" and "3天".
        helper.addOnClickListener(R.id.main)
                .setText(R.id.startName, item.getStartCityName())
                .setText(R.id.endName, item.getEndCityName())
                .setText(R.id.center, TextUtils.isEmpty(item.getTransitCityName()) ? "" : "转·" + item.getTransitCityName())
                .setText(R.id.time, item.getTime() + "天");
    }
}
