package com.lxj.logisticsuser.Utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.logisticsuser.R;

import java.util.Collections;

/**
 * Image loading with Glide.
 */
public class GildeHelper {

    /** A user's head picture; a missing or broken one shows the empty head. */
    public static void setHead(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).apply(new RequestOptions().error(R.mipmap.no_head)).into(view);
    }

    public static void setImage(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    /** A picture of a company's detail page, cropped to fill the view. */
    public static void setImageDetail(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).apply(new RequestOptions().centerCrop()).into(view);
    }

    /** A company's logo; a missing or broken one shows the app logo. */
    public static void setCompanyLogo(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).apply(new RequestOptions().error(R.mipmap.logo_zj)).into(view);
    }

    /** A company's licence picture, shown whole. */
    public static void setCompanyImg(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).apply(new RequestOptions().fitCenter()).into(view);
    }

    /** Shows one picture enlarged over the screen. */
    public static void showOneImge(Activity activity, ImageView view, String url) {
        Tools.showImgeList(activity, view, 0, Collections.singletonList(url), view);
    }
}
