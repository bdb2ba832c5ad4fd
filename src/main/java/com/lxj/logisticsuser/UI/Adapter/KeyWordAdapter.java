/*
 * Shows each hot keyword as a tappable chip.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.KeyItemBean;

/**
 * Hot search keywords; the keyword itself reports taps.
 */
public class KeyWordAdapter extends BaseQuickAdapter<KeyItemBean, BaseViewHolder> {

    public KeyWordAdapter() {
        super(R.layout.key_word_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyItemBean item) {
        // The same view main both shows the keyword and reports the tap.
        helper.addOnClickListener(R.id.main).setText(R.id.main, item.getKeyWord());
    }
}
