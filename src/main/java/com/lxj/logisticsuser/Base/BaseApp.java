package com.lxj.logisticsuser.Base;

import android.app.Application;

import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.R;
import com.vondear.rxtool.RxTool;

import io.rong.imkit.RongIM;

/**
 * The application: sets up the tools used app-wide and the chat connection.
 */
public class BaseApp extends Application {
    public static BaseApp app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        RxTool.init(this);
        String base = getString(R.string.base_url);
        Contants.SHAREURL = base + "share";
        Contants.SHARE_GOOD_URL = base + "share/goods?id=";
        Contants.SHARE_COMPANY_URL = base + "share/company?id=";
        // Chat asks for the names and heads of the people it shows; ApiService.getUserInfo
        // fetches them and refreshes the chat's cache.
        RongIM.setUserInfoProvider(userId -> {
            ApiService.getUserInfo(userId);
            return null;
        }, true);
        if (AccountHelper.isLogin()) {
            connect();
        }
    }

    /** Connects chat with the stored token; called after every login. */
    public static void connect() {
        RongIM.connect(AccountHelper.getToken());
    }
}
