package com.lxj.logisticsuser.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Small helpers shared by the screens.
 */
public class Tools {

    /** Posts an event on the app's bus. */
    public static void setBus(Event event) {
        RxBus.getDefault().post(event);
    }

    /** A rounded background of color over a shadow of shadowColor; radius in dp. */
    public static void setShape(View view, int color, int shadowColor, int radius) {
        float r = radius * view.getResources().getDisplayMetrics().density;
        GradientDrawable shadow = new GradientDrawable();
        shadow.setColor(shadowColor);
        shadow.setCornerRadius(r);
        GradientDrawable body = new GradientDrawable();
        body.setColor(color);
        body.setCornerRadius(r);
        LayerDrawable background = new LayerDrawable(new Drawable[]{shadow, body});
        background.setLayerInset(1, 0, 0, 0, Math.round(r));
        view.setBackground(background);
    }

    /** The agreement line under a sign-in form, with the agreement names highlighted. */
    public static void ShowRule(Activity activity, TextView rule) {
        String text = "登录即代表您已阅读并同意《用户使用协议》及《隐私政策》";
        SpannableString span = new SpannableString(text);
        int user = text.indexOf("《用户使用协议》");
        int privacy = text.indexOf("《隐私政策》");
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#1485FF")), user, user + "《用户使用协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#1485FF")), privacy, privacy + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rule.setText(span);
    }

    /** A distance in metres as a label: "800m", "12.3km"; "" when it is not a number. */
    public static String getKeep(String distance) {
        double metres;
        try {
            metres = Double.parseDouble(distance);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
        if (metres < 1000) {
            return (int) metres + "m";
        }
        return String.format(Locale.CHINA, "%.1fkm", metres / 1000);
    }

    /** A duration in seconds: "2小时5分钟", "35分钟". */
    public static String getKeepTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        return hours > 0 ? hours + "小时" + minutes + "分钟" : minutes + "分钟";
    }

    /**
     * How long ago a server time ("yyyy-MM-dd HH:mm:ss") was: 刚刚, N分钟前, N小时前, N天前, or
     * the date itself after a month. A time that can't be read is returned as it is.
     */
    public static String getTimeRange(String time) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return time;
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        } else if (minutes < 60 * 24 * 30) {
            return minutes / (60 * 24) + "天前";
        }
        return time.split(" ")[0];
    }

    /** Opens the dialler with phone. */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** Updates the chat's cached name and head of a user; a missing head leaves none. */
    public static void refreshUserInfoCache(String id, String name, String headUrl) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, name, TextUtils.isEmpty(headUrl) ? null : Uri.parse(headUrl)));
    }
}
