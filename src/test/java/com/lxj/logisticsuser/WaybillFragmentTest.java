/*
 * Tests the Waybill tab of MainActivity against the stub server, using WaybillTest's publish,
 * quoted, waybillAt, stored and account constants. waybillTab builds a fresh main screen and
 * returns the fragment's view. row finds a waybill in the adapter data, scrolls to it and returns
 * its bound row view. The tests cover the empty state, the row labels and actions for each
 * schedule, a driver's loading and delivery confirmations, the logged-out prompt, the reset on log
 * out and log in, and load-more after switching tabs.
 */
package com.lxj.logisticsuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lxj.logisticsuser.UI.Adapter.BillAdapter;
import com.lxj.logisticsuser.UI.Bills.WaybillTest;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** My waybills under the Waybill tab, and a driver's actions from a row. */
public class WaybillFragmentTest extends WaybillTest {
    /**
     * Set by waybillTab. Tests read started intents from it, so waybillTab must run first.
     */
    private MainActivity main;

    private View waybillTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tabWaybill));
        // The page is found by type among the fragments attached after the tab is tapped.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof WaybillFragment) return f.getView();
        throw new AssertionError("no Waybill page");
    }

    private static BillAdapter adapter(View page) {
        return (BillAdapter) ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter();
    }

    /** The row of waybill id, once the list shows it. */
    private static View row(View page, String id) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // A one-element array lets the lambda store the index it found.
        int[] at = {-1};
        waitFor(() -> {
            // The whole data list is scanned, so with duplicate ids the last match wins.
            for (int i = 0; i < adapter(page).getData().size(); i++) if (adapter(page).getData().get(i).getId().equals(id)) at[0] = i;
            return at[0] >= 0;
        });
        // Scrolling alone does not bind the row, so a second wait covers the next layout.
        list.scrollToPosition(at[0]);
        waitFor(() -> list.findViewHolderForAdapterPosition(at[0]) != null);
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    private static String doing(View row) {
        return ((TextView) row.findViewById(R.id.doing)).getText().toString();
    }

    /** Pull to refresh. */
    private static void reload(View page) {
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
    }

    @Test
    public void listsMyWaybillsAndOffersToPublishWhenNone() {
        logIn(SHIPPER);
        View page = waybillTab();
        waitFor(() -> page.findViewById(R.id.noDate).getVisibility() == View.VISIBLE);
        assertEquals("暂无运单", ((TextView) page.findViewById(R.id.noDate)).getText().toString());
        click(page.findViewById(R.id.doGo));
        // With no waybills, the publish button leads to the appointment screen.
        assertEquals("com.lxj.logisticsuser.UI.Home.Logistics.AppointActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        String id = publish("5");
        // The list loaded before publish ran, so it is refreshed to pick up the new waybill.
        reload(page);
        View row = row(page, id);
        assertEquals("等待物流接单", ((TextView) row.findViewById(R.id.type)).getText().toString());
        assertEquals("取消订单", doing(row));
        click(row.findViewById(R.id.main));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("com.lxj.logisticsuser.UI.Bills.BillDetailActivity", detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("id"));
        // The action button also starts a screen that receives the waybill id.
        click(row.findViewById(R.id.doing));
        assertEquals(id, shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void rowButtonFollowsTheSchedule() {
        logIn(SHIPPER);
        // waybillAt(n) is expected to give a waybill at schedule n, as the driver test's 4, 5, 6
        // steps show. quoted gives one awaiting online payment.
        String online = quoted("5"), offline = waybillAt(2), loading = waybillAt(3), delivered = waybillAt(6),
                received = waybillAt(8), rated = waybillAt(9), cancelled = waybillAt(10);
        View page = waybillTab();
        assertEquals("确认支付", doing(row(page, online)));
        assertEquals("确认订单", doing(row(page, offline)));
        assertEquals("确认收货", doing(row(page, delivered)));
        click(row(page, loading).findViewById(R.id.doing));
        // At schedule 3 the button only shows a waiting toast and opens nothing.
        assertEquals("等待物流公司装货...", ShadowToast.getTextOfLatestToast());
        click(row(page, online).findViewById(R.id.doing));
        assertEquals("com.lxj.logisticsuser.UI.Bills.PayMoneyActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(row(page, received).findViewById(R.id.doing));
        Intent evaluate = shadowOf(main).getNextStartedActivity();
        assertEquals("com.lxj.logisticsuser.UI.Bills.EvaluateActivity", evaluate.getComponent().getClassName());
        // A received waybill opens evaluation with shopId "1".
        assertEquals("1", evaluate.getStringExtra("shopId"));

        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(1).select();
        // The second tab holds only the rated and cancelled waybills, hence two rows.
        waitFor(() -> adapter(page).getData().size() == 2);
        assertEquals("已评价", doing(row(page, rated)));
        click(row(page, cancelled).findViewById(R.id.doing));
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals("com.lxj.logisticsuser.UI.Home.Logistics.AppointActivity", again.getComponent().getClassName());
        // Reordering a cancelled waybill opens the appointment screen with the logistics company's
        // name.
        assertEquals("顺达物流", again.getStringExtra("name"));
    }

    @Test
    public void driverConfirmsLoadingThenDelivery() {
        String id = waybillAt(4);
        logIn(DRIVER);
        View page = waybillTab();
        // The driver's action is on the doing3 button, not the shipper's doing.
        TextView button = row(page, id).findViewById(R.id.doing3);
        assertEquals("确认装车", button.getText().toString());
        click(button);
        tapInDialog(0, "确定");
        // Confirming moves the stored schedule from 4 to 5.
        waitFor(() -> stored(id).get("schedule").getAsInt() == 5);
        waitForToast("确认成功");
        // row is looked up again because the row is rebound with the new label.
        waitFor(() -> "确认送达".equals(((TextView) row(page, id).findViewById(R.id.doing3)).getText().toString()));
        click(row(page, id).findViewById(R.id.doing3));
        tapInDialog(0, "确定");
        waitFor(() -> stored(id).get("schedule").getAsInt() == 6);
        click(row(page, id).findViewById(R.id.main));
        assertEquals("com.lxj.logisticsuser.UI.Bills.DriverBillDetailActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutAsksToLogInThenLists() {
        // There is no logIn before the tab opens, so it shows its logged-out state.
        String id = publish("5");
        View page = waybillTab();
        assertEquals(View.VISIBLE, page.findViewById(R.id.unLogin).getVisibility());
        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(1).select();
        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(0).select();
        // Selecting the first tab again while logged out starts the login screen.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText(SHIPPER);
        click(activity.findViewById(R.id.getCode));
        waitFor(() -> server.captchaFor(SHIPPER) != null);
        ((EditText) activity.findViewById(R.id.code)).setText(server.captchaFor(SHIPPER));
        click(activity.findViewById(R.id.login));
        waitFor(activity::isFinishing);
        // After logging in, the same page hides its prompt and lists without being rebuilt.
        assertEquals(View.GONE, page.findViewById(R.id.unLogin).getVisibility());
        assertEquals("等待物流接单", ((TextView) row(page, id).findViewById(R.id.type)).getText().toString());
    }

    @Test
    public void loggingInAgainListsPageOne() {
        logIn(SHIPPER);
        for (int i = 0; i < 15; i++) publish("5");
        View page = waybillTab();
        // Fifteen waybills fill page 1 with 10, and load-more brings the other 5.
        waitFor(() -> adapter(page).getData().size() == 10);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> adapter(page).getData().size() == 15);
        // Bus event 1100 empties the list. After logging in again, 1101 reloads it.
        Tools.setBus(new Event<>(1100));
        waitFor(() -> adapter(page).getData().isEmpty());
        logIn(SHIPPER);
        Tools.setBus(new Event<>(1101));
        waitFor(() -> adapter(page).getData().size() > 0);
        // The reload starts from page 1 (10 rows, newest id "15" first), not from the page that
        // load-more had reached.
        assertEquals("15", adapter(page).getData().get(0).getId());
        assertEquals(10, adapter(page).getData().size());
    }

    @Test
    public void aFullFirstPageLoadsMoreAgain() {
        logIn(SHIPPER);
        for (int i = 0; i < 11; i++) publish("5");
        // Three waybills at schedule 10 go to the second tab, leaving 11 on the first.
        for (int i = 0; i < 3; i++) waybillAt(10);
        View page = waybillTab();
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        TabLayout tabs = page.findViewById(R.id.tabs);
        waitFor(() -> adapter(page).getData().size() == 10);
        refresh.autoLoadMore();
        waitFor(() -> adapter(page).getData().size() == 11);
        tabs.getTabAt(1).select();
        waitFor(() -> adapter(page).getData().size() == 3);
        tabs.getTabAt(0).select();
        // Returning to the first tab reloads page 1 only.
        waitFor(() -> adapter(page).getData().size() == 10);
        // Load-more must still be enabled after the tab switches, and it brings back the 11th row.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> adapter(page).getData().size() == 11);
    }
}
