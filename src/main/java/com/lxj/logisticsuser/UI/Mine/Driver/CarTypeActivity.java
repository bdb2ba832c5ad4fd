/*
 * Shows three switches for the driver's vehicle state and keeps three integer codes, empty,
 * backhaul and whirl, in step with them. getInfo reads the codes from the server and sets the
 * switches. Each switch listener then rewrites the codes and calls upInfo, which sends all three
 * codes back with setCar. A code of 0 shows the switch on and 1 shows it off. Switch2 and switch3
 * act as mutually exclusive choices, and switch1 can turn both off and lock them.
 */
package com.lxj.logisticsuser.UI.Mine.Driver;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.vondear.rxtool.view.RxToast;

import java.util.Map;

public class CarTypeActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.switch2)
    Switch switch2;
    @BindView(R.id.switch3)
    Switch switch3;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * These stay at 0 until getInfo replaces them. upInfo sends each one as a string.
     */
    int empty = 0;
    int backhaul = 0;
    int whirl = 0;

    @Override
    public void initData() {
        super.initData();
        // The listeners below are set after the request starts. Any setChecked in getInfo's reply
        // that changes a switch runs them and may send upInfo.
        getInfo();
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    empty = 0;
                    // Turning switch1 on makes the other two clickable again but leaves their
                    // codes as they were.
                    switch2.setClickable(true);
                    switch3.setClickable(true);
                } else {
                    // Turning switch1 off sets all three codes to 1. The setChecked(false) calls
                    // below fire the other listeners, but those ignore unchecking while switch1 is off.
                    empty = 1;
                    backhaul = 1;
                    whirl = 1;
                    switch2.setChecked(false);
                    switch3.setChecked(false);
                    switch2.setClickable(false);
                    switch3.setClickable(false);
                }
                upInfo();

            }
        });
        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking switch2 by hand sends backhaul 1. Checking it sends, and it also
                // unchecks switch3.
                if (b) {
                    // Example: turning switch2 on while switch3 is on gives backhaul 0 and whirl
                    // 1. Switch3's listener then runs with b false and sends nothing, because
                    // switch2 is now checked.
                    backhaul = 0;
                    whirl = 1;
                    switch3.setChecked(false);
                    upInfo();

                } else if (switch1.isChecked() && !switch3.isChecked()) {
                    backhaul = 1;
                    upInfo();
                }

            }
        });
        switch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Mirrors switch2: switch3 on sets whirl 0 and backhaul 1, and its own send
                    // covers the switch2 uncheck that follows.
                    whirl = 0;
                    backhaul = 1;
                    switch2.setChecked(false);
                    upInfo();

                } else if (switch1.isChecked() && !switch2.isChecked()) {
                    whirl = 1;
                    upInfo();
                }
            }
        });

    }

    private void upInfo() {
        // All three codes are sent on every change, not only the one that moved.
        RetrofitClient.getInstance().create(ApiService.class).setCar(AccountHelper.getToken(), "" + empty, backhaul + "", whirl + "")
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {

                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    private void getInfo() {
        RetrofitClient.getInstance().create(ApiService.class).getCarState(AccountHelper.getToken())
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        Map<String, Object> map = (Map<String, Object>) response.getData();
                        if (map == null) {
                            return;
                        }
                        if (map.get("empty") != null) {
                            // Map numbers are read as Double and truncated with intValue, so 1.0
                            // becomes 1. A missing key keeps the current code.
                            empty = ((Double) map.get("empty")).intValue();
                        }
                        if (map.get("whirl") != null) {
                            whirl = ((Double) map.get("whirl")).intValue();
                        }
                        if (map.get("backhaul") != null) {
                            backhaul = ((Double) map.get("backhaul")).intValue();
                        }


                        // Any code other than 0 for empty turns switch1 off. For backhaul and
                        // whirl, only exactly 1 means off, so a 2 shows as on.
                        if (empty == 0) {
                            switch1.setChecked(true);
                        } else {
                            switch1.setChecked(false);

                        }
                        // When switch2 changes to on here, its listener sets whirl to 1 before the
                        // whirl check below. So if both codes come back 0, switch3 ends up off.
                        if (backhaul == 1) {
                            switch2.setChecked(false);
                        } else {
                            switch2.setChecked(true);

                        }
                        if (whirl == 1) {
                            switch3.setChecked(false);
                        } else {
                            switch3.setChecked(true);

                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_car_type;
    }

    @Override
    public void onClick(View view) {

    }
}
