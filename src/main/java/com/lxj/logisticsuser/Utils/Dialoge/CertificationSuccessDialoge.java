/*
 * Centred XPopup built from certification_success_dialoge whose only control, the sure button,
 * gets the shared rounded background and dismisses the popup when tapped.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Notice popup for a certification that has passed; its button closes it.
 */
public class CertificationSuccessDialoge extends CenterPopupView {
    public CertificationSuccessDialoge(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Looked up after super.onCreate, when the layout from getImplLayoutId has been inflated.
        Button sure = findViewById(R.id.sure);
        // Same style as the freight-card popup's button; Tools.setShape converts the radius of 2
        // from dp.
        Tools.setShape(sure, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.certification_success_dialoge;
    }
}
