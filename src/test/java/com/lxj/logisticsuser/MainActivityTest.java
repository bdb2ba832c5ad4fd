/*
 * Drives MainActivity under Robolectric and checks what it does besides drawing: it fills the
 * static province and city lists, stores and reports a simulated position, switches tabs on a bus
 * event, and opens private chats from the logistics and driver detail screens. Each test builds
 * its screens directly and polls with waitFor, because server replies arrive on other threads. The
 * base class starts and stops the server around each test and clears the geocoder, profile and
 * balance afterwards. Static state is cleared by the test that reads it, so a result never rests
 * on an earlier test having loaded it.
 */
package com.lxj.logisticsuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.UI.Find.ExpensiveFragment;
import com.lxj.logisticsuser.UI.Home.Cars.DriverInfoActivity;
import com.lxj.logisticsuser.UI.Home.Goods.GoodsFragment;
import com.lxj.logisticsuser.UI.Home.Logistics.LogisticsDetailActivity;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.AddressBean;
import com.lxj.logisticsuser.bean.CityItemBean;
import com.vondear.rxtool.RxSPTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Locale;

import io.rong.imkit.RongIM;

/** The main screen's duties: background data, location, tabs, events, and chat. */
public class MainActivityTest extends AppTest {

    @Test
    public void startLoadsProvincesAndCities() {
        // Both lists are static and outlive a test, so they are emptied first; otherwise the wait
        // below could pass on data left by an earlier test.
        Contants.addressList.clear();
        AccountHelper.setAllCityList(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Loading runs off the main thread, so the wait polls until both the province list and the
        // city list are set.
        waitFor(() -> !Contants.addressList.isEmpty() && AccountHelper.getAllCityList() != null);

        // A flag is ORed over every province instead of asserting on one index, so the check holds
        // whatever order the server returns them in.
        boolean zhejiang = false;
        for (AddressBean province : Contants.addressList) {
            zhejiang |= province.getId() == 330000 && province.getName().startsWith("浙江");
        }
        assertTrue(zhejiang);
        boolean hangzhou = false;
        for (CityItemBean city : AccountHelper.getAllCityList()) {
            hangzhou |= city.getId().equals("330100");
        }
        assertTrue(hangzhou);
    }

    @Test
    public void positionIsStoredShownOnHomeAndReportedAndTheGoodsPageLoadsAroundIt() {
        // The position is faked at three layers: the fine-location permission is granted, the
        // platform LocationManager gets a GPS fix at 30.27, 120.15, and the geocoder given to the
        // map SDK's client answers with one address in the province and city checked below.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Geocoder geocoder = new Geocoder(app);
        Address address = new Address(Locale.SIMPLIFIED_CHINESE);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setAddressLine(0, "浙江省杭州市西湖区");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        // Left set, this geocoder would carry into later tests; the after step in AppTest sets it
        // back to null.
        AMapLocationClient.setGeocoderForTest(geocoder);
        // Logging in first ties the position report checked below to this phone's user.
        logIn("13700000003");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home header shows the city without its trailing 市, while the stored USER_CITY keeps
        // it, so the two checks compare different forms of the same city.
        waitFor(() -> "杭州".equals(((TextView) main.findViewById(R.id.startPlace)).getText().toString()));
        assertEquals("杭州市", RxSPTool.getString(main, Contants.USER_CITY));
        // Coordinates are stored as strings, and the server records them longitude first, which
        // gives 120.15,30.27.
        assertEquals("30.27", RxSPTool.getString(main, Contants.USER_LATITUDE));
        assertEquals("120.15", RxSPTool.getString(main, Contants.USER_LONGITUDE));
        waitFor(() -> server.lastPosition("13700000003") != null);
        assertEquals("120.15,30.27", server.lastPosition("13700000003"));

        click(main.findViewById(R.id.pageGoods));
        RecyclerView goods = null;
        // The goods list is found by fragment type among the attached fragments, after the tab tap
        // has let the main looper run.
        for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof GoodsFragment) goods = page.getView().findViewById(R.id.recyclerView);
        }
        // The lambda needs an effectively final variable, hence the copy of goods into list.
        RecyclerView list = goods;
        // A non-empty adapter shows that the goods page got results back from the server.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void buyingANewCardShowsTheCardsPageOfFind() {
        // There is no login or location here, because only the event bus path is under test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Posting an Event with code 1213 must switch MainActivity to the Find tab with its cards
        // page checked; the handler may run later on the main looper, so the result is polled.
        Tools.setBus(new Event<>(1213));
        waitFor(() -> ((RadioButton) main.findViewById(R.id.tabFind)).isChecked());
        assertTrue(((RadioButton) main.findViewById(R.id.pageCards)).isChecked());
        // The ExpensiveFragment must be both attached and visible, not merely added.
        boolean cardsShown = false;
        for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            cardsShown |= page instanceof ExpensiveFragment && page.isVisible();
        }
        assertTrue(cardsShown);
    }

    @Test
    public void chatWithAShopOrADriverOpensAPrivateChatAndFetchesTheirName() {
        // RongIM here records the last conversation opened as type:id:title and keeps a cache of
        // user info, so the test can read back what each screen asked for.
        logIn("13700000003");
        LogisticsDetailActivity detail = Robolectric.buildActivity(LogisticsDetailActivity.class,
                new android.content.Intent().putExtra("id", "2")).setup().get();
        // The chat button is tapped only after the company name has loaded, because the name is
        // the title expected in the opened conversation.
        waitFor(() -> "江浙快运".equals(((TextView) detail.findViewById(R.id.companyName)).getText().toString()));
        click(detail.findViewById(R.id.imCall));
        assertEquals("private:2:江浙快运", RongIM.getInstance().getLastOpened());
        // the chat asks the app's provider who it is talking to, which fetches the name into its cache
        waitFor(() -> RongIM.getInstance().getCachedUserInfo("2") != null);
        assertEquals("江浙快运", RongIM.getInstance().getCachedUserInfo("2").getName());

        // The driver screen repeats the same checks for driver id 101.
        DriverInfoActivity driver = Robolectric.buildActivity(DriverInfoActivity.class,
                new android.content.Intent().putExtra("id", "101")).setup().get();
        waitFor(() -> "张师傅".equals(((TextView) driver.findViewById(R.id.name)).getText().toString()));
        click(driver.findViewById(R.id.im));
        assertEquals("private:101:张师傅", RongIM.getInstance().getLastOpened());
        waitFor(() -> RongIM.getInstance().getCachedUserInfo("101") != null);
        assertEquals("张师傅", RongIM.getInstance().getCachedUserInfo("101").getName());
    }
}
