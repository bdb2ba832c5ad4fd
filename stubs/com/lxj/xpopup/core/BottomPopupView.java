// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup 1.5–1.6 API): a full-width popup at the
// bottom of the window. Dragging is not modelled, so enableDrag is only stored.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class BottomPopupView extends BasePopupView {
    private boolean enableDrag = true;

    public BottomPopupView(Context context) {
        super(context);
    }

    public BottomPopupView enableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
        return this;
    }

    @Override
    protected void placeWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
