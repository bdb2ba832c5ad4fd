/*
 * Receives the WeChat SDK's callback for a payment. onCreate and onNewIntent both pass the
 * launching intent to the same API object, which calls back onResp. onResp shows a toast for a
 * cancel or a failure and posts an event for success, and the screen closes after any response.
 */
package com.lxj.logisticsuser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.Tools;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.view.RxToast;

/**
 * WeChat opens this screen with the answer to PayTools.payWx. A paid order posts Event 9999 with
 * the kind of payment PayTools sent along; then the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created here and reused by onNewIntent, so onCreate must run before
        // any new intent is handled.
        api = WXAPIFactory.createWXAPI(this, Contants.APP_WX_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent when the running activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored, and only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type get no toast and post no event, but the screen still
        // finishes below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The cast relies on the pay-type check above. extData passes back the string the
                // payment request attached, unchanged.
                Tools.setBus(new Event<>(9999, ((PayResp) resp).extData));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                RxToast.normal("支付已取消");
            } else {
                // Every code other than success or user cancel shows the same generic failure
                // toast and posts no event.
                RxToast.error("支付失败");
            }
        }
        // finish runs for every response, paid or not, so this screen never stays open after the
        // callback.
        finish();
    }
}
