/*
 * Shows saved sender addresses with name, phone and full address, and reports taps on the row and
 * on its change button. A single isEditAble flag, true by default, governs every row. When true it
 * shows the change button and darkens the address text; when false it hides the button and grays
 * the text.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.content.res.Resources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.CommonlyAddressBean;

import java.util.List;

public class SendAddressAdapter extends BaseQuickAdapter<CommonlyAddressBean, BaseViewHolder> {
    boolean isEditAble = true;

    public SendAddressAdapter(List<CommonlyAddressBean> datas) {
        super(R.layout.send_address_item, datas);
    }

    public void setEditAble(boolean editAble) {
        // Rows keep their old look until the adapter is refreshed.
        isEditAble = editAble;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommonlyAddressBean bean) {
        Resources resources = baseViewHolder.itemView.getContext().getResources();
        baseViewHolder.addOnClickListener(R.id.main)
                .addOnClickListener(R.id.change)
                .setText(R.id.name, bean.getName())
                .setText(R.id.tel, bean.getPhone())
                .setVisible(R.id.change, isEditAble)
                .setTextColor(R.id.address,
                        isEditAble ? resources.getColor(R.color.textColor_333333) : resources.getColor(R.color.textColor_999999))
                .setText(R.id.address, bean.getProvinceName() + bean.getCityName() + bean.getAreaName() + bean.getAddress())
                .setVisible(R.id.ischang, bean.getIsUsual().equals("0"));
    }
}
