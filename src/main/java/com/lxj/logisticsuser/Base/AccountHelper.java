package com.lxj.logisticsuser.Base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.logisticsuser.bean.CityItemBean;
import com.lxj.logisticsuser.bean.MineModelBean;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in account. Token and user id live in the preferences (USER_TOKRN, USER_ID), so
 * clearing the stored token logs the user out everywhere. The profile and the search histories
 * are kept there too; balance, card and navigation flags only for the running app.
 */
public class AccountHelper {
    private static List<CityItemBean> allCityList;
    private static MineModelBean info;
    private static double money;
    private static boolean card;
    private static boolean isInit;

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

    /** The profile from getMyinfo, or null before it has ever been loaded. */
    public static MineModelBean getInfo() {
        if (info == null) {
            info = new Gson().fromJson(RxSPTool.getString(BaseApp.app, Contants.USER_INFO), MineModelBean.class);
        }
        return info;
    }

    public static void setInfo(MineModelBean mineModelBean) {
        info = mineModelBean;
        RxSPTool.putString(BaseApp.app, Contants.USER_INFO, mineModelBean == null ? "" : new Gson().toJson(mineModelBean));
    }

    /** 1 ordinary user, 2 car owner, 3 company; 0 while the profile is not loaded. */
    public static int getRole() {
        return getInfo() == null ? 0 : getInfo().getRole();
    }

    /** Audit states: "0" passed, "1" failed, "2" under review, "" while the profile is not loaded. */
    public static String getIdCardAuditState() {
        return getInfo() == null ? "" : getInfo().getIdCardAuditState();
    }

    public static String getEnterpriseAuditState() {
        return getInfo() == null ? "" : getInfo().getEnterpriseAuditState();
    }

    public static String getCarAuditState() {
        return getInfo() == null ? "" : getInfo().getCarAuditState();
    }

    public static String getShopAuditState() {
        return getInfo() == null ? "" : getInfo().getShopAuditState();
    }

    /** The available balance PurseActivity or PayMoneyActivity last read. */
    public static double getMoney() {
        return money;
    }

    public static void setMoney(double balance) {
        money = balance;
    }

    /** Whether the user has a bank card. */
    public static void setCard(boolean hasCard) {
        card = hasCard;
    }

    /** Whether navigation has been set up. */
    public static void setIsInit(boolean init) {
        isInit = init;
    }

    /** Search history of the home search, newest first. */
    public static List<String> getHomeList() {
        return getList(Contants.HOME_SEARCH_LIST);
    }

    public static void setHomeList(String keyword) {
        addToList(Contants.HOME_SEARCH_LIST, keyword);
    }

    /** Search history of the freight-card search, newest first. */
    public static List<String> getYHList() {
        return getList(Contants.YH_SEARCH_LIST);
    }

    public static void setYHList(String keyword) {
        addToList(Contants.YH_SEARCH_LIST, keyword);
    }

    /** A stored history; "" (cleared) or nothing stored gives an empty list. */
    private static List<String> getList(String key) {
        List<String> list = new Gson().fromJson(RxSPTool.getString(BaseApp.app, key), new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<String>() : list;
    }

    /** Puts keyword first, drops an earlier copy of it, keeps at most ten entries. */
    private static void addToList(String key, String keyword) {
        List<String> list = getList(key);
        list.remove(keyword);
        list.add(0, keyword);
        while (list.size() > 10) {
            list.remove(list.size() - 1);
        }
        RxSPTool.putString(BaseApp.app, key, new Gson().toJson(list));
    }
}
