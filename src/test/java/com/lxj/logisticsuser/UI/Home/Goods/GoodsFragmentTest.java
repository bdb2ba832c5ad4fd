/*
 * Exercises the goods hall among MainActivity's 首页 tabs. homePage switches tabs and returns the
 * newest fragment, and row forces a layout so that a view holder exists at a position. One test
 * follows a posting from the list to its detail, the publisher's page and the route map, checking
 * the server's fixed data at each step. The other test filters by start city and by truck type and
 * length, then removes a filter chip. List and detail data arrive asynchronously, so each step
 * waits with waitFor before reading views.
 */
package com.lxj.logisticsuser.UI.Home.Goods;

import static com.lxj.logisticsuser.UI.Home.Subscribe.SubscribeFragmentTest.pickCity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Home.MatchLinerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Browse the goods hall under 首页 and open a posting, its publisher and its route. */
public class GoodsFragmentTest extends AppTest {

    /** MainActivity showing page (a 首页 tab); the page's fragment. */
    public static Fragment homePage(int page) {
        // setup() takes the activity through create, start and resume, so its views and first
        // fragments exist before the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.homeTabs)).check(page);
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // The fragment for the tab just shown is taken to be the last one the manager lists; if
        // the manager listed none, get(-1) would throw.
        return fragments.get(fragments.size() - 1);
    }

    /** The row view at pos, laid out. */
    public static View row(RecyclerView list, int pos) {
        // Robolectric does no layout pass on its own, so the list is measured and laid out at a
        // fixed 1080x1920. Without this, findViewHolderForAdapterPosition returns null and
        // itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // This still throws if pos is past the adapter's count or falls outside the 1920-pixel
        // height.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void openPostingPublisherAndRoute() {
        logIn("13700000001");
        Fragment page = homePage(R.id.pageGoods);
        assertTrue(page instanceof GoodsFragment);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // The hall answers three postings for this account.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        View first = row(list, 0);
        assertEquals("杭州市上城区", ((TextView) first.findViewById(R.id.startName)).getText().toString());
        click(first.findViewById(R.id.main));
        Intent detail = shadowOf(page.requireActivity()).getNextStartedActivity();
        // The first row carries posting id 3, so the server's list puts posting 3 first.
        assertEquals("3", detail.getStringExtra(Contants.BUNDLE_ID));

        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
        TextView price = goods.findViewById(R.id.price);
        waitFor(() -> price.getText().toString().equals("2200"));
        assertEquals("王建国", ((TextView) goods.findViewById(R.id.userName)).getText().toString());
        // The contact bar is visible because 13700000001 is not this posting's publisher.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.buttonView).getVisibility());

        click(goods.findViewById(R.id.userInfo));
        Intent user = shadowOf(goods).getNextStartedActivity();
        // The publisher's user id travels in the "id" extra.
        assertEquals("103", user.getStringExtra("id"));
        GoodsUserInfoActivity info = Robolectric.buildActivity(GoodsUserInfoActivity.class, user).setup().get();
        RecyclerView postings = info.findViewById(R.id.recyclerView);
        // The wait covers both the posting list and the publisher's name, since either may be
        // bound last.
        waitFor(() -> postings.getAdapter().getItemCount() == 3 && ((TextView) info.findViewById(R.id.name)).getText().toString().equals("王建国"));

        click(goods.findViewById(R.id.loodLoaction));
        Intent route = shadowOf(goods).getNextStartedActivity();
        assertEquals(MatchLinerActivity.class.getName(), route.getComponent().getClassName());
        MatchLinerActivity map = Robolectric.buildActivity(MatchLinerActivity.class, route).setup().get();
        TextView keep = map.findViewById(R.id.keep);
        waitFor(() -> keep.getText().length() > 0);
        // Distance and driving time are shown together in one text, as the route answer fills it.
        assertEquals("141.39km  耗时 2小时21分钟", keep.getText().toString());
        // The map screen holds exactly two markers once the route is drawn.
        assertEquals(2, ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers().size());
    }

    @Test
    public void filtersByStartCityAndTruckWithRemovableChips() {
        // No login here: the hall loads for a logged-out user too.
        Fragment page = homePage(R.id.pageGoods);
        View view = page.getView();
        RecyclerView list = view.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        click(view.findViewById(R.id.start));
        pickCity("江苏", "苏州");
        // Picking 苏州 as start city leaves one of the three postings.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("苏州市", ((TextView) view.findViewById(R.id.start)).getText().toString());

        click(view.findViewById(R.id.select));
        Dialog truck = ShadowDialog.getLatestDialog();
        RecyclerView types = truck.findViewById(R.id.carType), lengths = truck.findViewById(R.id.carLength);
        // The picks are the second type row and the first length row.
        click(row(types, 1).findViewById(R.id.main));
        click(row(lengths, 0).findViewById(R.id.main));
        row(types, 0);  // the grids draw, and so take in, the picked rows
        row(lengths, 0);
        click(truck.findViewById(R.id.sure));
        // City and truck filters together match nothing, which brings up the noDate view.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.noDate).getVisibility());
        RecyclerView chips = view.findViewById(R.id.conditionRecyclerView);
        // The two filters now appear as two chips.
        assertEquals(2, chips.getAdapter().getItemCount());

        // Tapping the first chip removes its filter. The list returns to one posting, the count
        // the city filter alone gave, and that chip then reads 不限.
        click(row(chips, 0).findViewById(R.id.text));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("不限", ((TextView) row(chips, 0).findViewById(R.id.text)).getText().toString());
    }
}
