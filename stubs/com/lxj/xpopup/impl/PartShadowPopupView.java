// Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup 1.5–1.6 API): a full-width dropdown
// right below the Builder's atView (at the top of the window when there is none).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Window window) {
        if (popupInfo.atView != null) {
            placeUnder(window, popupInfo.atView, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            window.setGravity(Gravity.TOP);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
