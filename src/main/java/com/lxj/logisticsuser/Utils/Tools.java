package com.lxj.logisticsuser.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseApp;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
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
        highlight(rule, "登录即代表您已阅读并同意《用户使用协议》及《隐私政策》", "《用户使用协议》", "《隐私政策》");
    }

    /** Shows text in rule with each of names in the link colour. */
    private static void highlight(TextView rule, String text, String... names) {
        SpannableString span = new SpannableString(text);
        for (String name : names) {
            int at = text.indexOf(name);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#1485FF")), at, at + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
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
        Date date = getDate(time);
        if (date == null) {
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

    /** The bank-card agreement line beside the consent box, with the agreement names highlighted. */
    public static void ShowBankRule(Activity activity, TextView rule) {
        highlight(rule, "我已阅读并同意《用户使用协议》及《隐私权条款》", "《用户使用协议》", "《隐私权条款》");
    }

    /** Ends the session: token, user id and profile are cleared, so isLogin() turns false. */
    public static void LoginOut() {
        AccountHelper.setToken("");
        RxSPTool.putString(BaseApp.app, Contants.USER_ID, "");
        AccountHelper.setInfo(null);
    }

    /** dp in pixels of this device's screen. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A float distance in metres as getKeep labels it. */
    public static String changKeep(float metres) {
        return getKeep(metres + "");
    }

    /** A time as the server writes it: "yyyy-MM-dd HH:mm:ss". */
    public static String getSDFTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /** Reads a server time ("yyyy-MM-dd HH:mm:ss"); null when it is not one. */
    public static Date getDate(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Seconds left as "mm:ss", e.g. 1200 gives "20:00". */
    public static String getLastTime(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Today's day of the month, e.g. "16". */
    public static String getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "";
    }

    /** Today's weekday, e.g. "星期二". */
    public static String getWeek() {
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date());
    }

    /** This month, 1 to 12. */
    public static String getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1 + "";
    }

    public static String getYear() {
        return Calendar.getInstance().get(Calendar.YEAR) + "";
    }

    /** An id or card number in groups of four: "1234 5678 90". */
    public static String spliteString(String id) {
        if (id == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < id.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(id.charAt(i));
        }
        return builder.toString();
    }

    /** The app's versionName, e.g. "1.2.0". */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static final int[] BANK_ICONS = {R.mipmap.bank_gongshang, R.mipmap.bank_jianshe, R.mipmap.bank_nongye,
            R.mipmap.bank_zhongguo, R.mipmap.bank_jiaotong, R.mipmap.bank_zhaoshang, R.mipmap.bank_youzheng, R.mipmap.bank_xingye};

    /** The icon of a bank of Contants.SelectBank, or a plain card icon for any other name. */
    public static int getBankIcon(String bankName) {
        int index = Arrays.asList(Contants.SelectBank).indexOf(bankName);
        return index < 0 ? R.mipmap.bank_default : BANK_ICONS[index];
    }

    /** Copies text to the clipboard. */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        RxToast.success("复制成功");
    }

    /** Opens the dialler with phone, from wherever the app is. */
    public static void callPhoneNo(String phone) {
        BaseApp.app.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens the app's page in the app store, to rate it. */
    public static void toMark(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            RxToast.normal("未找到应用市场");
        }
    }

    /** Name and number of a contact picked from the phone list: {name, number}, or null. */
    public static String[] getPhoneContacts(Uri contactUri, Context context) {
        Cursor cursor = context.getContentResolver().query(contactUri, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? new String[]{cursor.getString(0), cursor.getString(1)} : null;
        } finally {
            cursor.close();
        }
    }

    /** Fills Contants.ProvinceList with the provinces the app has loaded into addressList. */
    public static void initAddress(Context context) {
        Contants.ProvinceList = new ArrayList<>(Contants.addressList);
    }

    /**
     * Shows urls full screen, one per page, starting at position; a tap closes it. The two views
     * are the image the viewer was opened from and are left as they are.
     */
    public static void showImgeList(Context context, ImageView src, int position, List<String> urls, ImageView current) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(context);
                image.setOnClickListener(v -> dialog.dismiss());
                GildeHelper.setImage(urls.get(index), image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
