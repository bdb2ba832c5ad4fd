// Stand-in for RxTool's RxImageTool (com.vondear.rxtool 2.x RxKit): only dip2px.
package com.vondear.rxtool;

import android.content.res.Resources;

public class RxImageTool {

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
