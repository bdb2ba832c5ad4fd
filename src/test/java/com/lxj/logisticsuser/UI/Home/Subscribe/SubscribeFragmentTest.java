/*
 * Runs the subscribe page under 首页 against the test server: each test opens it with homePage,
 * waits with waitFor for its two lists (the user's routes and the recommended ones) to load, and
 * taps row views taken from GoodsFragmentTest.row. New and edited routes go through
 * AddSubscribeActivity, built from the Intent the page starts; the test then hands the page a
 * result with receiveResult, which makes it reload its own list. pickCity works on the latest
 * dialog, so it has to be called right after the address picker is opened.
 */
package com.lxj.logisticsuser.UI.Home.Subscribe;

import static com.lxj.logisticsuser.UI.Home.Goods.GoodsFragmentTest.homePage;
import static com.lxj.logisticsuser.UI.Home.Goods.GoodsFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Subscribe to routes under 首页, add one, switch its notice, edit and delete it. */
public class SubscribeFragmentTest extends AppTest {

    /** Text of child id in row pos of list. */
    private static String text(RecyclerView list, int pos, int id) {
        // row gives the bound view at pos, and the child with id is cast to TextView, so the id
        // must name a TextView in that row's layout.
        return ((TextView) row(list, pos).findViewById(id)).getText().toString();
    }

    /** Position of the first row of list whose name starts with prefix, or -1. */
    private static int find(RecyclerView list, String prefix) {
        // Walks every adapter position and matches by prefix, so a caller can pass a short name
        // that the list shows with a suffix; the -1 result is what pickCity's waitFor polls on
        // until the row is loaded.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (((TextView) row(list, i).findViewById(R.id.name)).getText().toString().startsWith(prefix)) return i;
        return -1;
    }

    /** Picks province and city (name prefixes) in the shown SelectAddressDialoge and confirms. */
    public static void pickCity(String province, String city) {
        // Whatever dialog opened last is taken to be the picker, which is why callers open it on
        // the line before.
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView provinces = picker.findViewById(R.id.province), cities = picker.findViewById(R.id.city);
        // The province list fills asynchronously, so waitFor polls until a matching row exists;
        // find runs again on the next line because the row could not be looked up before then.
        waitFor(() -> find(provinces, province) >= 0);
        click(row(provinces, find(provinces, province)).findViewById(R.id.name));
        // The city list fills only after a province has been tapped, so it needs its own wait.
        waitFor(() -> find(cities, city) >= 0);
        click(row(cities, find(cities, city)).findViewById(R.id.name));
        click(picker.findViewById(R.id.sure));
    }

