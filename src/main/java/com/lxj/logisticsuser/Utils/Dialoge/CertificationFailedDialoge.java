/*
 * Shows a centred notice for failed certification. The only setup is giving the "again" button a
 * custom shape.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.xpopup.core.CenterPopupView;

public class CertificationFailedDialoge extends CenterPopupView {
    public CertificationFailedDialoge(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Button again=findViewById(R.id.again);
        // Two colours parsed from hex, #1485FF and #731284FF (the second carries an alpha byte),
        // plus the value 2, are passed to Tools.setShape to style the button.
        Tools.setShape(again,Color.parseColor("#1485FF"),Color.parseColor("#731284FF"),2);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.certification_failed_dialoge;
    }
}
