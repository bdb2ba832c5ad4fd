/*
 * Checks the driver's waybill screen. One button steps the waybill from loading to delivery to the
 * receipt upload, and each status change is confirmed in a dialog. If the detail never loaded, a
 * tap does nothing.
 */
package com.lxj.logisticsuser.UI.Bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lxj.logisticsuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A waybill's detail for the driver, who confirms loading, delivery, then the receipt from it. */
public class DriverBillDetailActivityTest extends WaybillTest {

    @Test
    public void driverMovesTheWaybillOn() {
        String id = waybillAt(4);
        logIn(DRIVER);
        DriverBillDetailActivity activity = Robolectric.buildActivity(DriverBillDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> text(activity, R.id.typeButton).equals("确认装车"));
        assertEquals("王建国", text(activity, R.id.sendName));
        assertEquals("¥150.0", text(activity, R.id.price));
        // The button label follows the stored schedule: after loading is confirmed it reads 确认送达
        // and the server holds schedule 5.
        click(activity.findViewById(R.id.buttonview));
        tapInDialog(0, "确定");
        waitFor(() -> text(activity, R.id.typeButton).equals("确认送达"));
        assertEquals(5, stored(id).get("schedule").getAsInt());
        click(activity.findViewById(R.id.buttonview));
        tapInDialog(0, "确定");
        waitFor(() -> text(activity, R.id.typeButton).equals("上传回单"));
        // At the upload stage the button starts ReceiptImgActivity with the waybill id instead of
        // changing the status.
        click(activity.findViewById(R.id.buttonview));
        Intent receipt = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceiptImgActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals(id, receipt.getStringExtra("id"));
    }

    @Test
    public void aTapAfterTheDetailFailedToLoadDoesNothing() {
        String id = waybillAt(4);
        logIn(DRIVER);
        // Stopping the server makes the detail request fail; a later tap must start nothing,
        // because no waybill has been loaded to act on.
        server.stop();
        DriverBillDetailActivity activity = Robolectric.buildActivity(DriverBillDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitForToast("网络连接失败，请检查网络");
        click(activity.findViewById(R.id.buttonview));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
