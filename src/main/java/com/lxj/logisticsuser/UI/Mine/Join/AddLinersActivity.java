/*
 * Edits one LogisticsRouteLinerBean in memory and hands it back to the caller as an activity
 * result. initData either fills the form from the passed route or starts a fresh bean. City picks
 * write straight into that bean as they arrive, while save copies the text fields in only after
 * its checks pass. The bean is the one piece of state shared by the picker callback and save, so
 * picking a city again overwrites the earlier pick.
 */
package com.lxj.logisticsuser.UI.Mine.Join;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Dialoge.SelectAddressDialoge;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.LogisticsRouteLinerBean;
import com.lxj.xpopup.XPopup;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.view.RxToast;

/**
 * Adds or edits one main route of a shop. With the extras "info" and "index" it edits that
 * route; the result is RESULT_OK with the route as "info" and "index" given back (-1 when
 * adding). Nothing is saved to the server here.
 */
public class AddLinersActivity extends BaseActivity<EmptyViewModel> {
    /**
     * Labels that show the picked city names; the names and ids themselves are kept in info.
     */
    TextView start, transit, end;
    EditText time, ship, phone, unloadShopName, unloadShopPhone, unloadShopAddress;
    /**
     * The route being built; it is not null after initData, because a missing extra is replaced by
     * a new bean.
     */
    LogisticsRouteLinerBean info;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_add_liners;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        start = findViewById(R.id.start);
        transit = findViewById(R.id.transit);
        end = findViewById(R.id.end);
        time = findViewById(R.id.time);
        ship = findViewById(R.id.ship);
        phone = findViewById(R.id.phone);
        unloadShopName = findViewById(R.id.unloadShopName);
        unloadShopPhone = findViewById(R.id.unloadShopPhone);
        unloadShopAddress = findViewById(R.id.unloadShopAddress);
        Button sure = findViewById(R.id.sure);
        Tools.setShape(sure, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
        start.setOnClickListener(this);
        transit.setOnClickListener(this);
        end.setOnClickListener(this);
        sure.setOnClickListener(this);
        // getSerializableExtra returns null when no route was passed, which is the add case.
        info = (LogisticsRouteLinerBean) getIntent().getSerializableExtra("info");
        if (info == null) {
            ((TextView) findViewById(R.id.title)).setText("添加路线");
            info = new LogisticsRouteLinerBean();
        } else {
            ((TextView) findViewById(R.id.title)).setText("修改路线");
            start.setText(info.getStartCityName());
            transit.setText(info.getTransitCityName());
            end.setText(info.getEndCityName());
            // Appending "" turns the numeric time into text, e.g. 24 becomes "24".
            time.setText(info.getTime() + "");
            ship.setText(info.getShip());
            phone.setText(info.getPhone());
            unloadShopName.setText(info.getUnloadShopName());
            unloadShopPhone.setText(info.getUnloadShopPhone());
            unloadShopAddress.setText(info.getUnloadShopAddress());
        }
    }

    @Override
    public void onClick(View v) {
        // The three city labels share one handler, and the clicked id tells selectCity which city
        // to set.
        switch (v.getId()) {
            case R.id.start:
            case R.id.transit:
            case R.id.end:
                selectCity(v.getId());
                break;
            case R.id.sure:
                save();
                break;
        }
    }

    /**
     * The picker answers "name,id"; "," (nothing picked) is ignored and a cleared pick (null)
     * empties the city, which only matters for the optional transit city.
     */
    private void selectCity(final int which) {
        // The soft keyboard is hidden first so it does not cover the popup.
        RxKeyboardTool.hideSoftInput(this);
        SelectAddressDialoge dialoge = new SelectAddressDialoge(this);
        dialoge.setFrom(true);
        dialoge.setFace(new MarkFace() {
            @Override
            public void doFace(String city) {
                if (city != null && city.equals(",")) {
                    return;
                }
                // For the answer "A,12", name is "A" and id is "12"; a null answer sets both to
                // "", which clears that city.
                String name = city == null ? "" : city.split(",")[0];
                String id = city == null ? "" : city.split(",")[1];
                // Any id other than start or transit sets the end city.
                if (which == R.id.start) {
                    info.setStartCityName(name);
                    info.setStartCityId(id);
                    start.setText(name);
                } else if (which == R.id.transit) {
                    info.setTransitCityName(name);
                    info.setTransitCityId(id);
                    transit.setText(name);
                } else {
                    info.setEndCityName(name);
                    info.setEndCityId(id);
                    end.setText(name);
                }
            }
        });
        new XPopup.Builder(this).asCustom(dialoge).show();
    }

    private void save() {
        // Checks run in form order and stop at the first failure, so only one toast shows. The
        // transit city and the three unload-shop fields are optional.
        if (TextUtils.isEmpty(info.getStartCityId())) {
            RxToast.normal("请选择起始城市");
            return;
        }
        if (TextUtils.isEmpty(info.getEndCityId())) {
            RxToast.normal("请选择目的城市");
            return;
        }
        if (TextUtils.isEmpty(time.getText().toString())) {
            RxToast.normal("请输入时效");
            return;
        }
        if (TextUtils.isEmpty(ship.getText().toString())) {
            RxToast.normal("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(phone.getText().toString())) {
            RxToast.normal("请输入联系电话");
            return;
        }
        // Fields are copied into info only here, after every check has passed, so a failed check
        // leaves the bean's text fields as they were.
        info.setTime(Integer.parseInt(time.getText().toString()));
        info.setShip(ship.getText().toString());
        info.setPhone(phone.getText().toString());
        info.setUnloadShopName(unloadShopName.getText().toString());
        info.setUnloadShopPhone(unloadShopPhone.getText().toString());
        info.setUnloadShopAddress(unloadShopAddress.getText().toString());
        Intent intent = new Intent();
        intent.putExtra("info", info);
        // The index given on entry is passed back unchanged, and is -1 when none was passed.
        intent.putExtra("index", getIntent().getIntExtra("index", -1));
        // RESULT_OK and finish return control to the opener; nothing is stored before that.
        setResult(RESULT_OK, intent);
        finish();
    }
}
