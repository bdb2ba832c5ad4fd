/*
 * Lists companies as rows with a select button and marks one row as chosen. The chosen row is kept
 * as its layout position in text form. convert gives that row's button a solid blue fill with
 * white text, and every other row gets an outlined blue style. Items arrive later through the base
 * adapter's data setters, since the constructor passes none.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.CompanyInfoBean;

public class SelectShopAdapter extends BaseQuickAdapter<CompanyInfoBean, BaseViewHolder> {
    String selectIndex = "";
    Context context;

    public SelectShopAdapter(Context context) {
        super(R.layout.select_shop_item);
        this.context=context;
    }

    public String getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(String selectIndex) {
        this.selectIndex = selectIndex;
        // Repaints all rows so the old choice loses its highlight and the new one gains it; for
        // example, "0" marks the first row.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CompanyInfoBean bean) {
        baseViewHolder.addOnClickListener(R.id.select)
                .setText(R.id.name, bean.getName())
                .setText(R.id.address, bean.getAddress());
        if (selectIndex.equals(baseViewHolder.getLayoutPosition() + "")) {
            baseViewHolder.setBackgroundRes(R.id.select, R.drawable.blue_button_shape_2dp)
                    .setTextColor(R.id.select, context.getResources().getColor(R.color.white));
        } else {
            baseViewHolder.setBackgroundRes(R.id.select, R.drawable.blue_line_button_2dp)
                    .setTextColor(R.id.select, context.getResources().getColor(R.color.button_blue));
        }
    }
}
