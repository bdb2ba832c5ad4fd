/*
 * Full-screen XPopup page with a styled action button and a back icon. Tapping the button calls
 * MarkFace.doFace with an empty string and leaves the page open unless the callback closes it. The
 * back icon only dismisses.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class SaoYiSaoDialoge extends FullScreenPopupView {


    MarkFace markFace;

    public SaoYiSaoDialoge(@NonNull Context context, MarkFace markFace) {
        super(context);
        this.markFace = markFace;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Button sao = findViewById(R.id.sao);
        ImageView back = findViewById(R.id.back);

        // Uses the same color pair and last argument as the pay button in PayMoneyDialoge, so both
        // buttons look alike.
        Tools.setShape(sao, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"),2);

        sao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                markFace.doFace("");
            }
        });

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialoge_sao_err;
    }
}
