/*
 * Lets a shipper fill in and publish a goods-source listing: load and unload places, loading time,
 * vehicle type and length, goods name, weight, volume, payment method, freight and a remark.
 * Picker popups and address-picking screens write their results into the visible views and into
 * plain String fields. sendGoode checks those values in order and then posts them all in one
 * addSourceGoodsInfo call. When the screen is started with an "info" extra, or a listing comes
 * back from the frequently used list, setInfo prefills the form from that GoodBillDetailBean.
 * initData must build the dialogs before any click can open them.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.OftenGoodsListActivity;
import com.lxj.logisticsuser.Utils.Dialoge.BeiZhuDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.PayWayDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.SelectCarTypeAndLengthDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.SelectGoodsNameDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.SelectTimeDialoge;
import com.lxj.logisticsuser.ViewModel.SendGoodsViewModel;
import com.lxj.logisticsuser.bean.GoodBillDetailBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

public class SendGoodsActivity extends BaseActivity<SendGoodsViewModel> {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.selectTime)
    TextView selectTime;
    @BindView(R.id.selectLength)
    TextView selectLength;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.payWay)
    TextView payWay;
    @BindView(R.id.beiZhu)
    TextView beiZhu;
    @BindView(R.id.start)
    EditText start;
    @BindView(R.id.zhongliang)
    EditText zhongliang;
    @BindView(R.id.tiji)
    EditText tiji;
    @BindView(R.id.selectType)
    RadioGroup selectType;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.end)
    EditText end;
    SelectTimeDialoge selectTimeDialoge;
    SelectCarTypeAndLengthDialoge selectCarTypeAndLengthDialoge;
    SelectGoodsNameDialoge selectGoodsNameDialoge;
    PayWayDialoge payWayDialoge;
    BeiZhuDialoge beiZhuDialoge;
    GoodBillDetailBean info;
    /**
     * Picked values are kept outside the views. Each starts as an empty string, so the
     * TextUtils.isEmpty checks in sendGoode treat anything not yet picked as missing.
     */
    String truckLoadingDay = "";
    String truckLoadingTime = "";
    String motorcycleType = "";
    String motorcycleLength = "";
    String description = "";
    String payType = "";
    /**
     * Listing type sent to the server, "1" or "2". The listener set in initData keeps it in step
     * with the type1 and type2 radio buttons. It starts at "1" to match the initial check of
     * type1.
     */
    String generalizeType = "1";
    String startProvinceName = "";
    String startCityName = "";
    String startAreaName = "";
    String endProvinceName = "";
    String endCityName = "";
    String endAreaName = "";
    /**
     * These coordinates gate submission: sendGoode refuses to send until startLatitude and
     * endLatitude are both non-empty. In this class they are set only by onActivityResult and
     * setInfo.
     */
    String startLatitude = "";
    String startLongitude = "";
    String endLatitude = "";
    String endLongitude = "";

    @Override
    public SendGoodsViewModel initViewModel() {
        return new SendGoodsViewModel(this);
    }


    @Override
    public void initData() {
        super.initData();
        // A non-null "info" extra puts the screen in prefill mode: the type radio group is hidden
        // and the form is copied from the bean. Otherwise the right-hand text offers the
        // frequently used list instead.
        info = (GoodBillDetailBean) getIntent().getSerializableExtra("info");
        // This runs before the listener below is attached, so no change callback fires, and
        // generalizeType already holds the matching "1".
        selectType.check(R.id.type1);
        title.setText("发布货源");
        if (info == null) {
            tvRight.setText("常发货源");
        } else {
            selectType.setVisibility(View.GONE);
            setInfo();
        }
        // The address fields start non-focusable, so a tap opens no keyboard and reaches onClick,
        // which launches the address picker. onActivityResult makes each field editable once an
        // address has been chosen.
        start.setCursorVisible(false);
        start.setFocusable(false);
        start.setFocusableInTouchMode(false);

        end.setCursorVisible(false);
        end.setFocusable(false);
        end.setFocusableInTouchMode(false);


        // The dialogs are built once, after the views are bound, and are reused every time one is
        // opened.
        initDialoge();
        selectType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.type1:
                        generalizeType = "1";
                        break;
                    case R.id.type2:
                        generalizeType = "2";
                        break;
                }
            }
        });
    }

    /**
     * Copies a saved listing into both the views and the backing fields, so sendGoode sees it as
     * filled in. It overwrites whatever the user had entered. The vehicle label is length + "米  "
     * + type: for example, length "9.6" with type "X" shows "9.6米  X".
     */
    private void setInfo() {
        start.setText(info.getStartAddress());
        end.setText(info.getEndAddress());
        generalizeType ="1";
        selectType.check(R.id.type1);
        goodsName.setText(info.getDescription());
        truckLoadingDay = info.getTruckLoadingDay();
        truckLoadingTime = info.getTruckLoadingTime();
        motorcycleLength = info.getMotorcycleLength();
        motorcycleType = info.getMotorcycleType();
        selectLength.setText(motorcycleLength + "米  " + motorcycleType);
        zhongliang.setText(info.getWeight());
        tiji.setText(info.getVolume());

        startProvinceName = info.getStartProvinceName();
        startCityName = info.getStartCityName();
        startAreaName = info.getStartAreaName();

        endProvinceName = info.getEndProvinceName();
        endCityName = info.getEndCityName();
        endAreaName = info.getEndAreaName();

        payType = info.getPayType();
        startLatitude = info.getStartLatitude();
        startLongitude = info.getStartLongitude();
        endLatitude = info.getEndLatitude();
        endLongitude = info.getEndLongitude();
        // Codes "1" to "4" are the ones the pay-way popup produces (its index + 1). Any other code
        // leaves the payWay label as it was.
        switch (payType) {
            case "1":
                payWay.setText("全部现金");
                break;
            case "2":
                payWay.setText("收货方付");
                break;
            case "3":
                payWay.setText("货到打款");
                break;
            case "4":
                payWay.setText("回单付款");
                break;
        }

    }

    private void initDialoge() {
        // The time popup reports "day,time", and the string needs a comma or s[1] throws. Only the
        // day part before its first space is shown, with ':' replaced by '-'. For example, "A:B:C
        // X,T" displays "A-B-C T", while truckLoadingDay keeps "A:B:C X".
        selectTimeDialoge = new SelectTimeDialoge(this, new MarkFace() {
            @Override
            public void doFace(String markTime) {
                String[] s = markTime.split(",");
                truckLoadingDay = s[0];
                truckLoadingTime = s[1];
                selectTime.setText(s[0].split(" ")[0].replace(":", "-") + " " + s[1]);
            }
        });
        // The callback passes the vehicle type first and the length second. A length of "其他" is
        // shown as is; any other length gets "米" appended.
        selectCarTypeAndLengthDialoge = new SelectCarTypeAndLengthDialoge(this, new SelectCarTypeAndLengthDialoge.GeyResult() {
            @Override
            public void result(String height, String width) {
                motorcycleType = height;
                motorcycleLength = width;
                selectLength.setText(height + "  " + (width.equals("其他") ? "其他" : width + "米"));
            }
        });
        // Stores the chosen goods name and shows it. sendGoode reads the name back from the
        // goodsName view.
        selectGoodsNameDialoge = new SelectGoodsNameDialoge(this, new MarkFace() {
            @Override
            public void doFace(String markTime) {
                description = markTime;
                goodsName.setText(markTime);
            }
        });
        // The pay-way popup reports "index,label". The zero-based index is shifted to the
        // one-based payType code, so "0,label" gives payType "1".
        payWayDialoge = new PayWayDialoge(this, new MarkFace() {
            @Override
            public void doFace(String markTime) {
                String[] s = markTime.split(",");
                payWay.setText(s[1]);
                payType = (Integer.parseInt(s[0]) + 1) + "";
            }
        });
        // The remark is held only in the beiZhu view, which sendGoode reads directly.
        beiZhuDialoge = new BeiZhuDialoge(this, new MarkFace() {
            @Override
            public void doFace(String markTime) {
                beiZhu.setText(markTime);
            }
        });
    }


    @Override
    @OnClick({R.id.back, R.id.selectTime, R.id.selectLength, R.id.goodsName, R.id.payWay, R.id.beiZhu, R.id.start, R.id.end, R.id.send, R.id.tvRight, R.id.startLoc, R.id.endLoc})
    public void onClick(View view) {
        // The request codes tie each launched screen to its branch in onActivityResult: 1000 for
        // the start address, 1001 for the end address and 1006 for the frequently used listing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvRight:
                startActivityForResult(new Intent(this, OftenGoodsListActivity.class).putExtra("from",""), 1006);
                break;
            case R.id.send:
                sendGoode();
                break;
            case R.id.selectTime:
                // values()[0] selects the first constant of XPopup's PopupAnimation enum.
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.values()[0])
                        .autoOpenSoftInput(true)
                        .asCustom(selectTimeDialoge).show();
                break;
            case R.id.selectLength:
                new XPopup.Builder(this).asCustom(selectCarTypeAndLengthDialoge).show();
                break;
            case R.id.goodsName:
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.values()[0])
                        .asCustom(selectGoodsNameDialoge).show();
                break;
            case R.id.payWay:
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.values()[0])
                        .asCustom(payWayDialoge).show();
                break;
            case R.id.beiZhu:
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.values()[0])
                        .autoOpenSoftInput(true)
                        .asCustom(beiZhuDialoge).show();
                break;
            case R.id.startLoc:
            // The text field and the location icon beside it share one action, so either one opens
            // the picker.
            case R.id.start:
                startActivityForResult(new Intent(this, SelectNearAddressActivity.class), 1000);
                break;
            case R.id.endLoc:
            case R.id.end:
                startActivityForResult(new Intent(this, SelectNearAddressActivity.class), 1001);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first gap, showing a toast that names
     * it, so only one message appears per tap. The coordinate checks come first, so typed text
     * alone is not enough: an address must have been picked or prefilled.
     */
    private void sendGoode() {
        if (TextUtils.isEmpty(startLatitude)) {
            RxToast.normal("请选择装货地点");
            return;
        }
        if (TextUtils.isEmpty(endLatitude)) {
            RxToast.normal("请选择卸货地点");
            return;
        }
        if (TextUtils.isEmpty("" + start.getText())) {
            RxToast.normal("请选择装货地点");
            return;
        }
        if (TextUtils.isEmpty("" + end.getText())) {
            RxToast.normal("请选择卸货地点");
            return;
        }
        if (TextUtils.isEmpty("" + selectTime.getText())) {
            RxToast.normal("请选择装车时间");
            return;
        }
        if (TextUtils.isEmpty(motorcycleType)) {
            RxToast.normal("请选择车型");
            return;
        }
        if (TextUtils.isEmpty(motorcycleLength)) {
            RxToast.normal("请选择车长");
            return;
        }
        if (TextUtils.isEmpty("" + goodsName.getText())) {
            RxToast.normal("请选择货物名称");
            return;
        }
        if (TextUtils.isEmpty("" + zhongliang.getText())) {
            RxToast.normal("请输入货物重量");
            return;
        }
        if (TextUtils.isEmpty("" + tiji.getText())) {
            RxToast.normal("请输入货物体积");
            return;
        }
        if (TextUtils.isEmpty("" + payWay.getText())) {
            RxToast.normal("请选择付款方式");
            return;
        }
        // The request is built by position. Empty strings fill the parameters this screen does not
        // collect, and the user's own position is read from shared preferences. The argument order
        // must match ApiService.addSourceGoodsInfo exactly, because adjacent String parameters
        // cannot be told apart by type.
        RetrofitClient.getInstance().create(ApiService.class)
                .addSourceGoodsInfo(AccountHelper.getToken(), "1", "", "", "", "", "", start.getText().toString(), "", "", "", "", "", end.getText().toString(), truckLoadingDay, truckLoadingTime, motorcycleType, motorcycleLength, "" + goodsName.getText(), zhongliang.getText() + "", tiji.getText() + "", payType, money.getText() + "", beiZhu.getText() + "", generalizeType, "", "", "", "", "", "", RxSPTool.getString(this, Contants.USER_LATITUDE), RxSPTool.getString(this, Contants.USER_LONGITUDE), startLatitude, startLongitude, endLatitude, endLongitude, startProvinceName, startCityName, startAreaName, endProvinceName, endCityName, endAreaName)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<Object>() {
                    @Override
                    protected void LonNext(LUHttpResponse<Object> oLUHttpResponse) {
                        RxToast.normal("发送货源成功");
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no Intent, so nothing is changed.
        if (data == null) return;
        switch (requestCode) {
            case 1000:
                // The address text, province, city, area and coordinates are replaced together, so
                // the shown address matches the submitted location. The field then becomes
                // editable and focused with the cursor at the end. Its click listener is removed,
                // so later taps edit the text instead of reopening the picker; the startLoc icon
                // still reopens it.
                start.setText(data.getStringExtra("address"));
                start.setSelection(start.getText().toString().length());
                startProvinceName = data.getStringExtra("province");
                startCityName = data.getStringExtra("city");
                startAreaName = data.getStringExtra("area");
                startLatitude = data.getStringExtra("latitude");
                startLongitude = data.getStringExtra("longitude");
                start.setFocusable(true);
                start.setCursorVisible(true);
                start.setFocusableInTouchMode(true);
                start.requestFocus();
                start.setOnClickListener(null);
                break;
            case 1001:
                // Same steps as the start case, for the unload address and the endLoc icon.
                end.setText(data.getStringExtra("address"));
                end.setSelection(end.getText().toString().length());
                endProvinceName = data.getStringExtra("province");
                endCityName = data.getStringExtra("city");
                endAreaName = data.getStringExtra("area");
                endLatitude = data.getStringExtra("latitude");
                endLongitude = data.getStringExtra("longitude");
                end.setFocusable(true);
                end.setCursorVisible(true);
                end.setFocusableInTouchMode(true);
                end.requestFocus();
                end.setOnClickListener(null);
                break;
            case 1006:
                // A listing chosen from the frequently used list replaces the current form through
                // setInfo. Unlike the intent path, this leaves the type radio group visible.
                info = (GoodBillDetailBean) data.getSerializableExtra("info");
                setInfo();
                break;

        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_send_goods;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


}
