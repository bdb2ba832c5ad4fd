package com.lxj.logisticsuser.Base;

import com.lxj.logisticsuser.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared names: preference keys (RxSPTool), intent extra keys, share links and app-wide caches.
 */
public class Contants {
    // SharedPreferences keys
    public static final String USER_TOKRN = "user_token";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_PHONE = "user_phone";
    public static final String USER_LOGIN_PHONE = "user_login_phone";
    public static final String USER_DEVICE_TOKEN = "user_device_token";
    public static final String USER_CITY = "user_city";
    public static final String USER_LATITUDE = "user_latitude";
    public static final String USER_LONGITUDE = "user_longitude";
    public static final String USER_FIRST = "user_first";
    public static final String USER_PRIVACY = "user_privacy";
    public static final String USER_IDCHECK = "user_idcheck";
    public static final String USER_COMPANYCHECK = "user_companycheck";
    public static final String USER_UM_TISOPEN = "user_um_isopen";
    public static final String HOME_SEARCH_LIST = "home_search_list";
    public static final String YH_SEARCH_LIST = "yh_search_list";

    // Intent extra keys
    public static final String BUNDLE_ID = "id";
    public static final String BUNDLE_TYPE = "type";

    // Share links, made from the base-URL setting when the app starts (BaseApp)
    public static String SHAREURL;
    public static String SHARE_GOOD_URL;
    public static String SHARE_COMPANY_URL;
    public static final String SHARETITLE = "物流用户";
    public static final String SHAREDES = "找物流、发货、查运单，一个应用就够了";

    /** Provinces from getAreaPage(parent 100000); filled in place by MainViewModel. */
    public static List<AddressBean> addressList = new ArrayList<>();
}
