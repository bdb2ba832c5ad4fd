package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.GoodDetailBean;

import java.util.List;

/**
 * Goods postings of the goods hall: route, loading day, goods and truck, distance and the
 * publisher. main reports taps. The loading day keeps only its date part.
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodDetailBean, BaseViewHolder> {

    public GoodsAdapter(List<GoodDetailBean> data) {
        super(R.layout.goods_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailBean item) {
        helper.addOnClickListener(R.id.main)
                .setText(R.id.startName, item.getStartCityName() + item.getStartAreaName())
                .setText(R.id.endName, item.getEndCityName() + item.getEndAreaName())
                .setText(R.id.time, (item.getTruckLoadingDay() + "").split(" ")[0] + " " + item.getTruckLoadingTime())
                .setText(R.id.des, item.getMotorcycleType() + "  " + item.getMotorcycleLength() + "米  " + item.getDescription() + "  " + item.getWeight() + "吨  " + item.getVolume() + "方")
                .setText(R.id.keep, Tools.getKeep(item.getDistance()));
        // A posting without publisher data shows an empty name and no head picture.
        helper.setText(R.id.name, item.getUserInfoModel() == null ? "" : item.getUserInfoModel().getRealName());
        GildeHelper.setHead(item.getUserInfoModel() == null ? "" : item.getUserInfoModel().getHeadUrl(), helper.getView(R.id.head));
    }
}
