/*
 * A form that creates or edits a saved contact address: name, phone, region ids, street address,
 * map coordinates and a usual flag. When launched with a CommonlyAddressBean under "info", it
 * prefills the form and save calls the edit endpoint; otherwise save calls the add endpoint. The
 * region comes from a SelectEndDialoge popup. The street text and coordinates come from
 * MapSelectLoactionActivity (request 1002), and the name and phone can come from the system
 * contacts picker (request 1000). onActivityResult writes these results into fields that
 * addAddress and editAddress validate in the same order and then send; on success the screen
 * finishes, and on failure the server's message is toasted.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.loaction.MapSelectLoactionActivity;
import com.lxj.logisticsuser.Utils.Dialoge.SelectEndDialoge;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.AddNewAddressViewModel;
import com.lxj.logisticsuser.bean.CommonlyAddressBean;
import com.lxj.xpopup.XPopup;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.view.RxToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddNewAddressActivity extends BaseActivity<AddNewAddressViewModel> {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.tel)
    EditText tel;

    @BindView(R.id.selectAddress)
    ImageView selectAddress;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.switch1)
    Switch switch1;
    /**
     * The flag is inverted relative to the switch: "1" when it is off and "0" when it is on. The
     * default "1" matches an unchecked switch.
     */
    String isUsual = "1";
    /**
     * Set only by setInfo or the region dialog callback, and sent as they stand. Validation checks
     * the region's text rather than these ids.
     */
    String provinceid, cityid, areaId;
    SelectEndDialoge selectEndDialoge;
    CommonlyAddressBean info;

    /**
     * Copies the edit target into the form. It runs before initData attaches the switch listener,
     * so setChecked here fires nothing, and isUsual is assigned directly instead.
     */
    public void setInfo() {
        address.setText(info.getAddress());
        provinceid = info.getProvinceId();
        cityid = info.getCityId();
        areaId = info.getAreaId();
        isUsual = info.getIsUsual();
        if (isUsual.equals("1")) {
            switch1.setChecked(false);
        } else {
            switch1.setChecked(true);
        }
        // The region is shown as "province-city-area", the same format the dialog callback writes.
        city.setText(info.getProvinceName() + "-" + info.getCityName() + "-" + info.getAreaName());
        name.setText(info.getName());
        tel.setText(info.getPhone());
        // Copying the stored coordinates lets an edit pass the coordinate check without a new map
        // pick.
        Longitude = info.getLongitude();
        Latitude = info.getLatitude();
    }

    @Override
    public AddNewAddressViewModel initViewModel() {
        return new AddNewAddressViewModel(this);
    }


    @Override
    public void initData() {
        super.initData();
        info = (CommonlyAddressBean) getIntent().getSerializableExtra("info");
        if (info != null) {
            title.setText("修改地址信息");
            save.setText("修改");
            setInfo();
        } else {
            title.setText("添加新地址");
        }
        Tools.setShape(save, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
        // At first the address box is not editable, and a tap opens the map picker. After a map
        // result, onActivityResult makes it editable and removes this listener.
        address.setCursorVisible(false);
        address.setFocusable(false);
        address.setFocusableInTouchMode(false);
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(AddNewAddressActivity.this, MapSelectLoactionActivity.class), 1002);
            }
        });
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isUsual = "0";
                } else {
                    isUsual = "1";
                }
            }
        });
    }

    @Override
    @OnClick({R.id.save, R.id.city, R.id.back, R.id.selectAddress, R.id.selectUser})
    public void onClick(View view) {
        // The keyboard is hidden before every action, including back.
        RxKeyboardTool.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.selectUser:
                // If starting the contacts picker throws, the exception is caught and the tap does
                // nothing.
                try {
                    // 跳转到系统的联系人列表
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1000);
                } catch (Exception e) {
                }
                break;
            case R.id.selectAddress:
                startActivityForResult(new Intent(AddNewAddressActivity.this, MapSelectLoactionActivity.class), 1002);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.city:
                // The dialog and its callback are created once and reused, so later taps only show
                // it again.
                if (selectEndDialoge == null) {
                    selectEndDialoge = new SelectEndDialoge(this, 1);
                    selectEndDialoge.enableDrag(false);
                    selectEndDialoge.setSeletAddressFace(new SelectEndDialoge.SeletAddressFace() {
                        @Override
                        public void address(String provinceName, String provinceid, String cityName, String cityid, String areaName, String areaId) {
                            // The callback's parameters shadow the fields, so the assignments must
                            // be qualified with the outer instance.
                            AddNewAddressActivity.this.provinceid = provinceid;
                            AddNewAddressActivity.this.cityid = cityid;
                            AddNewAddressActivity.this.areaId = areaId;
                            AddNewAddressActivity.this.city.setText(provinceName + "-" + cityName + "-" + areaName);
                        }
                    });
                }
                new XPopup.Builder(this).asCustom(selectEndDialoge).show();
                break;
            case R.id.save:
                if (info == null) {
                    addAddress();
                } else {
                    editAddress();
                }
                break;
        }
    }

    /**
     * Runs the same checks as addAddress; the first failing check toasts and stops before any
     * request is made.
     */
    private void editAddress() {
        if (TextUtils.isEmpty(name.getText().toString())) {
            RxToast.normal("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(tel.getText().toString())) {
            RxToast.normal("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(city.getText().toString())) {
            RxToast.normal("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(address.getText().toString())) {
            RxToast.normal("请完善详细地址");
            return;
        }
        // The coordinates exist only after setInfo or a map pick, so typing an address alone
        // cannot pass this check.
        if (Latitude == null || Longitude == null) {
            RxToast.normal("请在地图上选择地址坐标");
            return;
        }
        // Sends the token, the record's id, latitude, longitude, address, name, phone, city,
        // province and area ids, and the flag, in that order.
        RetrofitClient.getInstance().create(ApiService.class).editUsualAddressInfo(AccountHelper.getToken(), info.getId(), Latitude, Longitude, address.getText().toString(), name.getText().toString(), tel.getText().toString(), cityid, provinceid, areaId, isUsual).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new LUObserver() {
            @Override
            protected void LonNext(LUHttpResponse response) {
                RxToast.normal("地址修改成功");
                AddNewAddressActivity.this.finish();
            }

            @Override
            protected void LonError(ApiException e) {
                RxToast.error(e.message);
            }
        });
    }

    private void addAddress() {
        if (TextUtils.isEmpty(name.getText().toString())) {
            RxToast.normal("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(tel.getText().toString())) {
            RxToast.normal("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(city.getText().toString())) {
            RxToast.normal("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(address.getText().toString())) {
            RxToast.normal("请完善详细地址");
            return;
        }
        if (Latitude == null || Longitude == null) {
            RxToast.normal("请在地图上选择地址坐标");
            return;
        }
        // The same request as the edit, without a record id.
        RetrofitClient.getInstance().create(ApiService.class).addUsualAddressInfo(AccountHelper.getToken(), Latitude, Longitude, address.getText().toString(), name.getText().toString(), tel.getText().toString(), cityid, provinceid, areaId, isUsual).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new LUObserver() {
            @Override
            protected void LonNext(LUHttpResponse response) {
                RxToast.normal("地址添加成功");
                AddNewAddressActivity.this.finish();
            }

            @Override
            protected void LonError(ApiException e) {
                RxToast.error(e.message);
            }
        });
    }

    /**
     * The place most recently returned by the map picker.
     */
    PoiItem poiItem;
    /**
     * Decimal coordinates stored as text, since they are sent as strings.
     */
    String Longitude, Latitude;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent skips all map handling, so the form is left as it was.
        if (data != null) {
            if (requestCode == 1001) {

            } else {
                if (requestCode == 1002) {
                    // The picked place arrives under "info". Its snippet becomes the address text,
                    // and the box becomes editable so the user can refine it.
                    poiItem = data.getParcelableExtra("info");
                    address.setFocusable(true);
                    address.setCursorVisible(true);
                    address.setFocusableInTouchMode(true);
                    address.requestFocus();
                    address.setOnClickListener(null);
                    address.setText(poiItem.getSnippet());
                    // The double is turned into a string by concatenation, for example 31.2
                    // becomes "31.2".
                    Latitude = poiItem.getLatLonPoint().getLatitude() + "";
                    Longitude = poiItem.getLatLonPoint().getLongitude() + "";
                }
            }

        }
        // The contacts result is used only with RESULT_OK and data, so a cancelled pick changes
        // nothing.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            // 从返回的联系人数据中读取姓名和电话
            String phoneNumber[] = Tools.getPhoneContacts(data.getData(), this);
            // A null result leaves both boxes unchanged; otherwise entry 0 is the name and entry 1
            // is the number.
            if (phoneNumber != null) {
                String name = phoneNumber[0];
                String tel = formatPhoneNum(phoneNumber[1]);
                this.name.setText(name);
                this.tel.setText(tel);
            }
        }

    }

    /**
     * Removes every "+86" and every non-digit character. Example: "+86 123-4567" becomes
     * "1234567".
     */
    private String formatPhoneNum(String phoneNumber) {
        Pattern pattern = Pattern.compile("(\\+86)|[^0-9]");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.replaceAll("");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_add_new_address;
    }
}
