/*
 * Lists matching logistics companies, each with an expandable action row. Each bean's isOpen flag
 * decides whether doLiner shows. Tapping lookMore flips the flag on the bean and repaints only
 * that row, so the open state lives in the data and survives scrolling. Taps on main, imCall and
 * phoneCall are reported through the item-child click listener.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.bean.SelectCompanyBean;

import java.util.List;

public class SelectLogisticsResultAdapter extends BaseQuickAdapter<SelectCompanyBean, BaseViewHolder> {
    public SelectLogisticsResultAdapter(List<SelectCompanyBean> data) {
        super(R.layout.select_logistics_result_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectCompanyBean bean) {
        baseViewHolder.addOnClickListener(R.id.main)
                .addOnClickListener(R.id.imCall)
                .addOnClickListener(R.id.phoneCall)
                .setText(R.id.name, bean.getName())
                .setText(R.id.des, "订单数: " + bean.getOrdernum() + "   好评率: " + bean.getCommontrate() + "%");
        GildeHelper.setHead(bean.getLogo(), (ImageView) baseViewHolder.getView(R.id.logo));
        if (bean.isOpen()) {
            baseViewHolder.setVisible(R.id.doLiner, true);

        } else {
            baseViewHolder.setVisible(R.id.doLiner, false);
        }
        baseViewHolder.getView(R.id.lookMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isOpen()) {
                    bean.setOpen(false);
                } else {
                    bean.setOpen(true);
                }
                // getAdapterPosition is read at tap time, so the correct row refreshes even after
                // items have moved.
                notifyItemChanged(baseViewHolder.getAdapterPosition());
            }
        });
    }
}
