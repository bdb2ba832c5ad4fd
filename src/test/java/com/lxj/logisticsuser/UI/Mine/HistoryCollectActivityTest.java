/*
 * Checks the two pages of the collection-and-history screen. The history page lists earlier server
 * lookups newest first, opens the matching screen for each kind of row, and can be cleared. The
 * collections page shows collected drivers and shops, filters them by tab and uncollects an item
 * on a long press. The open helper taps a row and reports what it started.
 */
package com.lxj.logisticsuser.UI.Mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.R;
import com.vondear.rxtool.RxSPTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My collections and my browsing history. */
public class HistoryCollectActivityTest extends Screens {

    /** Taps row position of page and answers the started screen and its "id" extra. */
    static String open(HistoryCollectActivity screen, View page, int position) {
        click(row(page.findViewById(R.id.recyclerView), position, R.id.main));
        // The answer reads as the simple class name and the id joined by a colon, as in
        // "DriverInfoActivity:101" below.
        return started(screen);
    }

    @Test
    public void historyOpensWhatWasSeenAndClears() throws Exception {
        logIn("13700000003");
        // Looking up two shops, a driver and a route through the server leaves four history
        // entries before the screen opens.
        post("logisticsShop/getsLogisticsShopById", "id=1");
        post("logisticsShop/getsLogisticsShopById", "id=2");
        post("baseAppUser/getUserInfoByUserId", "userId=101");
        post("logisticsShop/getPage", "offset=1&limit=10&startCityId=310100&startCityName=上海市&endCityId=330100&endCityName=杭州市");
        HistoryCollectActivity screen = Robolectric.buildActivity(HistoryCollectActivity.class).setup().get();
        // Fragment 1 is the history page; fragment 0, used in the next test, is the collections
        // page.
        View history = screen.mFragments.get(1).getView();
        waitFor(() -> rows(history) == 4);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // Rows come newest first, the reverse of the lookups above: the route search, driver 101,
        // shop 2, then shop 1.
        String[] names = {"上海市 → 杭州市", "张师傅", "江浙快运", "顺达物流"};
        for (int i = 0; i < names.length; i++) assertEquals(names[i], ((TextView) row(list, i, R.id.name)).getText().toString());

        click(row(history.findViewById(R.id.recyclerView), 0, R.id.main));
        Intent route = shadowOf(screen).getNextStartedActivity();  // the route's company list
        // A route row starts the company list with the route's start and end city ids, so the
        // class name and both extras are checked in one string.
        assertEquals("LogisticsListActivity 310100 330100", route.getComponent().getShortClassName().replaceAll(".*\\.", "")
                + " " + route.getStringExtra("startId") + " " + route.getStringExtra("endId"));
        assertEquals("DriverInfoActivity:101", open(screen, history, 1));
        // Row 3 is the oldest entry, shop 1.
        assertEquals("LogisticsDetailActivity:1", open(screen, history, 3));

        click(history.findViewById(R.id.clear));
        waitFor(() -> rows(history) == 0);
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, history.findViewById(R.id.noDate).getVisibility());
    }

    @Test
    public void collectionsByTypeAndUncollect() throws Exception {
        logIn("13700000003");
        // A stored user position lets the server report each collected item's distance from it.
        RxSPTool.putString(RuntimeEnvironment.getApplication(), Contants.USER_LATITUDE, "31.23");  // in Shanghai
        RxSPTool.putString(RuntimeEnvironment.getApplication(), Contants.USER_LONGITUDE, "121.47");
        // Collects shop 2 as type 1 and driver 101 as type 2; the driver is listed first.
        post("collect/add", "mouldId=2&type=1");
        post("collect/add", "mouldId=101&type=2");
        HistoryCollectActivity screen = Robolectric.buildActivity(HistoryCollectActivity.class).setup().get();
        View collect = screen.mFragments.get(0).getView();
        waitFor(() -> rows(collect) == 2);
        // the Hangzhou company, in metres from the server, shown in km
        assertEquals("165.2km", ((TextView) row(collect.findViewById(R.id.recyclerView), 1, R.id.keep)).getText().toString());
        assertEquals("DriverInfoActivity:101", open(screen, collect, 0));
        assertEquals("LogisticsDetailActivity:2", open(screen, collect, 1));

        // The second tab narrows the list to the single shop.
        click(collect.findViewById(R.id.tab2));
        waitFor(() -> rows(collect) == 1);
        assertEquals("LogisticsDetailActivity:2", open(screen, collect, 0));

        // The long click goes to the row's first child and opens a dialog that carries the
        // uncollect button.
        row(collect.findViewById(R.id.recyclerView), 0, 0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.shoucang));
        waitFor(() -> rows(collect) == 0);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // Back on the first tab one row remains, so only the shop was removed.
        click(collect.findViewById(R.id.tab1));
        waitFor(() -> rows(collect) == 1);
    }
}
