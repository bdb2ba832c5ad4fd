/*
 * Collects a shipment order for one chosen logistics company and submits it to the server.
 * initData sets the title, builds the two popup dialogs and, when the launching Intent carries an
 * id, fills in the carrier card ahead of time. Each tappable row in onClick either opens a popup
 * or starts a picker screen with its own request code. onActivityResult copies the returned values
 * into the String and address fields below and refreshes the matching labels. Those fields are the
 * shared state that upSendGoode checks in a fixed order and then posts in one request, closing the
 * screen on success.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.lxj.logisticsuser.Utils.Dialoge.BeiZhuDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.PayWayAppointDialoge;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.ViewModel.AppointViewMode;
import com.lxj.logisticsuser.bean.CommonlyAddressBean;
import com.lxj.logisticsuser.bean.SelectCompanyBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import io.rong.imkit.RongIM;

/**
 * The view fields below are package-visible so the binding class for this activity can assign
 * them; they stay null until binding has run, and every method here that touches a view relies on
 * that.
 */
public class AppointActivity extends BaseActivity<AppointViewMode> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.payWay)
    TextView payWay;
    @BindView(R.id.beiZhu)
    TextView beiZhu;
    @BindView(R.id.start)
    RelativeLayout start;
    @BindView(R.id.end)
    RelativeLayout end;
    @BindView(R.id.increment)
    TextView increment;
    @BindView(R.id.goodInfo)
    TextView goodInfo;
    @BindView(R.id.hintStart)
    TextView hintStart;
    @BindView(R.id.hintEnd)
    TextView hintEnd;
    @BindView(R.id.startshow)
    LinearLayout startshow;
    @BindView(R.id.endshow)
    LinearLayout endshow;
    @BindView(R.id.startnameandphone)
    TextView startnameandphone;
    @BindView(R.id.startaddress)
    TextView startaddress;
    @BindView(R.id.endnameandphone)
    TextView endnameandphone;
    @BindView(R.id.endaddress)
    TextView endaddress;
    @BindView(R.id.companyinfo)
    RelativeLayout companyinfo;
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.seletCompany)
    TextView seletCompany;
    @BindView(R.id.companyname)
    TextView companyname;
    @BindView(R.id.companyship)
    TextView companyship;
    @BindView(R.id.companylevel)
    ImageView companylevel;
    @BindView(R.id.lianxi)
    ImageView lianxi;
    @BindView(R.id.calltel)
    ImageView calltel;
    @BindView(R.id.selectType)
    RadioGroup selectType;
    @BindView(R.id.type1)
    RadioButton type1;
    @BindView(R.id.type2)
    RadioButton type2;
    @BindView(R.id.type3)
    RadioButton type3;
    /**
     * Created once in initDialoge and reused each time the payment row is tapped, so its last
     * selection state carries over between openings.
     */
    PayWayAppointDialoge payWayAppointDialoge;//支付方式选择器
    /**
     * Its callback writes the entered text straight into the beiZhu label, which is the only place
     * the remark is kept; upSendGoode reads it back from that label.
     */
    BeiZhuDialoge beiZhuDialoge;//备注信息编辑器
    /**
     * Null until the picker for request 1000 returns; upSendGoode refuses to submit while it is
     * null.
     */
    CommonlyAddressBean startinfo;//发货人信息
    CommonlyAddressBean endinfo;//收货人信息
    /**
     * Empty only until initData checks the first radio button, which fires the listener and stores
     * "1".
     */
    String pickGoodsType = "";//提送货方式
    /**
     * Filled either from the launching Intent's id extra or from the carrier picker (request
     * 1004); the same value is also used as the chat target id in onClick.
     */
    String logisticsId = "";//所选物流id
    String description = "";//货物名称
    String weight = "";//货物重量
    String volume = "";//货物体积
    String collectionAmount = "";//代收货款金额
    String goodAmount = "";//货物货款金额
    /**
     * Holds the raw code chosen in the payment dialog, not the label; the label is chosen from
     * that code in initDialoge.
     */
    String payType = "";//支付方式
    /**
     * Starts empty, so submission is blocked until the extra-services screen (request 1002) has
     * returned a value.
     */
    String signReceipt = "";//是否回单标识
    /**
     * Starts at "0", unlike the other cargo fields, so the count check in upSendGoode passes even
     * if the cargo screen was never opened.
     */
    String number = "0";//货物件数


    @Override
    public AppointViewMode initViewModel() {
        return new AppointViewMode(this);
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("指定物流");
        initDialoge();

        // A non-null id extra means the caller already picked a carrier: the select prompt is
        // hidden and the card is filled from the head, name and ship extras. Without the extra,
        // logisticsId stays empty until the picker returns.
        if (getIntent().getStringExtra("id") != null) {
            logisticsId = getIntent().getStringExtra("id");
            seletCompany.setVisibility(View.GONE);
            companyinfo.setVisibility(View.VISIBLE);
            GildeHelper.setHead(getIntent().getStringExtra("head"), head);
            companyname.setText(getIntent().getStringExtra("name"));
            companyship.setText(getIntent().getStringExtra("ship"));
        }


        // Maps each radio button to the code stored in pickGoodsType; any other id leaves the
        // field unchanged.
        selectType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.type1:
                        pickGoodsType = "1";
                        break;

                    case R.id.type2:
                        pickGoodsType = "2";
                        break;

                    case R.id.type3:
                        pickGoodsType = "3";
                        break;

                    default:
                        break;
                }
            }
        });
        // Runs after the listener is attached, so the listener fires and pickGoodsType becomes
        // "1". Swapping these two steps would leave it empty and block submission.
        selectType.check(R.id.type1); // 设置默认项为其中的一个

    }


    private void initDialoge() {
        // The callback stores whatever code it receives, but only the four codes listed change the
        // label; any other code is still stored while the label keeps its previous text.
        payWayAppointDialoge = new PayWayAppointDialoge(this, new MarkFace() {
            @Override
            public void doFace(String item) {
                payType = item;
                switch (item) {
                    case "5":
                        payWay.setText("在线支付");
                        break;

                    case "6":
                        payWay.setText("发货人付");
                        break;

                    case "7":
                        payWay.setText("收货人付");
                        break;

                    case "8":
                        payWay.setText("月结、回单付");
                        break;

                }
            }
        });

        beiZhuDialoge = new BeiZhuDialoge(this, new MarkFace() {
            @Override
            public void doFace(String item) {
                beiZhu.setText(item);
            }
        });
    }


    /**
     * 上传发货信息
     */
    public void upSendGoode() {
        // Checks run in this fixed order and stop at the first failure with a toast, so the user
        // sees one missing item at a time. For example, with both addresses set but no carrier,
        // only the carrier message shows.
        if (startinfo == null) {
            RxToast.normal("请选择装货人信息");
            return;
        }
        if (endinfo == null) {
            RxToast.normal("请选择卸货人信息");
            return;
        }
        if (TextUtils.isEmpty(logisticsId)) {
            RxToast.normal("请选择承运物流");
            return;
        }
        if (TextUtils.isEmpty(weight)) {
            RxToast.normal("请输入货物重量");
            return;
        }
        if (TextUtils.isEmpty(volume)) {
            RxToast.normal("请输入货物体积");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            RxToast.normal("请输入货物件数");
            return;
        }

        if (TextUtils.isEmpty(pickGoodsType)) {
            RxToast.normal("请选择提送方式");
            return;
        }
        if (TextUtils.isEmpty(signReceipt)) {
            RxToast.normal("请选择是否需要回单");
            return;
        }
        if (TextUtils.isEmpty(payType)) {
            RxToast.normal("请选择支付方式");
            return;
        }

        // Every value is passed by position, and several slots get empty strings. The remark comes
        // from the beiZhu label, turned into a String by concatenation. The user's own coordinates
        // are read from shared preferences under the USER_LATITUDE and USER_LONGITUDE keys, while
        // the sender and receiver coordinates come from the two address beans.
        RetrofitClient.getInstance().create(ApiService.class).addSourceGoodsInfo(AccountHelper.getToken(), "2", startinfo.getName(), startinfo.getPhone(), startinfo.getProvinceId(), startinfo.getCityId(), startinfo.getAreaId(), startinfo.getAddress(),
                endinfo.getName(), endinfo.getPhone(), endinfo.getProvinceId(), endinfo.getCityId(), endinfo.getAreaId(), endinfo.getAddress(), "", "", "", "", description, weight,
                volume, payType, "", beiZhu.getText() + "",
                "", number, signReceipt, goodAmount, collectionAmount, logisticsId, pickGoodsType, RxSPTool.getString(this, Contants.USER_LATITUDE),
                RxSPTool.getString(this, Contants.USER_LONGITUDE), startinfo.getLatitude(), startinfo.getLongitude(), endinfo.getLatitude(), endinfo.getLongitude(), startinfo.getProvinceName(), startinfo.getCityName(), startinfo.getAreaName(), endinfo.getProvinceName(), endinfo.getCityName(), endinfo.getAreaName())
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换
                .subscribe(new LUObserver() {
                    // On success the screen closes after the toast. On failure it stays open with
                    // every entered value intact, so the user can press save again.
                    @Override
                    protected void LonNext(LUHttpResponse LUHttpResponse) {
                        RxToast.success("发送成功，等待物流公司确认");
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    @Override
    @OnClick({R.id.back, R.id.payWay, R.id.seletWl, R.id.beiZhu, R.id.start, R.id.end, R.id.increment, R.id.goodInfo, R.id.lianxi, R.id.save})
    public void onClick(View view) {
        // Each picker has its own request code from 1000 to 1004 so onActivityResult can tell
        // which screen answered. The start and end rows launch the same address screen with the
        // same extra and differ only by code.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.payWay:
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.values()[0])
                        .asCustom(payWayAppointDialoge)
                        .show();
                break;
            case R.id.beiZhu:
                new XPopup.Builder(this).popupAnimation(PopupAnimation.values()[0]).autoOpenSoftInput(true)
                        .asCustom(beiZhuDialoge).show();
                break;
            case R.id.start:
                startActivityForResult(new Intent(this, CommonlyUseAddressActivity.class).putExtra("info", "1"), 1000);
                break;
            case R.id.end:
                startActivityForResult(new Intent(this, CommonlyUseAddressActivity.class).putExtra("info", "1"), 1001);
                break;
            case R.id.increment:
                // The current values go out as extras under the same keys that case 1002 reads
                // back.
                startActivityForResult(new Intent(this, IncrementServiceActivity.class)
                        .putExtra("signReceipt", signReceipt)
                        .putExtra("goodAmount", goodAmount)
                        .putExtra("collectionAmount", collectionAmount), 1002);
                break;
            case R.id.goodInfo:
                // Sends the current cargo values under the keys that case 1003 reads back.
                startActivityForResult(new Intent(this, AddGoodesInfoActicity.class)
                        .putExtra("weight", weight)
                        .putExtra("volume", volume)
                        .putExtra("number", number)
                        .putExtra("description", description), 1003);
                break;
            case R.id.seletWl:
                startActivityForResult(new Intent(this, SelectLogisticsActivity.class)
                        .putExtra("from", ""), 1004);
                break;
            case R.id.lianxi:
                // A chat is started only once a carrier id exists; that id is the chat target and
                // the shown company name is passed as the chat title.
                if (!TextUtils.isEmpty(logisticsId))
                    RongIM.getInstance().startPrivateChat(this, logisticsId, companyname.getText().toString());
                break;
            case R.id.save:
                upSendGoode();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no Intent changes nothing here.
        if (data == null) return;
        switch (requestCode) {
            case 1000:
                // The returned bean replaces any earlier choice; the hint is hidden and the
                // summary shows the name and phone separated by two spaces.
                startinfo = (CommonlyAddressBean) data.getSerializableExtra("info");
                hintStart.setVisibility(View.GONE);
                startshow.setVisibility(View.VISIBLE);
                startnameandphone.setText(startinfo.getName() + "  " + startinfo.getPhone());
                startaddress.setText(startinfo.getAddress());
                break;
            case 1001:
                // Same handling as case 1000, but it fills endinfo and the receiver labels.
                endinfo = (CommonlyAddressBean) data.getSerializableExtra("info");
                hintEnd.setVisibility(View.GONE);
                endshow.setVisibility(View.VISIBLE);
                endnameandphone.setText(endinfo.getName() + "  " + endinfo.getPhone());
                endaddress.setText(endinfo.getAddress());
                break;
            case 1002:
                signReceipt = data.getStringExtra("signReceipt");
                goodAmount = data.getStringExtra("goodAmount");
                collectionAmount = data.getStringExtra("collectionAmount");
                String incrementStr = "";
                // Builds the summary text: "1" and "2" each add a receipt line, and each non-empty
                // amount is appended. For example, signReceipt "1", goodAmount "500" and
                // collectionAmount "200" give 需回单, a line break, then 货价500|代收200.
                if (!signReceipt.equals("")) {
                    if (signReceipt.equals("1")) {
                        incrementStr += "需回单\n";
                    } else if (signReceipt.equals("2")) {
                        incrementStr += "不需回单\n";
                    } else {
                        incrementStr += "";
                    }
                }
                if (!goodAmount.equals("")) {
                    incrementStr += "货价" + goodAmount;
                }
                if (!collectionAmount.equals("")) {
                    incrementStr += "|代收" + collectionAmount;
                }
                increment.setText(incrementStr);
                break;
            case 1003:
                weight = data.getStringExtra("weight");
                volume = data.getStringExtra("volume");
                description = data.getStringExtra("description");
                number = data.getStringExtra("number");
                // For example, weight "2", volume "3", description "bags" and number "10" show as
                // 2吨  3m³ on the first line and bags 10件 on the second.
                goodInfo.setText(weight + "吨  " + volume + "m³\n" + description + " " + number + "件");
                break;
            case 1004:
                // Same card update as the id-extra path in initData, but the values come from the
                // returned SelectCompanyBean, and its id replaces any earlier carrier.
                seletCompany.setVisibility(View.GONE);
                companyinfo.setVisibility(View.VISIBLE);
                SelectCompanyBean info = (SelectCompanyBean) data.getSerializableExtra("info");
                logisticsId = info.getId();
                GildeHelper.setHead(info.getLogo(), head);
                companyname.setText(info.getName());
                companyship.setText(info.getShip());
                break;


        }
    }


    @Override
    public int initContentView() {
        return R.layout.activity_appoint;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

}
