/*
 * Collects a logistics shop's contact details, city, map position, six uploaded pictures and route
 * list, then submits them either as a new shop or as a claim on an existing one. initData picks
 * the mode from the serializable "info" extra and pre-fills the form when that extra is present.
 * The sure button then routes to UpInfo to create or to editInfo to claim. The image, map and
 * route pickers are launched with request codes 1001–1006, 1010 and 2001. onActivityResult writes
 * their results into the shared fields (image URLs, coordinates, route list) that both submit
 * methods validate and send.
 */
package com.lxj.logisticsuser.UI.Mine.Join;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.PoiItem;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.logisticsuser.AgreementActivity;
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
import com.lxj.logisticsuser.UI.loaction.MapSelectLoactionActivity;
import com.lxj.logisticsuser.Utils.Dialoge.SelectAddressDialoge;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.CompanyInfoBean;
import com.lxj.logisticsuser.bean.LogisticsRouteLinerBean;
import com.lxj.xpopup.XPopup;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 创建门店
 */

public class CreateShopInfoActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.companyName)
    EditText companyName;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.tel)
    EditText tel;
    /**
     * Server URLs of the six uploaded pictures. Each stays empty until its upload callback stores
     * the returned "src", and the submit methods treat an empty value as not yet chosen.
     */
    String img1Url = "";
    String img2Url = "";
    String img3Url = "";
    String img4Url = "";
    String img5Url = "";
    String img6Url = "";
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img6)
    ImageView img6;
    /**
     * Set only by the city dialog callback and never from the claimed shop, so claim mode still
     * needs a city pick before editInfo will submit.
     */
    String localCityId = "";
    String localCityAreaId = "";
    /**
     * Kept as strings. They are null until set from the claimed shop or from the map result, and
     * TextUtils.isEmpty treats null as missing.
     */
    String Latitude;
    String Longitude;
    @BindView(R.id.selectMap)
    ImageView selectMap;
    /**
     * Last location returned by the map picker; its point supplies Latitude and Longitude.
     */
    PoiItem poiItem;
    @BindView(R.id.selectCity)
    TextView selectCity;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.linerNumber)
    TextView linerNumber;
    @BindView(R.id.liners)
    RelativeLayout liners;
    /**
     * Shared route list. It is loaded from the server in claim mode, replaced wholesale by the
     * route manager result, and serialised to JSON with fastjson on submit.
     */
    ArrayList<LogisticsRouteLinerBean> linerLists = new ArrayList<>();
    @BindView(R.id.zuoji)
    EditText zuoji;
    @BindView(R.id.name)
    EditText name;
    /**
     * Created on the first city click and then reused, so its callback is attached only once.
     */
    SelectAddressDialoge selectAddressDialogeStart;
    /**
     * Shop being claimed, taken from the intent. It also supplies the id for editInfo and is the
     * extra passed to the route manager.
     */
    CompanyInfoBean info;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // A non-null value means claim mode: the title and button switch to the claim texts and
        // the form is pre-filled from the bean. Images and city ids are not pre-filled and must
        // still be chosen.
        info = (CompanyInfoBean) getIntent().getSerializableExtra("info");
        if (info != null) {
            title.setText("认领门店");
            sure.setText("认领");
            companyName.setText(info.getName());
            name.setText(info.getShip());
            zuoji.setText(info.getLandline());
            tel.setText(info.getPhone());
            address.setText(info.getAddress());
            Latitude = info.getLatitude();
            Longitude = info.getLongitude();
            // Routes are loaded only in claim mode, keyed by the shop's id.
            getLinerList(info.getId());
        } else {
            title.setText("创建门店信息");
            sure.setText("创建");
        }
        Tools.setShape(sure, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
        // The address field starts non-focusable, so a tap opens the map picker under request 1010
        // instead of the keyboard. onActivityResult re-enables typing once a location comes back.
        address.setCursorVisible(false);
        address.setFocusable(false);
        address.setFocusableInTouchMode(false);
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(CreateShopInfoActivity.this, MapSelectLoactionActivity.class), 1010);
            }
        });
    }

    /**
     * Fetches the routes tied to the given shop id; the other arguments are fixed or empty. On
     * success it replaces linerLists and updates the count label. On failure it only shows the
     * error toast and leaves the list as it was.
     */
    private void getLinerList(String id) {
        RetrofitClient.getInstance().create(ApiService.class).logisticsRoutePages(AccountHelper.getToken(), "100", "1", "", "", "", "", id, "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<LogisticsRouteLinerBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<LogisticsRouteLinerBean>> info) {
                        List<LogisticsRouteLinerBean> infos = info.getData();
                        // The list is cleared before adding, so a null or empty response shows
                        // "0条" rather than the previous routes.
                        linerLists.clear();
                        if (infos != null && infos.size() > 0) {
                            linerLists.addAll(infos);
                        }
                        linerNumber.setText(linerLists.size() + "条");
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_create_shop_info;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.rule, R.id.selectMap, R.id.sure, R.id.selectCity, R.id.liners})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rule:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("id", "3"));
                break;
            case R.id.selectCity:
                RxKeyboardTool.hideSoftInput(this);
                if (selectAddressDialogeStart == null) {
                    selectAddressDialogeStart = new SelectAddressDialoge(this);
                    selectAddressDialogeStart.enableDrag(false);
                    selectAddressDialogeStart.setFrom(false);
                    selectAddressDialogeStart.setFace(new MarkFace() {
                        @Override
                        public void doFace(String cityInfo) {
                            try {
                                if (!TextUtils.isEmpty(cityInfo)) {
                                    // The callback string is split on commas. For "A,B,C,D" the
                                    // label becomes "A  B", localCityAreaId becomes "C" and
                                    // localCityId becomes "D". A string with fewer than four parts
                                    // throws on the index access, and the empty catch leaves the
                                    // remaining fields as they were. An empty string clears the
                                    // label and both ids.
                                    String[] data = cityInfo.split(",");
                                    selectCity.setText(data[0] + "  " + data[1]);
                                    localCityAreaId = data[2];
                                    localCityId = data[3];
                                } else {
                                    selectCity.setText("");
                                    localCityId = "";
                                    localCityAreaId = "";
                                }

                            } catch (Exception e) {
                            }
                        }
                    });
                }
                // A new XPopup builder is made on each click, but it always shows the cached
                // dialog instance.
                new XPopup
                        .Builder(this)
                        .asCustom(selectAddressDialogeStart)
                        .show();
                break;
            // Each picture slot passes its own request code, so onActivityResult knows which URL
            // field and ImageView to fill.
            case R.id.img1:
                chouseImges(this, 1001);
                break;
            case R.id.img2:
                chouseImges(this, 1002);
                break;
            case R.id.img3:
                chouseImges(this, 1003);
                break;
            case R.id.img4:
                chouseImges(this, 1004);
                break;
            case R.id.img5:
                chouseImges(this, 1005);
                break;
            case R.id.img6:
                chouseImges(this, 1006);
                break;
            case R.id.selectMap:
                startActivityForResult(new Intent(this, MapSelectLoactionActivity.class), 1010);
                break;
            case R.id.sure:
                // The mode set in initData picks the submit path: a null info creates a shop,
                // otherwise the shop is claimed.
                if (info == null) {
                    UpInfo();
                } else {
                    editInfo();
                }

                break;
            case R.id.liners:
                // The current route list is always passed, and in claim mode the shop bean is sent
                // as well. The edited list comes back under request code 2001.
                if (info != null) {
                    startActivityForResult(new Intent(this, LinerManagerActivity.class).putExtra("info", info).putExtra("list", linerLists), 2001);
                } else {
                    startActivityForResult(new Intent(this, LinerManagerActivity.class).putExtra("list", linerLists), 2001);
                }

                break;
        }
    }


    /**
     * Claim submission. It validates fields in a fixed order and stops at the first failure with a
     * toast, then sends the update with info's id. Unlike UpInfo, it also requires localCityAreaId
     * and requires both the img5 and img6 pictures.
     */
    private void editInfo() {
        if (TextUtils.isEmpty(name.getText().toString())) {
            RxToast.normal("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(tel.getText().toString())) {
            RxToast.normal("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(zuoji.getText().toString())) {
            RxToast.normal("请输入座机号码");
            return;
        }
        if (TextUtils.isEmpty(companyName.getText().toString())) {
            RxToast.normal("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(address.getText().toString())) {
            RxToast.normal("请完善详细地址");
            return;
        }
        if (TextUtils.isEmpty(localCityId)) {
            RxToast.normal("请选择所在城市");
            return;
        }
        if (TextUtils.isEmpty(localCityAreaId)) {
            RxToast.normal("请选择所在区域");
            return;
        }
        if (TextUtils.isEmpty(img1Url) || TextUtils.isEmpty(img2Url) || TextUtils.isEmpty(img3Url) || TextUtils.isEmpty(img4Url)) {
            RxToast.normal("请完善公司照片");
            return;
        }
        if (TextUtils.isEmpty(img5Url)) {
            RxToast.normal("请选择营业执照");
            return;
        }
        if (TextUtils.isEmpty(img6Url)) {
            RxToast.normal("请选择运输许可证");
            return;
        }
        if (TextUtils.isEmpty(Latitude) || TextUtils.isEmpty(Longitude)) {
            RxToast.normal("请在地图上选择公司大概位置");
            return;
        }

        // Only pictures 2 to 4 are joined. With URLs a, b and c this gives "a,b,c", which is sent
        // alongside the six separate URLs.
        String imgs = img2Url + "," + img3Url + "," + img4Url;
        RetrofitClient.getInstance().create(ApiService.class).updataLogisticsShop(AccountHelper.getToken(), info.getId(), name.getText().toString(), companyName.getText().toString(), tel.getText().toString(), zuoji.getText().toString(), Longitude, Latitude, address.getText().toString(), img1Url, img2Url, img3Url, img4Url, img5Url, img6Url, imgs, localCityId, localCityAreaId, JSON.toJSONString(linerLists))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<Object>() {
                    @Override
                    protected void LonNext(LUHttpResponse<Object> info) {
                        RxToast.success("认领成功");
                        // The screen closes only after the server accepts the request. On error
                        // the form stays open so it can be corrected.
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Routes each picker result by its request code. Only a non-null data intent is handled, and
     * resultCode is not checked, so a picker that returns no data is simply ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果回调
        if (data != null) {
            // Parsed for every request code, but only the image cases 1001–1006 read it, each
            // taking the first item's compressed path.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 1001:
                    upImg1(new File(selectList.get(0).getCompressPath()));
                    break;
                case 1002:
                    upImg2(new File(selectList.get(0).getCompressPath()));
                    break;
                case 1003:
                    upImg3(new File(selectList.get(0).getCompressPath()));
                    break;
                case 1004:
                    upImg4(new File(selectList.get(0).getCompressPath()));
                    break;
                case 1005:
                    upImg5(new File(selectList.get(0).getCompressPath()));
                    break;
                case 1006:
                    upImg6(new File(selectList.get(0).getCompressPath()));
                    break;
                case 1010:
                    poiItem = data.getParcelableExtra("info");
                    // Once a location is chosen, the field becomes editable and its click listener
                    // is removed, so later taps edit the text. A new map pick is still possible
                    // through selectMap.
                    address.setFocusable(true);
                    address.setCursorVisible(true);
                    address.setFocusableInTouchMode(true);
                    address.requestFocus();
                    address.setOnClickListener(null);
                    // The address text is "snippet(title)": snippet "X Road" with title "Y" gives
                    // "X Road(Y)". The coordinates are turned from doubles into strings.
                    address.setText(poiItem.getSnippet() + "(" + poiItem.getTitle() + ")");
                    Latitude = poiItem.getLatLonPoint().getLatitude() + "";
                    Longitude = poiItem.getLatLonPoint().getLongitude() + "";
                    break;
                case 2001:
                    linerLists.clear();
                    // Replaces the whole list with what the route manager returned and refreshes
                    // the count label.
                    ArrayList<LogisticsRouteLinerBean> lineInfos = (ArrayList<LogisticsRouteLinerBean>) data.getSerializableExtra("list");
                    linerLists.addAll(lineInfos);
                    linerNumber.setText(linerLists.size() + "条");
                    break;
            }
        }
    }

    /**
     * Create submission. It uses the same first-failure validation as editInfo, but it does not
     * check the area id and needs only one of img5 or img6, since that check fails only when both
     * are empty.
     */
    public void UpInfo() {
        if (TextUtils.isEmpty(name.getText().toString())) {
            RxToast.normal("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(tel.getText().toString())) {
            RxToast.normal("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(zuoji.getText().toString())) {
            RxToast.normal("请输入座机号码");
            return;
        }
        if (TextUtils.isEmpty(companyName.getText().toString())) {
            RxToast.normal("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(address.getText().toString())) {
            RxToast.normal("请完善详细地址");
            return;
        }
        if (TextUtils.isEmpty(localCityId)) {
            RxToast.normal("请选择所在城市");
            return;
        }
        if (TextUtils.isEmpty(img1Url) || TextUtils.isEmpty(img2Url) || TextUtils.isEmpty(img3Url) || TextUtils.isEmpty(img4Url)) {
            RxToast.normal("请完善公司照片");
            return;
        }
        if (TextUtils.isEmpty(img5Url) && TextUtils.isEmpty(img6Url)) {
            RxToast.normal("至少上传营业执照或者运输许可证");
            return;
        }
        if (TextUtils.isEmpty(Latitude) || TextUtils.isEmpty(Longitude)) {
            RxToast.normal("请在地图上选择公司大概位置");
            return;
        }

        String imgs = img2Url + "," + img3Url + "," + img4Url;
        // Unlike the update call, this sends no shop id and no area id.
        RetrofitClient.getInstance().create(ApiService.class).saveLogisticsShop(AccountHelper.getToken(), name.getText().toString(), companyName.getText().toString(), tel.getText().toString(), zuoji.getText().toString(), Longitude, Latitude, address.getText().toString(), img1Url, img2Url, img3Url, img4Url, img5Url, img6Url, imgs, localCityId, JSON.toJSONString(linerLists))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<Object>() {
                    @Override
                    protected void LonNext(LUHttpResponse<Object> info) {
                        RxToast.success("创建成功");
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Uploads the file, then in the callback stores the returned "src" as img1Url and shows it in
     * img1. upImg2 to upImg6 repeat this for their own field and view.
     */
    private void upImg1(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse info) {
                // The response data is cast to a string map, and the URL is read from its "src"
                // key.
                Map<String, String> map = (Map<String, String>) info.getData();
                img1Url = map.get("src");
                GildeHelper.setImage(map.get("src"), img1);
            }
        });
    }

    private void upImg2(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse info) {
                Map<String, String> map = (Map<String, String>) info.getData();
                img2Url = map.get("src");
                GildeHelper.setImage(map.get("src"), img2);
            }
        });
    }

    private void upImg3(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse info) {
                Map<String, String> map = (Map<String, String>) info.getData();
                img3Url = map.get("src");
                GildeHelper.setImage(map.get("src"), img3);
            }
        });
    }

    private void upImg4(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse info) {
                Map<String, String> map = (Map<String, String>) info.getData();
                img4Url = map.get("src");
                GildeHelper.setImage(map.get("src"), img4);
            }
        });
    }

    private void upImg5(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse info) {
                Map<String, String> map = (Map<String, String>) info.getData();
                img5Url = map.get("src");
                GildeHelper.setImage(map.get("src"), img5);
            }
        });
    }

    /**
     * Last of the six slots. Its URL feeds the img6 check in both submit methods: editInfo
     * requires it, while UpInfo accepts it in place of img5.
     */
    private void upImg6(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse info) {
                Map<String, String> map = (Map<String, String>) info.getData();
                img6Url = map.get("src");
                GildeHelper.setImage(map.get("src"), img6);
            }
        });
    }
}
