/*
 * Shows a centred confirm popup for calling a phone number. Confirming closes the popup, asks
 * Tools.callPhone to dial, and optionally reports the call through ApiService. Close only
 * dismisses.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.xpopup.core.CenterPopupView;

public class CallPhoneDialoge extends CenterPopupView {
    String phone;
    String detailId;
    String userId;

    public CallPhoneDialoge(Context context, String phone, String detailId, String userId) {
        super(context);
        this.phone = phone;
        this.detailId = detailId;
        this.userId = userId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.callPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Tools.callPhone(getContext(), phone);
                // The report goes out only when both detailId and userId are non-empty. A bare
                // call with no order context dials without notifying the server.
                if(!TextUtils.isEmpty(detailId)&&!TextUtils.isEmpty(userId)){
                    ApiService.UpCallPhone(detailId,userId);
                }
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.call_phone;
    }
}
