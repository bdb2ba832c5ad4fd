package com.lxj.logisticsuser.Base;

import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared names: preference keys (RxSPTool), intent extra keys, share links, the option lists the
 * pickers show and app-wide caches.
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
    public static final String USER_INFO = "user_info";

    // Intent extra keys
    public static final String BUNDLE_ID = "id";
    public static final String BUNDLE_TYPE = "type";

    /** The app's id with WeChat; fill in the id registered for the app. */
    public static final String APP_WX_ID = "wx_app_id";

    // Share links, made from the base-URL setting when the app starts (BaseApp)
    public static String SHAREURL;
    public static String SHARE_GOOD_URL;
    public static String SHARE_COMPANY_URL;
    public static final String SHARETITLE = "物流用户";
    public static final String SHAREDES = "找物流、发货、查运单，一个应用就够了";

    /** Provinces from getAreaPage(parent 100000); filled in place by MainViewModel. */
    public static List<AddressBean> addressList = new ArrayList<>();

    /** Filled by Tools.initAddress from the provinces in addressList. */
    public static List<AddressBean> ProvinceList;

    // Filter of the logistics list. SelectPopupView maps positions to fields in this order.
    public static final String[] SelectTabs = {"准时达", "签回单", "保险", "代收货款", "危险品", "大件", "开发票", "整车"};
    public static final int[] SelectTabsId = {R.mipmap.service_jusda, R.mipmap.service_delivery, R.mipmap.service_insurance,
            R.mipmap.service_collection, R.mipmap.service_hazardous, R.mipmap.service_major, R.mipmap.service_invoice,
            R.mipmap.service_allcarload};
    public static final String[] SelectSecondTabs = {"下单立减", "领券优惠", "运费卡"};

    // A company's services in IncrementDetailBean order (ServiceDialoge); Hui = not offered.
    public static final String[] ServiceAllText = {"24小时", "保险", "大件", "签回单", "准时达", "危险品", "开发票", "代收货款"};
    public static final int[] ServiceAll = {R.mipmap.service_fulltime, R.mipmap.service_insurance, R.mipmap.service_major,
            R.mipmap.service_delivery, R.mipmap.service_jusda, R.mipmap.service_hazardous, R.mipmap.service_invoice,
            R.mipmap.service_collection};
    public static final int[] ServiceAllHui = {R.mipmap.service_fulltime_hui, R.mipmap.service_insurance_hui,
            R.mipmap.service_major_hui, R.mipmap.service_delivery_hui, R.mipmap.service_jusda_hui,
            R.mipmap.service_hazardous_hui, R.mipmap.service_invoice_hui, R.mipmap.service_collection_hui};
    public static final String[] ServiceAllElseText = {"搬运", "回程车", "整车"};
    public static final int[] ServiceAllElse = {R.mipmap.service_carry, R.mipmap.service_backfire, R.mipmap.service_allcarload};
    public static final int[] ServiceAllElseHui = {R.mipmap.service_carry_hui, R.mipmap.service_backfire_hui,
            R.mipmap.service_allcarload_hui};

    /** Loading slots: 0 = now (today only); 1 to 5 end at 11:00, 13:00, 15:00, 17:00, 19:00. */
    public static final String[] SelectTime = {"现在装货", "09:00-11:00", "11:00-13:00", "13:00-15:00", "15:00-17:00", "17:00-19:00"};
    /** Position + 1 is the payType sent. */
    public static final String[] SelectPayWay = {"全部现金", "收货方付", "货到打款", "回单付款"};
    public static final String[] SelectCarClass = {"不限类型", "回程车", "急走"};
    public static final String[] SelectCarType = {"不限", "平板", "高栏", "厢式", "高低板", "冷藏", "保温", "危险品", "自卸", "其他"};
    /** Lengths in metres, sent without the unit. */
    public static final String[] SelectCarLength = {"不限", "4.2", "5.2", "6.8", "7.6", "9.6", "12.5", "13", "17.5", "其他"};
    public static final String[] SelectGoodsName = {"日用品", "食品饮料", "服装鞋帽", "家具", "家电", "建材", "机械设备", "电子产品",
            "化工原料", "农副产品", "纺织品", "其他"};
    /** Goods types of a shipment to an appointed company (AddGoodesInfoActicity). */
    public static final String[] ZHIDINGGOODS = {"日用品", "食品", "服装", "家具", "家电", "建材", "机械", "电子产品", "其他"};
    public static final String[] SelectBank = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "交通银行", "招商银行",
            "中国邮政储蓄银行", "兴业银行"};
    public static final String[] SelectBeiZhu = {"需要装卸", "需要搬运", "需要回单", "轻拿轻放", "防雨防潮", "不可倒置"};
}
