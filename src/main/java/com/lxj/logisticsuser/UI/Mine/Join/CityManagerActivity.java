/*
 * Collects a city-manager application and sends it in one request. Tapping the city label opens a
 * picker that is built once and reused, and its callback fills cityName and cityId. Tapping sure
 * checks the city, name and phone, then calls apply. apply reads the form fields at send time, so
 * the request carries what is on screen when the checks pass. On success the screen closes; on
 * failure the server's message is shown and the form stays filled.
 */
package com.lxj.logisticsuser.UI.Mine.Join;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Dialoge.SelectAddressDialoge;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.xpopup.XPopup;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.view.RxToast;

/**
 * Application to become a city manager (agent): city, team size, name, phone and a note, sent
 * with addAgencyInfo.
 */
public class CityManagerActivity extends BaseActivity<EmptyViewModel> {
    TextView city;
    EditText teamNum, name, phone, content;
    /**
     * Set only by the picker callback; an empty cityId means no city has been chosen and blocks
     * sending.
     */
    String cityName = "", cityId = "";
    /**
     * Created on the first city tap and reused on later taps.
     */
    SelectAddressDialoge selectAddressDialoge;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_city_manager;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.title)).setText("城市经理");
        city = findViewById(R.id.city);
        teamNum = findViewById(R.id.teamNum);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        content = findViewById(R.id.content);
        Button sure = findViewById(R.id.sure);
        Tools.setShape(sure, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
        city.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city:
                // Hides the keyboard so it does not sit over the picker.
                RxKeyboardTool.hideSoftInput(this);
                if (selectAddressDialoge == null) {
                    selectAddressDialoge = new SelectAddressDialoge(this);
                    selectAddressDialoge.setFrom(true);
                    selectAddressDialoge.setFace(new MarkFace() {
                        @Override
                        public void doFace(String s) {
                            // "name,id"; "," means nothing was picked and null a cleared pick.
                            if (s != null && !s.equals(",")) {
                                // For "A,12", cityName is "A" and cityId is "12". A "," or null
                                // answer leaves the previous pick unchanged.
                                cityName = s.split(",")[0];
                                cityId = s.split(",")[1];
                                city.setText(cityName);
                            }
                        }
                    });
                }
                new XPopup.Builder(this).asCustom(selectAddressDialoge).show();
                break;
            case R.id.sure:
                // Team size and note are not checked, so they may be sent empty.
                if (TextUtils.isEmpty(cityId)) {
                    RxToast.normal("请选择城市");
                    return;
                }
                if (TextUtils.isEmpty(name.getText().toString())) {
                    RxToast.normal("请输入姓名");
                    return;
                }
                // Only the length is checked: any 11 characters pass, and an empty field fails
                // with the same toast.
                if (phone.getText().toString().length() != 11) {
                    RxToast.normal("请输入正确的手机号!");
                    return;
                }
                apply();
                break;
        }
    }

    private void apply() {
        // The token identifies the applicant; the other arguments follow the form: city name, city
        // id, team size, name, phone and note.
        RetrofitClient.getInstance().create(ApiService.class)
                .addAgencyInfo(AccountHelper.getToken(), cityName, cityId, teamNum.getText().toString(),
                        name.getText().toString(), phone.getText().toString(), content.getText().toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        // The screen closes only on success, so after an error the user can
                        // correct the form and send it again.
                        RxToast.success("申请已提交");
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
}
