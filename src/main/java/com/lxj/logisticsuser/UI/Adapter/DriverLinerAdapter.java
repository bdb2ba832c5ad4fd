/*
 * Inflates driver_liner_item once for each string in the list. convert binds nothing, so the
 * strings only set how many rows appear.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;

import java.util.List;

public class DriverLinerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public DriverLinerAdapter(List<String> data) {
        super(R.layout.driver_liner_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
