/*
 * Fills each tel_list_item row with a contact's name and a fixed placeholder time, and forwards
 * clicks on the row and on its call view. Only contacts whose role is 2 get a plate number, a
 * vehicle line and a head image; for everyone else those views are hidden.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.bean.PhoneDetailBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TelListAdapter extends BaseQuickAdapter<PhoneDetailBean,BaseViewHolder> {


    public TelListAdapter(List<PhoneDetailBean> data) {
        super(R.layout.tel_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneDetailBean item) {
        helper.addOnClickListener(R.id.main).addOnClickListener(R.id.call).setText(R.id.time,"时间暂无").setText(R.id.name,item.getRealName());
        // The plate is split after its first character, so "A12345" shows "A" in platNum1 and
        // "12345" in platNum2. careInfo reads as the length in metres, a bar, then the vehicle
        // type.
        if (item.getRole()==2){
            helper.setVisible(R.id.carCode,true).setVisible(R.id.careInfo,true)
                    .setText(R.id.platNum1,item.getPlateNum().substring(0,1))
                    .setText(R.id.platNum2,item.getPlateNum().substring(1,item.getPlateNum().length())).
                    setText(R.id.careInfo,item.getVehicleLength()+"米|"+item.getVehicleType());
            GildeHelper.setHead(item.getHeadUrl(),(RoundedImageView)helper.getView(R.id.head));
        }else {
            helper.setVisible(R.id.carCode,false).setVisible(R.id.careInfo,false);
            // Clearing the Glide request keeps a recycled row from showing a head image that was
            // loaded for an earlier contact.
            Glide.with(helper.itemView).clear((RoundedImageView)helper.getView(R.id.head));
        }
    }
}
