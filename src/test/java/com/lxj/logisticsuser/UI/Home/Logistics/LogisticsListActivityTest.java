/*
 * Covers the logistics company search under Robolectric: from the home tab's city pickers to the
 * result list, its map view, filters, sort orders, name search and each row's menu. names reads
 * company names out of the current rows. waitForRows waits until those names match and the list
 * fragment's loading dialog is hidden, and every step that reloads the list depends on this before
 * its next tap. open builds the list screen from a given intent, so reopening with the same intent
 * gives a fresh search that shows what the server kept. The last test destroys the screen while
 * holding server's monitor and checks that the late answer raises no RxJava error.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import static com.lxj.logisticsuser.UI.Home.Logistics.Views.latestDialog;
import static com.lxj.logisticsuser.UI.Home.Logistics.Views.rows;
import static com.lxj.logisticsuser.UI.Home.Logistics.Views.tappable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.bean.CompanyInfoBean;
import com.vondear.rxtool.RxSPTool;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Search logistics companies between two cities, filter and sort them, collect one. */
public class LogisticsListActivityTest extends AppTest {

    private static List<String> names(LogisticsListActivity activity) {
        return rows(activity.findViewById(R.id.recyclerView), (CompanyInfoBean c) -> c.getName());
    }

    /** Waits for the list to show names (each reload first shows the loading dialog). */
    private static void waitForRows(LogisticsListActivity activity, String... names) {
        waitFor(() -> names(activity).equals(Arrays.asList(names)) && !activity.logisticsListFragment.loadingDialoge.isShowing());
    }

    private static LogisticsListActivity open(Intent intent) {
        return Robolectric.buildActivity(LogisticsListActivity.class, intent).setup().get();
    }

    @Test
    public void pickingTwoCitiesListsTheCompaniesOnThatLineAndCollectsOne() {
        logIn("13700000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = main.findViewById(R.id.mainContent);
        // the banner's company
        ViewGroup banner = (ViewGroup) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        // The banner fills its pages asynchronously. Tapping its first page starts company 1.
        waitFor(() -> banner.getChildCount() > 0);
        click(banner.getChildAt(0));
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("id"));

        click(page.findViewById(R.id.search));
        // Searching before both cities are picked only shows the prompt.
        assertEquals("请选择出发地和目的地", ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.start));
        click(tappable(latestDialog(), "上海"));
        click(page.findViewById(R.id.end));
        click(tappable(latestDialog(), "杭州"));
        // The start field now shows the picked city. The search then starts the list screen with
        // the chosen pair.
        assertEquals("上海", ((TextView) page.findViewById(R.id.startPlace)).getText().toString());
        click(page.findViewById(R.id.search));
        Intent next = shadowOf(main).getNextStartedActivity();
        LogisticsListActivity list = open(next);
        waitForRows(list, "顺达物流");

        // collect through the row's menu; a fresh search shows it as collected
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        click(rows.getChildAt(0).findViewById(R.id.more));
        // The row menu labels the action 收藏 while the company is not collected, and tapping it
        // collects the company.
        assertEquals("收藏", ((TextView) latestDialog().findViewById(R.id.tvshoucang)).getText().toString());
        click(latestDialog().findViewById(R.id.shoucang));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        LogisticsListActivity again = open(next);
        waitForRows(again, "顺达物流");
        click(((RecyclerView) again.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.more));
        // A second screen built from the same intent reads back the collected state, so its menu
        // now offers 取消收藏.
        assertEquals("取消收藏", ((TextView) latestDialog().findViewById(R.id.tvshoucang)).getText().toString());

        // the map shows the company as a marker and a card
        click(again.findViewById(R.id.change));
        View map = again.logisticsListMapFragment.getView();
        assertEquals(1, ((MapView) map.findViewById(R.id.mapView)).getMap().getMapScreenMarkers().size());
        // The change button switches to the map fragment, which holds one marker and one card page
        // for the single company.
        assertEquals(1, ((ViewPager) map.findViewById(R.id.viewPager)).getAdapter().getCount());

        // a row opens the company on this line
        click(rows.getChildAt(0).findViewById(R.id.main));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(LogisticsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals("杭州", detail.getStringExtra("ename"));
    }

