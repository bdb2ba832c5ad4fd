/*
 * Lists coupons that can be used now. Each row gets a fixed use-now stamp, the coupon background,
 * the shop's name and logo, and the threshold text.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.bean.CouponBean;

import java.util.List;

public class CouponItemAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public CouponItemAdapter(List<CouponBean> data) {
        super(R.layout.coupon_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.setImageResource(R.id.typeShow, R.mipmap.use_now)
                .setBackgroundRes(R.id.main, R.mipmap.coupon_item)
                .setText(R.id.name, item.getShopName())
                .setText(R.id.des, "满" + item.getExpenseAmount() + "减" + item.getAmount());
        GildeHelper.setHead(item.getShopLogo(), helper.getView(R.id.head));
        // Taps on the stamp go to the adapter's item-child click listener, so the host can act on
        // that coupon.
        helper.addOnClickListener(R.id.typeShow);
    }
}
