package com.lxj.logisticsuser.Utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading with Glide.
 */
public class GildeHelper {

    /** A user's head picture. */
    public static void setHead(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).into(view);
    }
}