    @Test
    public void filtersAndSortReachTheSearch() {
        // located in Nanjing
        RxSPTool.putString(RuntimeEnvironment.getApplication(), Contants.USER_LATITUDE, "32.06");
        // The saved position is what the distance column and the nearest-first sort measure from.
        RxSPTool.putString(RuntimeEnvironment.getApplication(), Contants.USER_LONGITUDE, "118.77");
        LogisticsListActivity list = open(new Intent(RuntimeEnvironment.getApplication(), LogisticsListActivity.class)
                .putExtra("startName", "杭州").putExtra("endName", "上海市").putExtra("startId", "330100").putExtra("endId", "310100"));
        waitForRows(list, "江浙快运");
        // the server's distance is in metres: Hangzhou is about 238 km from Nanjing
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The server's metre value is shown converted to kilometres, with one decimal and km
        // appended.
        assertEquals("238.0km", ((TextView) rows.getChildAt(0).findViewById(R.id.keep)).getText().toString());

        // any start: every line to Shanghai
        click(list.findViewById(R.id.startName));
        // Clearing the start city widens the search to every line that ends in 上海.
        click(latestDialog().findViewById(R.id.clear));
        waitForRows(list, "江浙快运", "广深专线", "通达物流");

        // a hot park of the first start city, then all parks
        click(list.findViewById(R.id.hot_zone));
        // The hot-park dialog fills its names after it opens, so the wait covers that load before
        // one is tapped.
        waitFor(() -> Views.withText(latestDialog(), "杭州传化物流基地") != null);
        click(tappable(latestDialog(), "杭州传化物流基地"));
        waitForRows(list, "江浙快运");
        click(list.findViewById(R.id.hot_zone));
        // The dialog's all entry drops the park filter and brings back all three companies.
        click(latestDialog().findViewById(R.id.all));
        waitForRows(list, "江浙快运", "广深专线", "通达物流");

        click(list.findViewById(R.id.tuijian));
        click(tappable(latestDialog(), "好评优先"));
        waitForRows(list, "江浙快运", "通达物流", "广深专线");
        click(list.findViewById(R.id.mindistance));
        // Good-reviews-first and nearest-first give different orders of the same three companies.
        // Nearest-first puts 通达物流 first, measured from the Nanjing position.
        waitForRows(list, "通达物流", "江浙快运", "广深专线");

        click(list.findViewById(R.id.select));
        click(tappable(latestDialog(), "整车"));
        click(latestDialog().findViewById(R.id.sure));
        // The 整车 filter drops 江浙快运 and shows a chip for that filter above the list.
        waitForRows(list, "通达物流", "广深专线");
        RecyclerView chips = list.findViewById(R.id.conditionRecyclerView);
        assertEquals(View.VISIBLE, list.findViewById(R.id.conditionLiner).getVisibility());
        click(Views.withText(chips, "整车"));
        assertEquals(View.GONE, list.findViewById(R.id.conditionLiner).getVisibility());
        // Tapping the chip removes the filter and hides the chip row. The list returns to all
        // three, still in nearest-first order.
        waitForRows(list, "通达物流", "江浙快运", "广深专线");

        ((EditText) list.findViewById(R.id.search)).setText("广深");
        // Typing into the search field reloads the list by name without a submit tap; 广深 matches
        // only 广深专线.
        waitForRows(list, "广深专线");
    }

    @Test
    public void loggedOutCollectGoesToLoginAndNotInterestedOnlyHidesTheRow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsListActivity.class)
                .putExtra("startName", "广州").putExtra("endName", "深圳市").putExtra("startId", "440100").putExtra("endId", "440300");
        LogisticsListActivity list = open(intent);
        waitForRows(list, "广深专线");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        click(rows.getChildAt(0).findViewById(R.id.more));
        click(latestDialog().findViewById(R.id.shoucang));
        // Logged out, collecting from the row menu opens login instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        logIn("13700000003");
        click(rows.getChildAt(0).findViewById(R.id.more));
        click(latestDialog().findViewById(R.id.nolike));
        assertTrue(names(list).isEmpty());
        // Not interested removes the row from this screen only. The list is empty and shows the
        // empty view, yet a fresh search below still lists the company.
        assertEquals(View.VISIBLE, list.findViewById(R.id.noDate).getVisibility());
        waitForRows(open(intent), "广深专线");
    }

    /** Leaving the screen before its list arrives: the late answer must not end the app. */
    @Test
    public void leavingBeforeTheListArrives() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsListActivity.class)
                .putExtra("startName", "广州").putExtra("endName", "深圳市").putExtra("startId", "440100").putExtra("endId", "440300");
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);  // on a device these end the app
        try {
            synchronized (server) {  // the server answers only once the screen is gone
                Robolectric.buildActivity(LogisticsListActivity.class, intent).setup().pause().stop().destroy();
            }
            long answered = System.currentTimeMillis() + 1000;
            // Once the monitor is released, the answer arrives for the destroyed screen. The
            // one-second wait gives it time to be handled and for any error to reach the handler.
            waitFor(() -> System.currentTimeMillis() > answered);
        } finally {
            // Resetting in finally stops the collecting handler from leaking into later tests,
            // even if the wait fails.
            RxJavaPlugins.reset();
        }
        // An empty list means the late answer raised nothing.
        assertEquals(Collections.emptyList(), crashes);
    }
}
