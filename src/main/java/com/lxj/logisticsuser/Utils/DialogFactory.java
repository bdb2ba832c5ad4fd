package com.lxj.logisticsuser.Utils;

import android.content.Context;

import com.lxj.logisticsuser.Utils.Dialoge.CallPhoneDialoge;
import com.lxj.xpopup.XPopup;

/**
 * Dialogs that several screens open.
 */
public class DialogFactory {

    /**
     * Asks before dialling phone; when detailId and userId are given the call is also reported
     * for that goods source.
     */
    public static void callPhone(Context context, String phone, String detailId, String userId) {
        new XPopup.Builder(context).asCustom(new CallPhoneDialoge(context, phone, detailId, userId)).show();
    }
}
