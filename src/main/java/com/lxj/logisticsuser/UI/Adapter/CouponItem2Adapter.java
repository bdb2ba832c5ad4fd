/*
 * Lists coupons with a status stamp chosen from the type string held by the adapter, plus the
 * shop's name, logo and threshold text.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.bean.CouponBean;

public class CouponItem2Adapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    /**
     * Only the values 2 and 3 change the stamp, and any other value keeps the layout's own image.
     * setType affects only rows bound after the call.
     */
    String type;

    public CouponItem2Adapter(String type) {
        super(R.layout.coupon_item2);
        this.type = type;
    }


    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        if (type.equals("2")) {
            helper.setImageResource(R.id.typeShow, R.mipmap.used);
        } else if (type.equals("3")) {
            helper.setImageResource(R.id.typeShow, R.mipmap.use_old);
        }
        // des reads as the spend threshold, then the discount, so an expense of 100 and an amount
        // of 10 give 满100减10.
        helper.setText(R.id.name, item.getShopName())
                .setText(R.id.des, "满" + item.getExpenseAmount() + "减" + item.getAmount());
        GildeHelper.setHead(item.getShopLogo(), helper.getView(R.id.head));
    }
}
