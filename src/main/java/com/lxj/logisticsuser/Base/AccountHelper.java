package com.lxj.logisticsuser.Base;

import android.text.TextUtils;

import com.lxj.logisticsuser.bean.CityItemBean;
import com.vondear.rxtool.RxSPTool;

import java.util.List;

/**
 * The signed-in account. Token and user id live in the preferences (USER_TOKRN, USER_ID), so
 * clearing the stored token logs the user out everywhere.
 */
public class AccountHelper {
    private static List<CityItemBean> allCityList;

    public static String getToken() {
        return RxSPTool.getString(BaseApp.app, Contants.USER_TOKRN);
    }

    public static void setToken(String token) {
        RxSPTool.putString(BaseApp.app, Contants.USER_TOKRN, token);
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /** The logged-in user's own id. */
    public static String getId() {
        return RxSPTool.getString(BaseApp.app, Contants.USER_ID);
    }

    /** All cities, or null until MainViewModel has loaded them. */
    public static List<CityItemBean> getAllCityList() {
        return allCityList;
    }

    public static void setAllCityList(List<CityItemBean> list) {
        allCityList = list;
    }
}
