/*
 * Lists plain strings and colours the row whose adapter position, written as a string, equals
 * index in the accent colour, with all other rows in dark text. Taps on each row's main view are
 * registered as child clicks for the host to handle.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;

import java.util.List;

public class AddressItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The empty string matches no position, so no row is highlighted; setIndex("2") would
     * highlight the third row.
     */
    String index="";
    Context context;
    public AddressItemAdapter(Context context, List<String> data) {
        super(R.layout.address_item_adapter, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name,item);
        if (index.equals(""+helper.getAdapterPosition()))
         helper.setTextColor(R.id.name,context.getResources().getColor(R.color.colorAccent));
        else
            helper.setTextColor(R.id.name,context.getResources().getColor(R.color.textColor_Dark));

         helper.addOnClickListener(R.id.main);
    }

    /**
     * Does not refresh the list; the caller must notify the adapter for the colours to change.
     */
    public void setIndex(String index) {
        this.index = index;
    }
}
