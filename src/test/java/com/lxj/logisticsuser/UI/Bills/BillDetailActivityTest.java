/*
 * Walks a shipper's waybill through BillDetailActivity and the screens it opens: freight details,
 * payment, cancellation, the company page, a phone call and the read-only evaluation. Waybills
 * come from WaybillTest helpers, either made with publish and a quote or picked with waybillAt.
 * Later stages are driven the way the driver would drive them, by posting schedule changes with
 * the driver's token. Each state change is checked both on screen and in the server's stored
 * waybill, so a screen that updates without sending the change fails.
 */
package com.lxj.logisticsuser.UI.Bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.BillDeatilInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A waybill's detail and freight breakdown, with the offline payment's confirmation, the
 * receipt's confirmation and the evaluation's read-only view from the detail.
 */
public class BillDetailActivityTest extends WaybillTest {

    /**
     * open returns only once the order id is shown, which means the detail reply has arrived and
     * filled the view.
     */
    private BillDetailActivity open(String id) {
        BillDetailActivity activity = Robolectric.buildActivity(BillDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> text(activity, R.id.orderId).equals(id));
        return activity;
    }

    @Test
    public void showsAQuotedWaybillAndItsFreight() {
        logIn(SHIPPER);
        String id = quoted("5");
        BillDetailActivity activity = open(id);
        // the route is drawn from Shanghai to Hangzhou, the waybill's two ends
        waitFor(() -> activity.aMap.getPolylines().size() == 1);
        List<LatLng> route = activity.aMap.getPolylines().get(0).getPoints();
        // Only the first and last points are compared, so the check holds however many points lie
        // between them.
        assertEquals("31.231706,121.472644 30.287459,120.153576", route.get(0).latitude + "," + route.get(0).longitude
                + " " + route.get(route.size() - 1).latitude + "," + route.get(route.size() - 1).longitude);
        assertEquals("等待支付确认", text(activity, R.id.ordeType));
        assertEquals("在线支付", text(activity, R.id.payWay));
        assertEquals("确认支付", text(activity, R.id.doing2));
        // The time left only has to contain a digit, because its exact value depends on the clock.
        assertTrue(text(activity, R.id.lastTime).matches(".*\\d.*"));
        click(activity.findViewById(R.id.doing2));
        // The test only checks that PayMoneyActivity is started; no payment is made.
        assertEquals(PayMoneyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity.findViewById(R.id.lookDetail));
        Intent freight = shadowOf(activity).getNextStartedActivity();
        // The intent the detail screen sent is used unchanged to build the freight screen, so its
        // extras decide what that screen loads.
        FreightDetailsActivity details = Robolectric.buildActivity(FreightDetailsActivity.class, freight).setup().get();
        // 150.0 is the total shown for the waybill's quote, and the manjian row must be visible as
        // well.
        waitFor(() -> text(details, R.id.payMoney).equals("150.0"));
        assertEquals("20.0", text(details, R.id.thMoney));
        assertEquals("164.0km", text(details, R.id.keep));  // Shanghai to Hangzhou, sent in metres
        assertEquals(View.VISIBLE, details.findViewById(R.id.manjian).getVisibility());

        click(activity.findViewById(R.id.doing1));
        // The dialog is answered with its 确定 button; only then is the cancel screen started, and
        // its id extra must name this waybill.
        tapInDialog(0, "确定");
        Intent cancel = shadowOf(activity).getNextStartedActivity();
        assertEquals(CanaleBillActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals(id, cancel.getStringExtra("id"));
    }

    @Test
    public void freightWithTenthsIsSummedInDecimal() {
        logIn(SHIPPER);
        for (String payType : new String[]{"5", "6"}) {
            String id = publish(payType);
            // The quote's three amounts, 100, 20.1 and 30.2, must show as 150.3 for both pay
            // types; a plain double sum can leave error in the last digits.
            server.quote(id, 100, 20.1, 30.2);
            FreightDetailsActivity details = Robolectric.buildActivity(FreightDetailsActivity.class,
                    new Intent().putExtra("id", id).putExtra("type", payType)).setup().get();
            // The km field filling in marks the end of loading, so payMoney is read only after the
            // reply has arrived.
            waitFor(() -> !text(details, R.id.keep).isEmpty());
            assertEquals("150.3", text(details, R.id.payMoney));
        }
    }

    @Test
    public void confirmsAnOfflineQuoteThenTheReceipt() {
        logIn(SHIPPER);
        String id = waybillAt(2);
        BillDetailActivity activity = open(id);
        assertEquals("确认订单", text(activity, R.id.doing2));
        click(activity.findViewById(R.id.doing2));
        // The sure button in the dialog sends the confirmation; the test waits for the status text
        // and the toast, then checks that the stored schedule is 3.
        tapInDialog(R.id.sure, null);
        waitFor(() -> text(activity, R.id.ordeType).equals("等待装货"));
        waitForToast("确认成功");
        assertEquals(3, stored(id).get("schedule").getAsInt());
        assertEquals("顺达物流", text(activity, R.id.companyName));
        // The company link must open LogisticsDetailActivity with id 1; the phone button must ask
        // in its own dialog before it starts a tel: intent.
        click(activity.findViewById(R.id.goCompany));
        Intent company = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.lxj.logisticsuser.UI.Home.Logistics.LogisticsDetailActivity", company.getComponent().getClassName());
        assertEquals("1", company.getStringExtra("id"));
        click(activity.findViewById(R.id.callPhone));
        tapInDialog(R.id.callPhone, null);
        assertEquals("tel:13900000001", shadowOf(activity).getNextStartedActivity().getDataString());

        // The delivery stages are moved by the driver: the waybill is assigned to driver 101, then
        // the driver's token posts schedule 5 and then schedule 6.
        server.assignDriver(id, "101");
        String driver = server.session(DRIVER)[0];
        post("sourceGoods/changeSourceGoodsById", "Token", driver, "id", id, "schedule", "5");
        post("sourceGoods/changeSourceGoodsById", "Token", driver, "id", id, "schedule", "6");
        // A new detail screen is opened so that it loads the waybill as it stands after these
        // changes.
        BillDetailActivity delivered = open(id);
        assertEquals("确认收货", text(delivered, R.id.doing2));
        assertEquals("张师傅", text(delivered, R.id.driverName));
        click(delivered.findViewById(R.id.doing2));
        // withText searches the whole view tree of the dialog's window, so the message is found
        // wherever the layout puts it.
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请确认您已收到货物。"));
        tapInDialog(R.id.sure, null);
        waitFor(() -> text(delivered, R.id.doing2).equals("评价订单"));
        // After the receipt the action becomes the evaluation, and the stored schedule must be 8.
        assertEquals(8, stored(id).get("schedule").getAsInt());
    }

    @Test
    public void ratedAndCancelledWaybills() {
        logIn(SHIPPER);
        // For this waybill the action only views the evaluation, and the evaluation screen must
        // show the saved text and ticked tag with its submit button gone.
        BillDetailActivity rated = open(waybillAt(9));
        assertEquals("查看评价", text(rated, R.id.doing2));
        click(rated.findViewById(R.id.doing2));
        Intent view = shadowOf(rated).getNextStartedActivity();
        EvaluateActivity evaluation = Robolectric.buildActivity(EvaluateActivity.class, view).setup().get();
        assertEquals("准时", text(evaluation, R.id.content));
        assertTrue(((android.widget.CheckBox) evaluation.findViewById(R.id.check1)).isChecked());
        assertEquals(View.GONE, evaluation.findViewById(R.id.sure).getVisibility());

        BillDetailActivity cancelled = open(waybillAt(10));
        // The cancel text names who cancelled and why, so the shipper's own cancellation and one
        // made through server.shopCancel show different prefixes.
        assertEquals("你取消了订单 - 天气原因", text(cancelled, R.id.cancleText));
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.cancleLiner).getVisibility());

        String byShop = quoted("5");
        server.shopCancel(byShop, "车辆不足");
        assertEquals("物流取消了订单 - 车辆不足", text(open(byShop), R.id.cancleText));
    }
}
