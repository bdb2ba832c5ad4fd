/*
 * Shows one shipment order's details to the driver and lets the driver move the order to its next
 * state. initData reads the order id from the launching Intent and calls getDetail. getDetail's
 * response fills every view and is also stored in billDeatilInfoBean. onClick reads that field to
 * choose what the bottom bar does, so clicks do nothing until the first response arrives.
 * Confirming loading or delivery shows a confirmation popup, then sends a state-change request,
 * then calls getDetail again so the screen shows whatever state the server reports next.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.DialogFactory;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.BillDeatilInfoBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.vondear.rxtool.view.RxToast;

import java.math.BigDecimal;

public class DriverBillDetailActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.creTime)
    TextView creTime;
    @BindView(R.id.orderId)
    TextView orderId;
    @BindView(R.id.typeButton)
    TextView typeButton;
    @BindView(R.id.typeHint)
    TextView typeHint;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.sendName)
    TextView sendName;
    @BindView(R.id.startAddress)
    TextView startAddress;
    @BindView(R.id.startNameAndePhone)
    TextView startNameAndePhone;
    @BindView(R.id.endAddress)
    TextView endAddress;
    @BindView(R.id.endNameAndePhone)
    TextView endNameAndePhone;
    @BindView(R.id.goodInfo)
    TextView goodInfo;
    @BindView(R.id.needQiandan)
    TextView needQiandan;
    @BindView(R.id.goodPrice)
    TextView goodPrice;
    @BindView(R.id.daiShou)
    TextView daiShou;
    @BindView(R.id.tiSong)
    TextView tiSong;
    @BindView(R.id.remark)
    TextView remark;
    /**
     * The whole bar is the click target bound to onClick, and typeButton is only its label. States
     * 7 to 10 give the bar the line color, and in those states a click falls through onClick's
     * inner switch to its default branch.
     */
    @BindView(R.id.buttonview)
    LinearLayout buttonview;
    /**
     * Pay type "5" hides this row and "6", "7" and "8" show it. Any other code leaves the row's
     * visibility as the layout or an earlier response set it.
     */
    @BindView(R.id.priceLiner)
    LinearLayout priceLiner;
    @BindView(R.id.price)
    TextView price;

    /**
     * Order id used by the detail request. getStringExtra returns null when the Intent has no "id"
     * extra, and that null replaces this empty default.
     */
    String id="";

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_driver_bill_detail;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // Must be assigned before getDetail runs, because the request reads this field.
        id=getIntent().getStringExtra("id");
        getDetail();
    }

    /**
     * The last order loaded. It is null until the first successful response and is replaced on
     * every refresh after a state change. onClick returns early while it is null.
     */
    BillDeatilInfoBean billDeatilInfoBean;
    private void getDetail(){
        // Requests the order with the stored token and id and passes it through both RxUtils
        // transformers. On success it renders every field; on failure it only shows a toast.
        RetrofitClient.getInstance().create(ApiService.class).sourceGoodsgetSourceGoodsInfoById(AccountHelper.getToken(),id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<BillDeatilInfoBean>(){
                    @Override
                    protected void LonNext(LUHttpResponse<BillDeatilInfoBean> BillDeatilInfoBeanLUHttpResponse) {
                        // Stored before the views are filled so that onClick and the confirm
                        // helpers act on this same order.
                        billDeatilInfoBean=BillDeatilInfoBeanLUHttpResponse.getData();

                        // Renders province-city-area on the first line and the street address on
                        // the second, for example "P-C-A\nNo. 5 Road".
                        startAddress.setText(billDeatilInfoBean.getStartProvinceName()+"-"+
                                billDeatilInfoBean.getStartCityName()+"-"+
                                billDeatilInfoBean.getStartAreaName()+"\n"+
                                billDeatilInfoBean.getStartAddress());
                        endAddress.setText(billDeatilInfoBean.getEndProvinceName()+"-"+
                                billDeatilInfoBean.getEndCityName()+"-"+
                                billDeatilInfoBean.getEndAreaName()+"\n"+
                                billDeatilInfoBean.getEndAddress());
                        startNameAndePhone.setText(billDeatilInfoBean.getStartName()+"  "+billDeatilInfoBean.getStartPhone());
                        endNameAndePhone.setText(billDeatilInfoBean.getEndName()+"  "+billDeatilInfoBean.getEndPhone());
                        // Builds description/weight/volume/count. For example, description "Box",
                        // weight 12.5, volume 0.3 and number 4 give "Box/12.5kg/0.3m³/4" followed
                        // by the count suffix.
                        goodInfo.setText(billDeatilInfoBean.getDescription()+"/"+
                                billDeatilInfoBean.getWeight()+"kg/"+ billDeatilInfoBean.getVolume()+"m³/"
                        + billDeatilInfoBean.getNumber()+"件");
                        // Only the value 1 selects the first label. Any other value, including 0,
                        // selects the second.
                        if (billDeatilInfoBean.getSignReceipt()==1){
                            needQiandan.setText("需要");
                        }else{
                            needQiandan.setText("不需要");
                        }

                        // A zero amount counts as not filled in and shows a placeholder instead of
                        // "0". Any nonzero amount is shown in its default string form, built by
                        // appending it to an empty string.
                        if (billDeatilInfoBean.getGoodAmount()==0){
                            goodPrice.setText("未填写");
                        }else{
                            goodPrice.setText(billDeatilInfoBean.getGoodAmount()+"");
                        }

                        // Same rule as the goods amount: zero shows the placeholder, and anything
                        // else is shown as a number.
                        if (billDeatilInfoBean.getCollectionAmount()==0){
                            daiShou.setText("未填写");
                        }else{
                            daiShou.setText(billDeatilInfoBean.getCollectionAmount()+"");
                        }
                        // Types 1 and 2 each get their own label. Every other value, including 0
                        // or an unknown code, falls through to the third label.
                        if (billDeatilInfoBean.getPickGoodsType()==1){
                            tiSong.setText("自提");
                        }else if (billDeatilInfoBean.getPickGoodsType()==2){
                            tiSong.setText("送货");
                        }else{
                            tiSong.setText("包提包送");
                        }
                        remark.setText(billDeatilInfoBean.getRemark());
                        creTime.setText(billDeatilInfoBean.getCrtTime());
                        orderId.setText(billDeatilInfoBean.getId());
                        sendName.setText(billDeatilInfoBean.getUserInfoModel().getRealName());

                        // The schedule sets the title, the button label and the hint. Only 4, 5
                        // and 6 have actions in onClick. States 7, 8 and 9 render the same
                        // completed look, and 10 shows the cancel reason from getOperationLog. Any
                        // unlisted value leaves the views as they already were. On a refresh the
                        // views are reused, so a setting made here lasts until a later state
                        // overwrites it.
                        switch (billDeatilInfoBean.getSchedule()){
                            case 4:
                                title.setText("等待装货");
                                typeButton.setText("确认装车");
                                typeHint.setText("*请核对好件数，包装无破损后再确认装车");
                                break;
                            case 5:
                                title.setText("运输中");
                                typeButton.setText("确认送达");
                                typeHint.setText("*请核对好件数，联系收件人确认");
                                break;
                            case 6:
                                title.setText("运输中");
                                // The label depends on the receipt image: empty or null gives the
                                // upload label, and anything else gives the view label. Both
                                // labels lead to the same receipt screen in onClick.
                                typeButton.setText(TextUtils.isEmpty(billDeatilInfoBean.getReceiptImg())?"上传回单":"查看回单");
                                typeHint.setVisibility(View.GONE);
                                break;
                            case 7:
                                title.setText("已完成");
                                typeButton.setText("已完成");
                                typeButton.setTextColor(getResources().getColor(R.color.textColor_Dark));
                                buttonview.setBackgroundColor(getResources().getColor(R.color.liner_color));
                                typeHint.setVisibility(View.GONE);
                                break;
                            case 8:
                                title.setText("已完成");
                                typeButton.setText("已完成");
                                typeButton.setTextColor(getResources().getColor(R.color.textColor_Dark));
                                buttonview.setBackgroundColor(getResources().getColor(R.color.liner_color));
                                typeHint.setVisibility(View.GONE);
                                break;
                            case 9:
                                title.setText("已完成");
                                typeButton.setText("已完成");
                                typeButton.setTextColor(getResources().getColor(R.color.textColor_Dark));
                                buttonview.setBackgroundColor(getResources().getColor(R.color.liner_color));
                                typeHint.setVisibility(View.GONE);
                                break;
                            case 10:
                                title.setText("已取消");
                                typeButton.setText("已取消");
                                typeButton.setTextColor(getResources().getColor(R.color.textColor_Dark));
                                buttonview.setBackgroundColor(getResources().getColor(R.color.liner_color));
                                // State 10 sets the hint visible explicitly, because it reuses the
                                // hint to show the cancel reason.
                                typeHint.setVisibility(View.VISIBLE);
                                typeHint.setText("取消原因："+billDeatilInfoBean.getOperationLog());
                                break;
                            default:break;

                        }

                        // The pay type is compared as a string code. Any code other than "5" to
                        // "8" leaves both the price row and the payType label unchanged.
                        if (billDeatilInfoBean.getPayType().equals("5")){
                            priceLiner.setVisibility(View.GONE);
                            payType.setText("在线支付");
                        }else if (billDeatilInfoBean.getPayType().equals("6")){
                            priceLiner.setVisibility(View.VISIBLE);
                            payType.setText("发货人付款");
                        }else if (billDeatilInfoBean.getPayType().equals("7")){
                            priceLiner.setVisibility(View.VISIBLE);
                            payType.setText("收货人付款");
                        }else if (billDeatilInfoBean.getPayType().equals("8")){
                            priceLiner.setVisibility(View.VISIBLE);
                            payType.setText("月结、回单付");
                        }
                        // The shown total is freight plus pick-up charge plus delivery amount,
                        // summed in decimal: 100 + 20 + 15 gives "¥135.0", 100 + 20.1 + 30.2 "¥150.3".
                        double  priceD=BigDecimal.valueOf(billDeatilInfoBean.getFreight()).add(
                                BigDecimal.valueOf(billDeatilInfoBean.getPickUpCharge())).add(BigDecimal.valueOf(billDeatilInfoBean.getDeliveryAmount())).doubleValue();
                        price.setText("¥"+priceD);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // On failure the views and billDeatilInfoBean keep their previous values,
                        // so the buttons still act on the last order that loaded.
                        RxToast.error(e.message);
                    }
                });

    }

    @Override
    @OnClick({R.id.buttonview, R.id.lookPrice})
    public void onClick(View view) {
        // Guards both targets: before the first successful load there is no order id or state to
        // act on.
        if (billDeatilInfoBean == null) return;
        switch (view.getId()) {
            case R.id.buttonview:
                // The action depends on the current schedule state of the order
                switch (billDeatilInfoBean.getSchedule()){
                    // State 4 asks to confirm loading, 5 asks to confirm delivery, and 6 opens the
                    // receipt screen. All other states do nothing.
                    case 4:
                        sureGetGoodes(billDeatilInfoBean.getId());
                        break;
                    case 5:
                        sureService(billDeatilInfoBean.getId());
                        break;
                    case 6:
                        // Opens the receipt screen for a result with request code 1000. It passes
                        // the order id and the current receipt image, which may be empty.
                        startActivityForResult(new Intent(DriverBillDetailActivity.this,ReceiptImgActivity.class)
                                .putExtra("id",billDeatilInfoBean.getId())
                                .putExtra("img",billDeatilInfoBean.getReceiptImg()),1000);
                        break;
                    default:break;

                }

                break;
            case R.id.lookPrice:

                // Passes the raw pay type code to the freight breakdown screen, not the label
                // shown on this screen.
                startActivity(new Intent(DriverBillDetailActivity.this,FreightDetailsActivity.class)
                        .putExtra("id",billDeatilInfoBean.getId())
                        .putExtra("type",billDeatilInfoBean.getPayType()));

                break;
        }
    }


    /**
     * The request is sent only after the popup is confirmed. Dismissing the popup sends nothing
     * and leaves the screen unchanged.
     */
    private void sureService(String id){
        new XPopup.Builder(DriverBillDetailActivity.this)
                .customAnimator(new DialogFactory.RotateAnimator())
                .asConfirm("送达", "是否确认送达?", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        isSureService(id);
                    }
                }).show();
    }

    /**
     * Sends state "6" for the order with an empty last argument. On success it reloads through
     * getDetail, so the layout follows the schedule the server now reports. On error it only shows
     * a toast.
     */
    private void isSureService(String sourceId){
        RetrofitClient.getInstance().create(ApiService.class).changeSourceGoodsById(AccountHelper.getToken(),sourceId,"6","")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver(){
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("确认成功");
                        getDetail();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });

    }

    /**
     * Same flow as sureService, but for the loading step: the popup's confirm delegates to
     * sureGet.
     */
    private void sureGetGoodes(String id){
        new XPopup.Builder(DriverBillDetailActivity.this)
                .customAnimator(new DialogFactory.RotateAnimator())
                .asConfirm("装货", "是否确认装货?", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        sureGet(id);
                    }
                }).show();
    }

    private void sureGet(String sourceId){
        // Sends state "5", the state whose layout offers delivery confirmation, then reloads the
        // detail on success.
        RetrofitClient.getInstance().create(ApiService.class).changeSourceGoodsById(AccountHelper.getToken(),sourceId,"5","")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver(){
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("确认成功");
                        getDetail();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });

    }


}