    @Test
    public void subscribeRecommendedAndAddRoute() {
        // Signs in and opens the page; the recommended list is expected to hold 4 routes for this
        // account.
        logIn("13700000003");
        Fragment page = homePage(R.id.pageSubscribe);
        RecyclerView mine = page.getView().findViewById(R.id.recyclerView), hot = page.getView().findViewById(R.id.tuijianrecyclerView);
        waitFor(() -> hot.getAdapter().getItemCount() == 4);
        // The user's own list loads in a separate request, and its empty state has to be showing
        // before the tap so the later counts can't mix the two loads.
        waitFor(() -> page.getView().findViewById(R.id.nodate).getVisibility() == View.VISIBLE);  // a second, separate load
        click(row(hot, 0).findViewById(R.id.add));
        // Subscribing moves a route from one list to the other, 4 to 3 recommended and 0 to 1 own;
        // the toast may show before the lists are redrawn, so all three are polled together.
        waitFor(() -> "订阅成功!".equals(ShadowToast.getTextOfLatestToast()) && hot.getAdapter().getItemCount() == 3 && mine.getAdapter().getItemCount() == 1);
        assertEquals("杭州市", text(mine, 0, R.id.endName));

        // The page's add button starts AddSubscribeActivity, and the screen is built from that
        // exact Intent so it gets the page's extras.
        click(page.getView().findViewById(R.id.add));
        Intent add = shadowOf(page.requireActivity()).getNextStartedActivity();
        AddSubscribeActivity screen = Robolectric.buildActivity(AddSubscribeActivity.class, add).setup().get();
        click(screen.findViewById(R.id.save));
        // Save checks the start before the end, so the first empty save names the start and the
        // next one the end.
        assertEquals("选择起始地", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.start));
        pickCity("浙江", "宁波");
        click(screen.findViewById(R.id.save));
        assertEquals("选择目的地", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.end));
        pickCity("江苏", "南京");
        click(screen.findViewById(R.id.save));
        // A new route makes the screen close itself; the toast is read only once it is finishing.
        waitFor(screen::isFinishing);
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());

        // Even a cancelled result makes the page reload, which is how the new route shows up, at
        // position 0 ahead of the subscribed one.
        shadowOf(page.requireActivity()).receiveResult(add, android.app.Activity.RESULT_CANCELED, null);
        waitFor(() -> mine.getAdapter().getItemCount() == 2);
        assertEquals("宁波市", text(mine, 0, R.id.startName));
        assertEquals("南京市", text(mine, 0, R.id.endName));
    }

    @Test
    public void noticeEditAndDeleteFromTheSwipeMenu() {
        logIn("13700000003");
        Fragment page = homePage(R.id.pageSubscribe);
        RecyclerView mine = page.getView().findViewById(R.id.recyclerView), hot = page.getView().findViewById(R.id.tuijianrecyclerView);
        waitFor(() -> hot.getAdapter().getItemCount() == 4);
        // Subscribes to the third recommended route; the new route starts with its notice switched
        // on.
        click(row(hot, 2).findViewById(R.id.add));
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("提醒已开启", text(mine, 0, R.id.notice));

        // The tap goes to the parent of the swipe-menu text; each tap flips the label, so the next
        // one finds the opposite text.
        click((View) withText(row(mine, 0), "关闭提醒").getParent());
        waitFor(() -> "关闭成功!".equals(ShadowToast.getTextOfLatestToast()) && "提醒已关闭".equals(text(mine, 0, R.id.notice)));
        click((View) withText(row(mine, 0), "开启提醒").getParent());
        waitFor(() -> "开启成功!".equals(ShadowToast.getTextOfLatestToast()) && "提醒已开启".equals(text(mine, 0, R.id.notice)));

        click((View) withText(row(mine, 0), "修改").getParent());
        // Editing opens the same AddSubscribeActivity, which loads the route for its fields
        // asynchronously and titles itself as an edit.
        Intent edit = shadowOf(page.requireActivity()).getNextStartedActivity();
        AddSubscribeActivity screen = Robolectric.buildActivity(AddSubscribeActivity.class, edit).setup().get();
        TextView start = screen.findViewById(R.id.start);
        waitFor(() -> start.getText().toString().equals("杭州市"));
        assertEquals("修改线路", ((TextView) screen.findViewById(R.id.titleTop)).getText().toString());
        // change swaps start and end, so the route that began at 杭州市 comes back with 杭州市 as its
        // end and 上海市 as its start.
        click(screen.findViewById(R.id.change));
        click(screen.findViewById(R.id.save));
        waitFor(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Unlike adding, a saved edit leaves the screen open; the page refreshes only once it gets
        // a result.
        assertEquals(false, screen.isFinishing());
        shadowOf(page.requireActivity()).receiveResult(edit, android.app.Activity.RESULT_CANCELED, null);
        waitFor(() -> "杭州市".equals(text(mine, 0, R.id.endName)));
        assertEquals("上海市", text(mine, 0, R.id.startName));

        click((View) withText(row(mine, 0), "删除").getParent());
        // Deleting the only route empties the list and brings back the empty-state view.
        waitFor(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()) && mine.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.nodate).getVisibility());
    }

    @Test
    public void loginAndLogoutEventsSwitchThePanels() {
        // No logIn here, so the page first shows its signed-out panel, and add sends the user to
        // LoginActivity.
        Fragment page = homePage(R.id.pageSubscribe);
        View view = page.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.unLogin).getVisibility());
        click(view.findViewById(R.id.add));
        assertEquals(LoginActivity.class.getName(), shadowOf(page.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        logIn("13700000003");
        // logIn alone does not update a page that already exists; the test posts event 1101 on the
        // bus, after which the page loads both lists.
        Tools.setBus(new Event<>(1101, null));
        RecyclerView mine = view.findViewById(R.id.recyclerView), hot = view.findViewById(R.id.tuijianrecyclerView);
        waitFor(() -> hot.getAdapter().getItemCount() == 4);
        click(row(hot, 1).findViewById(R.id.add));
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, view.findViewById(R.id.showDate).getVisibility());
        Tools.setBus(new Event<>(1100, null));
        // The page's reaction to event 1100 is run on the main looper, which is drained before the
        // signed-out panel and the emptied list are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view.findViewById(R.id.unLogin).getVisibility());
        assertEquals(0, mine.getAdapter().getItemCount());
    }
}
