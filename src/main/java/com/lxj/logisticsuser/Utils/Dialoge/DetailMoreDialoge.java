package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;

import com.lxj.logisticsuser.R;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Drop-down under the company page's "more" button with home, message, history and ronge
 * entries. The page sets their click handlers itself right after construction.
 */
public class DetailMoreDialoge extends BasePopupView {

    public DetailMoreDialoge(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.detail_more_dialoge;
    }
}
