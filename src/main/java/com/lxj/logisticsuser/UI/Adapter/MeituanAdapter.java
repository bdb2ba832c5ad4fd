/*
 * Binds the city name of each picker row through CommonAdapter.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.content.Context;

import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.MeiTuanBean;

import java.util.List;

/**
 * City rows of the start-city picker.
 */
public class MeituanAdapter extends CommonAdapter<MeiTuanBean> {

    public MeituanAdapter(Context context, int layoutId, List<MeiTuanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, MeiTuanBean meiTuanBean) {
        // tvCity is the only view this row fills.
        holder.setText(R.id.tvCity, meiTuanBean.getCity());
    }
}
