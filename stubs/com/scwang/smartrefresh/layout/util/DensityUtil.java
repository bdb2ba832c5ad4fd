// Stand-in for SmartRefreshLayout's DensityUtil (com.scwang.smartrefresh.layout.util, 1.1.0
// API, before alpha-27): dp to px on the system display metrics.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
