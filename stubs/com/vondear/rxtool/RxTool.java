// Stand-in for RxTool's RxTool (com.vondear.rxtool 2.x RxKit): keeps the application context
// that RxToast shows its toasts on.
package com.vondear.rxtool;

import android.content.Context;

public class RxTool {
    private static Context context;

    public static void init(Context context) {
        RxTool.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
