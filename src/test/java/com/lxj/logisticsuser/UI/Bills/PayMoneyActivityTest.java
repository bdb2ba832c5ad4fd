/*
 * Drives the waybill payment screen against the test server. Each test publishes and quotes a
 * waybill through WaybillTest, then opens the screen for that id. It picks a payment method with
 * the checkboxes and reads the outcome back from the server through stored and balance. open and
 * useRedPacket wrap the two asynchronous steps: waiting for the screen to load, and the round trip
 * through the red-packet picker. Alipay answers with a status the test sets on PayTask, and the
 * @After hook clears it so each test starts unpaid.
 */
package com.lxj.logisticsuser.UI.Bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.lxj.logisticsuser.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Pay a quoted waybill (100 + 20 pickup + 30 delivery). */
public class PayMoneyActivityTest extends WaybillTest {

    /**
     * Runs after every test so that a "9000" status set in one test cannot make Alipay answer paid
     * in the next. With null, Alipay answers cancelled, as the last test shows before it sets a
     * status.
     */
    @After
    public void alipayUnpaid() {
        PayTask.setResultStatusForTest(null);
    }

    private PayMoneyActivity open(String id) {
        // Builds the screen with the waybill id as its extra. The total and the balance both
        // arrive later, so the wait holds until the amount is filled and the balance line has its
        // "当前余额" prefix. Without it, later asserts would read blank views.
        PayMoneyActivity activity = Robolectric.buildActivity(PayMoneyActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> !text(activity, R.id.allMoney).isEmpty() && text(activity, R.id.account).startsWith("当前余额"));
        return activity;
    }

    /** Picks the seeded red packet of 10 yuan in UseRedPacketActivity and hands it back. */
    private void useRedPacket(PayMoneyActivity activity) {
        click(activity.findViewById(R.id.selectHong));
        // The pick button starts the picker, and its intent is reused to build the picker so that
        // the result matches this request.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        UseRedPacketActivity packets = Robolectric.buildActivity(UseRedPacketActivity.class, pick).setup().get();
        RecyclerView list = packets.findViewById(R.id.recyclerView);
        // Clicking needs the row's views to exist, so the wait covers both rows and a bound holder
        // at position 1.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.main));
        assertTrue(packets.isFinishing());
        // Delivers the picker's result code and intent to the pay screen as the system would, and
        // that is what updates the total.
        shadowOf(activity).receiveResult(pick, shadowOf(packets).getResultCode(), shadowOf(packets).getResultIntent());
    }

    @Test
    public void paysTheTotalLessTheRedPacketFromTheBalance() {
        logIn(SHIPPER);
        String id = quoted("5");
        PayMoneyActivity activity = open(id);
        // 100 + 20 + 30 = 150 before any red packet.
        assertEquals("150.0", text(activity, R.id.allMoney));
        assertEquals("当前余额2000.0元", text(activity, R.id.account));
        useRedPacket(activity);
        // 150 − 10 = 140.
        assertEquals("140.0", text(activity, R.id.allMoney));

        // With no method checked, the tap only toasts and nothing is charged.
        click(activity.findViewById(R.id.next));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.yeCheck)).setChecked(true);
        click(activity.findViewById(R.id.next));
        waitFor(activity::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 2000 − 140 = 1860, so the balance is charged the discounted total, not 150.
        assertEquals(1860, balance(), 0);
        // Paying moves the waybill from schedule 2 to 3.
        assertEquals(3, stored(id).get("schedule").getAsInt());
    }

    @Test
    public void aSecondRedPacketReplacesTheFirst() {
        logIn(SHIPPER);
        PayMoneyActivity activity = open(quoted("5"));
        useRedPacket(activity);
        // If packets stacked the total would be 130; the second pick replaces the first, so it
        // stays 140.
        useRedPacket(activity);
        assertEquals("140.0", text(activity, R.id.allMoney));
    }

    @Test
    public void aRedPacketAboveTheTotalLeavesNothingToPayAndTheBalanceMustCoverTheTotal() {
        logIn(SHIPPER);
        String id = publish("5");
        // The total is 3 + 0 + 0 = 3, less than the 10 red packet.
        server.quote(id, 3, 0, 0);
        PayMoneyActivity activity = open(id);
        useRedPacket(activity);
        // The amount floors at "0" rather than showing 3 − 10 = −7.
        assertEquals("0", text(activity, R.id.allMoney));
        ((CheckBox) activity.findViewById(R.id.yeCheck)).setChecked(true);
        click(activity.findViewById(R.id.next));
        waitFor(activity::isFinishing);
        // Nothing is taken from the balance, yet the waybill still moves to schedule 3.
        assertEquals(2000, balance(), 0);
        assertEquals(3, stored(id).get("schedule").getAsInt());

        String dear = publish("5");
        // The total is 2000 + 0 + 1 = 2001, one above the 2000 balance, so the balance payment is
        // refused and the schedule stays at 2.
        server.quote(dear, 2000, 0, 1);
        PayMoneyActivity again = open(dear);
        ((CheckBox) again.findViewById(R.id.yeCheck)).setChecked(true);
        click(again.findViewById(R.id.next));
        waitForToast("余额不足");
        assertEquals(2, stored(dear).get("schedule").getAsInt());
    }

    @Test
    public void alipayAndWeChatStayUnpaidUnlessAlipayAnswersPaid() {
        logIn(SHIPPER);
        String id = quoted("5");
        PayMoneyActivity activity = open(id);
        ((CheckBox) activity.findViewById(R.id.yeCheck)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.zfbCheck)).setChecked(true);
        // The checkboxes act as a single choice: ticking Alipay clears the balance box.
        assertFalse(((CheckBox) activity.findViewById(R.id.yeCheck)).isChecked());
        click(activity.findViewById(R.id.next));
        // With no status set, Alipay answers cancelled: the screen stays open and neither the
        // schedule nor the balance changes.
        waitForToast("支付已取消");
        assertFalse(activity.isFinishing());
        assertEquals(2, stored(id).get("schedule").getAsInt());
        assertEquals(2000, balance(), 0);
        ((CheckBox) activity.findViewById(R.id.wxCheck)).setChecked(true);
        click(activity.findViewById(R.id.next));
        // WeChat cannot be opened under test, so this choice also leaves the waybill at schedule
        // 2.
        waitForToast("无法打开微信支付");
        assertEquals(2, stored(id).get("schedule").getAsInt());

        // Once Alipay answers "9000", the same screen finishes on pay. The Alipay box is ticked
        // again so that it, not WeChat, is the chosen method.
        PayTask.setResultStatusForTest("9000");
        ((CheckBox) activity.findViewById(R.id.zfbCheck)).setChecked(true);
        click(activity.findViewById(R.id.next));
        waitFor(activity::isFinishing);
    }
}
