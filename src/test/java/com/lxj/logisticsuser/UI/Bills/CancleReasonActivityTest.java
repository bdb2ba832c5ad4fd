/*
 * Cancels a published waybill in two steps, CanaleBillActivity and then CancleReasonActivity, and
 * checks the stored result: schedule 10 with the reason text in operationLog. A choice must be
 * made before the cancel goes through. Typed text, trimmed, wins over a ticked preset, and the
 * first screen closes along with the second.
 */
package com.lxj.logisticsuser.UI.Bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lxj.logisticsuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Cancel a waybill with a reason, through CanaleBillActivity. */
public class CancleReasonActivityTest extends WaybillTest {

    @Test
    public void cancelsWithTheChosenReasonAndClosesBothScreens() {
        logIn(SHIPPER);
        String id = publish("5");
        CanaleBillActivity first = Robolectric.buildActivity(CanaleBillActivity.class, new Intent().putExtra("id", id)).setup().get();
        assertEquals("下一步，选择取消原因", text(first, R.id.next));
        click(first.findViewById(R.id.next));
        Intent next = shadowOf(first).getNextStartedActivity();
        CancleReasonActivity reason = Robolectric.buildActivity(CancleReasonActivity.class, next).setup().get();

        click(reason.findViewById(R.id.next));
        // With nothing chosen, the tap is refused with a toast.
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        // the reason stored is the one the tapped choice shows
        click(withText(reason.getWindow().getDecorView(), "天气原因"));
        click(reason.findViewById(R.id.next));
        waitFor(reason::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10, stored(id).get("schedule").getAsInt());
        assertEquals("天气原因", stored(id).get("operationLog").getAsString());

        // The two screens were built separately, so the reason screen's result code is passed back
        // by hand; the first screen must then finish with result code 1000.
        shadowOf(first).receiveResult(next, shadowOf(reason).getResultCode(), null);
        assertTrue(first.isFinishing());
        assertEquals(1000, shadowOf(first).getResultCode());
    }

    @Test
    public void typedReasonReplacesThePreset() {
        logIn(SHIPPER);
        String id = publish("5");
        CancleReasonActivity reason = Robolectric.buildActivity(CancleReasonActivity.class, new Intent().putExtra("id", id)).setup().get();
        ((RadioButton) reason.findViewById(R.id.radio1)).setChecked(true);
        ((EditText) reason.findViewById(R.id.otherReason)).setText("  换了物流  ");
        // Spaces around the typed reason are dropped, and the typed text replaces the preset
        // ticked on radio1.
        click(reason.findViewById(R.id.next));
        waitFor(reason::isFinishing);
        assertEquals("换了物流", stored(id).get("operationLog").getAsString());
    }
}
