package com.lxj.logisticsuser.Utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.bean.WxRespBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.vondear.rxtool.view.RxToast;

import java.util.Map;

/**
 * Hands an order to Alipay or WeChat. A paid order posts Event 9999 with the kind of payment as
 * its data ("1" waybill, "2" freight card, "3" shop); the WeChat answer arrives in
 * wxapi.WXPayEntryActivity.
 */
public class PayTools {

    /** Pays the order string with Alipay; Alipay blocks, so it runs off the main thread. */
    public static void payZfb(Activity activity, int type, String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String status = result.get("resultStatus");
                        if ("9000".equals(status)) {
                            Tools.setBus(new Event<>(9999, type + ""));
                        } else if ("6001".equals(status)) {
                            RxToast.normal("支付已取消");
                        } else {
                            RxToast.error("支付失败");
                        }
                    }
                });
            }
        }).start();
    }

    /** Opens WeChat pay with the parameters the server made; type comes back with the answer. */
    public static void payWx(IWXAPI api, WxRespBean data, String type) {
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = data.getSign();
        req.extData = type;
        if (!api.sendReq(req)) {
            RxToast.error("无法打开微信支付");
        }
    }
}
