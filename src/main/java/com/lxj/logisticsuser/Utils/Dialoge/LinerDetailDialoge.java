/*
 * Shows a centered XPopup card for one logistics route liner, built from the
 * LogisticsRouteLinerBean passed to the constructor. XPopup inflates the layout from
 * getImplLayoutId and then calls onCreate. onCreate fills the views from the bean and wires the
 * taps: the carrier phone and the unloading shop phone both go to Tools.callPhone, and the close
 * view dismisses.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.PinYinUtil;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.LogisticsRouteLinerBean;
import com.lxj.xpopup.core.CenterPopupView;

public class LinerDetailDialoge extends CenterPopupView {

    /**
     * Route data for the card; the phone click listeners read it again at tap time.
     */
    LogisticsRouteLinerBean logisticsRouteLinerBean;
    public LinerDetailDialoge(@NonNull Context context, LogisticsRouteLinerBean logisticsRouteLinerBean) {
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
        TextView wangdianName = findViewById(R.id.wangdianName);
        TextView wangdianPhone = findViewById(R.id.wangdianPhone);
        TextView wangdianAddress = findViewById(R.id.wangdianAddress);
        LinearLayout wangdianInfo = findViewById(R.id.wangdianInfo);

        startCity.setText(logisticsRouteLinerBean.getStartCityName());
        // The city name goes straight into replace with no null check, so start and end city names
        // must be non-null here. Every 市 is removed before the pinyin conversion, so a name like
        // 成都市 is converted as 成都.
        startPy.setText(PinYinUtil.getPingYin(logisticsRouteLinerBean.getStartCityName().replace("市","")));

        endCity.setText(logisticsRouteLinerBean.getEndCityName());
        endPy.setText(PinYinUtil.getPingYin(logisticsRouteLinerBean.getEndCityName().replace("市","")));

        // The transit label becomes visible only for a non-empty transit city and gets a 转·
        // prefix; otherwise it keeps the visibility the layout gives it.
        if(!TextUtils.isEmpty(logisticsRouteLinerBean.getTransitCityName())){
            center.setVisibility(VISIBLE);
            center.setText("转·"+logisticsRouteLinerBean.getTransitCityName());
        }

        // Appends 天, so a time of 3 reads 3天.
        time.setText(logisticsRouteLinerBean.getTime()+"天");
        ship.setText(logisticsRouteLinerBean.getShip());
        shipTel.setText(logisticsRouteLinerBean.getPhone());

        // The unloading shop block appears if any one of name, phone or address is non-empty. Each
        // field then falls back to an empty string on its own, so with only a phone set the block
        // shows a blank name and address.
        if(!TextUtils.isEmpty(logisticsRouteLinerBean.getUnloadShopAddress()) ||  !TextUtils.isEmpty(logisticsRouteLinerBean.getUnloadShopName()) || !TextUtils.isEmpty(logisticsRouteLinerBean.getUnloadShopPhone())){
            wangdianInfo.setVisibility(VISIBLE);


            wangdianName.setText(TextUtils.isEmpty(logisticsRouteLinerBean.getUnloadShopName()) ? "" : logisticsRouteLinerBean.getUnloadShopName());
            wangdianPhone.setText(TextUtils.isEmpty(logisticsRouteLinerBean.getUnloadShopPhone()) ? "" : logisticsRouteLinerBean.getUnloadShopPhone());
            wangdianAddress.setText(!TextUtils.isEmpty(logisticsRouteLinerBean.getUnloadShopAddress()) ? logisticsRouteLinerBean.getUnloadShopAddress() : "");


        }

        shipTel.setOnClickListener(v->{
            Tools.callPhone(getContext(),logisticsRouteLinerBean.getPhone());
        });

        // Dials the shop phone from the bean even when the block above stayed hidden.
        wangdianPhone.setOnClickListener(v->{
            Tools.callPhone(getContext(),logisticsRouteLinerBean.getUnloadShopPhone());
        });

        findViewById(R.id.close).setOnClickListener(v->{
            dismiss();
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.liner_detail_view;
    }
}
