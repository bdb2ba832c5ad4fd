/*
 * A full-screen popup that shows the current day, weekday and month/year from Tools and slides in
 * two entry buttons. One button opens SendGoodsActivity and the other opens AppointActivity. The
 * close button and both navigation buttons dismiss the popup; the navigation buttons first start
 * their activity with the context passed in at construction.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.florent37.viewanimator.ViewAnimator;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Home.Logistics.AppointActivity;
import com.lxj.logisticsuser.UI.Home.Logistics.SendGoodsActivity;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class SendGoodsFullScreenPopup extends FullScreenPopupView {

    /**
     * Context given to the constructor, kept so the click handlers can start activities with it.
     */
    Context context;

    public SendGoodsFullScreenPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.day)).setText(Tools.getDay());
        ((TextView) findViewById(R.id.week)).setText(Tools.getWeek());
        ((TextView) findViewById(R.id.monthYear)).setText(Tools.getMonth() + "/" + Tools.getYear());

        // The two buttons slide in from opposite sides over the same 800 ms, so they arrive
        // together.
        ViewAnimator.animate(findViewById(R.id.send)).slideLeftIn().duration(800).start();
        ViewAnimator.animate(findViewById(R.id.zhiding)).slideRightIn().duration(800).start();

        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started before dismiss, so the popup closes only after the
                // navigation is requested.
                context.startActivity(new Intent(context, SendGoodsActivity.class));
                dismiss();
            }
        });
        findViewById(R.id.zhiding).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, AppointActivity.class));
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.send_goods;
    }
}
