/*
 * Binds each goods listing to a send_goods_list_item row showing the route cities, the posting
 * time, the view count and a one-line summary of the cargo and vehicle. Clicks on the row and on
 * its del, ref and share views go through the adapter's child click listener. The type field is
 * set by callers and decides whether ref is made visible.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.GoodBillDetailBean;

import java.util.List;

public class SendGoodsListAdapter extends BaseQuickAdapter<GoodBillDetailBean,BaseViewHolder> {

    String type="";

    public SendGoodsListAdapter(List<GoodBillDetailBean> data) {
        super(R.layout.send_goods_list_item, data);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBillDetailBean item) {
        // The time text keeps only what comes before the first space in crtTime, so "X Y" shows
        // "X". The summary joins the fields with three spaces and unit suffixes, and a null or
        // empty remark adds nothing.
        helper.addOnClickListener(R.id.main).addOnClickListener(R.id.del)
                .addOnClickListener(R.id.ref)
                .addOnClickListener(R.id.share)
                .setText(R.id.start, item.getStartCityName())
                .setText(R.id.end, item.getEndCityName())
                .setText(R.id.time, item.getCrtTime().split(" ")[0])
                .setText(R.id.liulan, item.getViewnum() + "人浏览")
                .setText(R.id.des, item.getDescription() + "   " + item.getWeight() + "吨   " + item.getVolume() + "方   "
                        + item.getMotorcycleType() + "   " + item.getMotorcycleLength() + "米   " + (TextUtils.isEmpty(item.getRemark())?"":item.getRemark()));
        // Only an empty type makes ref visible; any other type leaves ref's visibility untouched.
        if (type.equals("")){
            helper.getView(R.id.ref).setVisibility(View.VISIBLE);
        }
    }
}
