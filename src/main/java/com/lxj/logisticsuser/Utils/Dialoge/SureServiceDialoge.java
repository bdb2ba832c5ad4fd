/*
 * Presents a centered confirmation popup from sure_service_layout, with the same flow as the order
 * confirmation. After creation the sure button is restyled via Tools.setShape. A tap on sure
 * notifies the MarkFace callback and then dismisses. A tap on close only dismisses, so cancelling
 * never reaches the caller.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.xpopup.core.CenterPopupView;

public class SureServiceDialoge extends CenterPopupView {

    MarkFace markFace;

    public SureServiceDialoge(Context context, MarkFace markFace) {
        super(context);
        this.markFace = markFace;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Button sure = findViewById(R.id.sure);
        Tools.setShape(sure, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);

        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifying happens before dismiss(), while the popup is still attached.
                markFace.doFace("");
                dismiss();
            }
        });

        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.sure_service_layout;
    }
}
