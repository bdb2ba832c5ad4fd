/*
 * Compact version of the liner detail card: the same route, transit, duration and carrier fields
 * from a LogisticsRouteLinerBean, without the unloading shop block. onCreate runs after XPopup
 * inflates the layout from getImplLayoutId and fills the views. It makes the carrier phone
 * tappable through Tools.callPhone and lets the close view dismiss the popup.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.PinYinUtil;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.LogisticsRouteLinerBean;
import com.lxj.xpopup.core.CenterPopupView;

public class LinerSmalDetailDialoge extends CenterPopupView {

    LogisticsRouteLinerBean logisticsRouteLinerBean;
    public LinerSmalDetailDialoge(@NonNull Context context, LogisticsRouteLinerBean logisticsRouteLinerBean) {
        super(context);
        this.logisticsRouteLinerBean = logisticsRouteLinerBean;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView startCity = findViewById(R.id.startCity);
        TextView startPy = findViewById(R.id.startPy);
        TextView center = findViewById(R.id.center);
        TextView endCity = findViewById(R.id.endCity);
        TextView endPy = findViewById(R.id.endPy);
        TextView time = findViewById(R.id.time);
        TextView ship = findViewById(R.id.ship);
        TextView shipTel = findViewById(R.id.shipTel);

        startCity.setText(logisticsRouteLinerBean.getStartCityName());
        // Unlike the full card, a null or empty start city gives an empty pinyin line instead of
        // reaching replace; otherwise every 市 is removed before conversion.
        startPy.setText(TextUtils.isEmpty(logisticsRouteLinerBean.getStartCityName()) ? "" : PinYinUtil.getPingYin(logisticsRouteLinerBean.getStartCityName().replace("市","")));

        endCity.setText(logisticsRouteLinerBean.getEndCityName());
        endPy.setText(!TextUtils.isEmpty(logisticsRouteLinerBean.getEndCityName()) ? PinYinUtil.getPingYin(logisticsRouteLinerBean.getEndCityName().replace("市","")) :"");

        // The 转· label is made visible only when a transit city is present.
        if(!TextUtils.isEmpty(logisticsRouteLinerBean.getTransitCityName())){
            center.setVisibility(VISIBLE);
            center.setText("转·"+logisticsRouteLinerBean.getTransitCityName());
        }

        // Appends 天, so a time of 5 reads 5天.
        time.setText(logisticsRouteLinerBean.getTime()+"天");
        ship.setText(logisticsRouteLinerBean.getShip());
        shipTel.setText(logisticsRouteLinerBean.getPhone());

        // Dials whatever phone the bean holds when the number is tapped.
        shipTel.setOnClickListener(v->{
            Tools.callPhone(getContext(),logisticsRouteLinerBean.getPhone());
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
        return R.layout.liner_small_detail_view;
    }
}
