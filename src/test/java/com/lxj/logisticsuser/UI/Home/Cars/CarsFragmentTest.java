/*
 * Tests the vehicle list under the home page's cars tab and the driver profile it opens. A
 * logged-in shipper collects a driver, sees the location link and a map with one marker, then
 * uncollects. A logged-out user filters by vehicle kind and is sent to login on collect. The last
 * test holds the server's monitor while tapping the contact buttons, so they are pressed before
 * the profile loads.
 */
package com.lxj.logisticsuser.UI.Home.Cars;

import static com.lxj.logisticsuser.UI.Home.Goods.GoodsFragmentTest.homePage;
import static com.lxj.logisticsuser.UI.Home.Goods.GoodsFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.MapLoactionActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Find vehicles under 首页, view a driver, collect them and see their position. */
public class CarsFragmentTest extends AppTest {

    @Test
    public void viewCollectAndLocateDriver() {
        logIn("13700000003");
        Fragment page = homePage(R.id.pageCars);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // Two drivers are listed before any filter is applied.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("张师傅", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("回程车", ((TextView) first.findViewById(R.id.type)).getText().toString());
        click(first.findViewById(R.id.main));
        // Tapping a row passes the driver's id. "101" is also the driver WaybillTest assigns to
        // waybills.
        Intent driver = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals("101", driver.getStringExtra("id"));

        DriverInfoActivity info = Robolectric.buildActivity(DriverInfoActivity.class, driver).setup().get();
        TextView collect = info.findViewById(R.id.tvRight);
        waitFor(() -> ((TextView) info.findViewById(R.id.name)).getText().toString().equals("张师傅"));
        // The location link stays hidden until the driver is collected.
        assertEquals(View.GONE, info.findViewById(R.id.loaction).getVisibility());
        click(collect);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The label switches to "已收藏" once the collect call answers.
        assertEquals("已收藏", collect.getText().toString());

        click(info.findViewById(R.id.loaction));
        Intent where = shadowOf(info).getNextStartedActivity();
        MapLoactionActivity map = Robolectric.buildActivity(MapLoactionActivity.class, where).setup().get();
        assertEquals("浦东新区", ((TextView) map.findViewById(R.id.address)).getText().toString());
        // The map shows the driver's area text and exactly one marker.
        assertEquals(1, ((MapView) map.findViewById(R.id.mapView)).getMap().getMapScreenMarkers().size());

        // A new screen built from the same intent reads the collected state back, so the state
        // persists beyond the first screen.
        DriverInfoActivity again = Robolectric.buildActivity(DriverInfoActivity.class, driver).setup().get();
        waitFor(() -> ((TextView) again.findViewById(R.id.tvRight)).getText().toString().equals("已收藏"));
        click(again.findViewById(R.id.tvRight));
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Uncollecting hides the location link again.
        assertEquals(View.GONE, again.findViewById(R.id.loaction).getVisibility());
    }

    @Test
    public void filtersByKindAndCollectNeedsLogin() {
        Fragment page = homePage(R.id.pageCars);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(page.getView().findViewById(R.id.select));
        Dialog filter = ShadowDialog.getLatestDialog();
        // With row 9 of the type grid picked, confirming only toasts "请输入车型".
        click(row(filter.findViewById(R.id.carType), 9).findViewById(R.id.main));
        click(filter.findViewById(R.id.queding));
        assertEquals("请输入车型", ShadowToast.getTextOfLatestToast());
        click(row(filter.findViewById(R.id.carType), 0).findViewById(R.id.main));
        // Row 0 of the type grid together with row 2 of the category grid leaves a single driver.
        click(row(filter.findViewById(R.id.carlei), 2).findViewById(R.id.main));
        click(filter.findViewById(R.id.queding));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("李师傅", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
        // An active filter shows the condition bar.
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.conditionLiner).getVisibility());

        DriverInfoActivity info = Robolectric.buildActivity(DriverInfoActivity.class, new Intent().putExtra("id", "102")).setup().get();
        click(info.findViewById(R.id.tvRight));
        // While logged out, tapping collect opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.findViewById(R.id.isMine).getVisibility() == View.VISIBLE);
    }

    @Test
    public void contactTapsBeforeTheProfileArrivesDoNothing() {
        logIn("13700000003");
        DriverInfoActivity info;
        synchronized (server) {  // the profile is not answered until the taps are done
            info = Robolectric.buildActivity(DriverInfoActivity.class, new Intent().putExtra("id", "101")).setup().get();
            click(info.findViewById(R.id.im));
            click(info.findViewById(R.id.phoneCall));
        }
        // The taps must throw nothing before the profile exists. After the lock is released, the
        // test only needs the name to fill in.
        waitFor(() -> ((TextView) info.findViewById(R.id.name)).getText().toString().equals("张师傅"));
    }
}
