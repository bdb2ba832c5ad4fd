/*
 * Fills each cars_adapter_item row from a raw key-value map describing a vehicle and its driver.
 * It turns the map values into text, picks a tag from the backhaul value, and loads the driver's
 * avatar.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.Tools;

import java.util.List;
import java.util.Map;

public class CarsAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    public CarsAdapter(List<Map<String, Object>> data) {
        super(R.layout.cars_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // Each value becomes text by appending an empty string, so a missing key shows as null.
        // The plate splits after its first character, so ABC123 gives A and BC123. Only the text
        // before the first comma of positionAddress is shown.
        helper.addOnClickListener(R.id.main)
                .setText(R.id.name, item.get("realName") + "")
                .setText(R.id.platNum1,(item.get("plateNum") + "").substring(0, 1))
                .setText(R.id.platNum2, (item.get("plateNum") + "").substring(1, (item.get("plateNum") + "").length()))
                .setText(R.id.des, item.get("vehicleLength") + "米  |  " + item.get("vehicleType") + "  |  " + item.get("maxLoadWeight") + "吨")
                .setText(R.id.address, Tools.getTimeRange(item.get("positionTime") + "") + " 在 " + (item.get("positionAddress") + "").split(",")[0])
                .setText(R.id.keep, Tools.getKeep(item.get("distance")+""));
        // backhaul is compared as text, so only a value that prints as 0.0, as a double zero does,
        // selects the return-trip tag. Anything else gets the urgent tag.
        if ((item.get("backhaul") + "").equals("0.0")) {
            helper.setBackgroundRes(R.id.type, R.mipmap.tag_1)
                    .setText(R.id.type, "回程车");
        } else {
            helper.setBackgroundRes(R.id.type, R.mipmap.tag_2)
                    .setText(R.id.type, "急走");
        }
        GildeHelper.setHead(item.get("headUrl") + "", helper.getView(R.id.head));
    }
}
