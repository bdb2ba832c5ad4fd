/*
 * Binds often-sent goods postings, joining goods and truck details into one line.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.GoodBillDetailBean;

/**
 * Goods postings the user sends often: route, goods and truck; main reports taps.
 */
public class OftenGoodsAdapter extends BaseQuickAdapter<GoodBillDetailBean, BaseViewHolder> {

    public OftenGoodsAdapter() {
        super(R.layout.often_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBillDetailBean item) {
        // TextUtils.isEmpty catches both a null and an empty remark, so neither adds text to the
        // end. For example, goods "G", weight 2, volume 3, type "T", length 4.2 and no remark give
        // "G   2吨   3方   T   4.2米   ".
        helper.addOnClickListener(R.id.main)
                .setText(R.id.start, item.getStartCityName())
                .setText(R.id.end, item.getEndCityName())
                .setText(R.id.des, item.getDescription() + "   " + item.getWeight() + "吨   " + item.getVolume() + "方   "
                        + item.getMotorcycleType() + "   " + item.getMotorcycleLength() + "米   " + (TextUtils.isEmpty(item.getRemark()) ? "" : item.getRemark()));
    }
}
