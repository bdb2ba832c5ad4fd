/*
 * Renders a favourites list in which each entry is either a shop or a driver. The entry's type
 * decides which fields are filled and which sections of the row are visible.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.CollentBean;

public class CollectAdapter extends BaseQuickAdapter<CollentBean, BaseViewHolder> {
    public CollectAdapter() {
        super(R.layout.collect_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollentBean item) {
        // Clicks on the row's main view reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.main);
        // Type 1 is shown as a shop and any other type as a driver. Each branch sets the
        // visibility of all three sections, so a reused row never keeps the layout of the other
        // kind.
        if (item.getType() == 1) {
            GildeHelper.setHead(item.getShopLogo(), helper.getView(R.id.head));
            helper.setText(R.id.name, item.getShopName())
                    .setText(R.id.address, item.getShopAddress())
                    .setText(R.id.star, item.getShopStar() + "")
                    .setText(R.id.pingjia, item.getShopComments() + "条评论")
                    .setText(R.id.keep, Tools.getKeep(item.getShopGDistance()))
                    .setVisible(R.id.carInfo, false)
                    .setVisible(R.id.companyInfo, true)
                    .setVisible(R.id.driverCard, false);
        } else {
            GildeHelper.setHead(item.getDriverLogo(), helper.getView(R.id.head));
            // The plate number splits after its first character, so ABC123 shows A and BC123. It
            // must be non-null and non-empty, or substring throws.
            helper.setText(R.id.name, item.getDriverRealName())
                    .setText(R.id.address, item.getDriverAddress())
                    .setText(R.id.keep, Tools.getKeep(item.getDriverDistance()))
                    .setText(R.id.carInfo, item.getDriverVehicleType() + " | " + item.getDriverVehicleLength() + "米 | " + item.getDriverMaxLoadWeight() + "吨")
                    .setText(R.id.platNum1, item.getDriverPlateNum().substring(0, 1))
                    .setText(R.id.platNum2, item.getDriverPlateNum().substring(1, item.getDriverPlateNum().length()))
                    .setVisible(R.id.carInfo, true)
                    .setVisible(R.id.companyInfo, false)
                    .setVisible(R.id.driverCard, true);
        }
    }
}
