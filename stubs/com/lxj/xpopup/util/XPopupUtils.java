// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup 1.5–1.6 API).
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
