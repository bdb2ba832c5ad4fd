// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup 1.5–1.6 API): a popup centred in its
// window, at most 86% of the window width unless getMaxWidth() is overridden.
package com.lxj.xpopup.core;

import android.content.Context;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.86f);
    }
}
