// Stand-in for RxTool's RxToast (com.vondear.rxtool 2.x RxKit): each kind shows a plain
// android.widget.Toast on the context given to RxTool.init; the styling is not rebuilt.
package com.vondear.rxtool.view;

import android.widget.Toast;

import com.vondear.rxtool.RxTool;

public class RxToast {

    public static void normal(String message) {
        show(message);
    }

    public static void error(String message) {
        show(message);
    }

    public static void success(String message) {
        show(message);
    }

    public static void info(String message) {
        show(message);
    }

    private static void show(String message) {
        Toast.makeText(RxTool.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
