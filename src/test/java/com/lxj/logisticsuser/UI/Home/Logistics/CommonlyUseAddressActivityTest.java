/*
 * Tests the commonly used address list and its add and edit form. locateInBeijing fakes a GPS fix
 * and a geocoder answer and hands that geocoder to AMapLocationClient, so the map picker can name
 * the place. pickOnMap runs the picker and passes its result code 1010 and intent back to the
 * calling form. One test adds an address with a region and a map point, then deletes it. The other
 * checks the form's validation order, and that an edit keeps the stored coordinates while changing
 * the address and the usual flag.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.loaction.MapSelectLoactionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

/** Commonly used addresses, added with a point picked on the map and deleted by swiping. */
public class CommonlyUseAddressActivityTest extends AppTest {

    /** The device reports a fix at 北京市朝阳区, which Android's geocoder names. */
    static void locateInBeijing() {
        // Granting fine location and enabling the GPS provider lets the app reach the last known
        // fix set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.4605);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.SIMPLIFIED_CHINESE);
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("朝阳区");
        address.setAddressLine(0, "北京市朝阳区建国路88号");
        address.setFeatureName("现代城");
        Geocoder geocoder = new Geocoder(RuntimeEnvironment.getApplication());
        // Any reverse-geocode query on this geocoder now returns this single address.
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        AMapLocationClient.setGeocoderForTest(geocoder);
    }

    /** Picks the current position in the map picker opened by picker, and returns its answer to from. */
    static void pickOnMap(Activity from, Intent picker) {
        MapSelectLoactionActivity map = Robolectric.buildActivity(MapSelectLoactionActivity.class, picker).setup().get();
        RecyclerView places = map.findViewById(R.id.recyclerView);
        // Candidate places appear asynchronously once the fix has been geocoded.
        waitFor(() -> places.getChildCount() > 0);
        click(places.getChildAt(0));
        click(map.findViewById(R.id.tvRight));
        // 1010 is the code the picker sets when it is confirmed, and the same code is delivered to
        // from.
        assertEquals(1010, shadowOf(map).getResultCode());
        shadowOf(from).receiveResult(picker, 1010, shadowOf(map).getResultIntent());
    }

    @Test
    public void addAnAddressPickedOnTheMapThenDeleteIt() {
        logIn("13700000003");
        locateInBeijing();
        Robolectric.buildActivity(MainActivity.class).setup();  // loads the regions
        // Contants.addressList is static, and the region dialog below needs it filled.
        waitFor(() -> !Contants.addressList.isEmpty());
        CommonlyUseAddressActivity list = Robolectric.buildActivity(CommonlyUseAddressActivity.class).setup().get();  // as Mine's 常用地址
        // A fresh account has no addresses, so the list shows noDate.
        waitFor(() -> list.noDate.getVisibility() == View.VISIBLE);

        click(list.findViewById(R.id.add));
        Intent add = shadowOf(list).getNextStartedActivity();
        AddNewAddressActivity form = Robolectric.buildActivity(AddNewAddressActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("王五");
        ((EditText) form.findViewById(R.id.tel)).setText("13800000009");
        click(form.findViewById(R.id.city));
        View dialog = form.selectEndDialoge;
        waitFor(() -> withText(dialog, "朝阳区") != null);
        click(withText(dialog, "朝阳区"));
        // The region text joins province, city and district with "-".
        assertEquals("北京市-北京市-朝阳区", ((TextView) form.findViewById(R.id.city)).getText().toString());
        click(form.findViewById(R.id.address));
        pickOnMap(form, shadowOf(form).getNextStartedActivity());
        // The address box takes the geocoder's first address line.
        assertEquals("北京市朝阳区建国路88号", ((EditText) form.findViewById(R.id.address)).getText().toString());
        click(form.findViewById(R.id.save));
        waitFor(form::isFinishing);
        assertEquals("地址添加成功", ShadowToast.getTextOfLatestToast());

        // Returning to the list with code 0 and no intent is enough here for it to reload.
        shadowOf(list).receiveResult(add, 0, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        // The row text joins province, city, district and the address line with no separators:
        // 北京市, 北京市, 朝阳区 and 北京市朝阳区建国路88号.
        assertEquals("北京市北京市朝阳区北京市朝阳区建国路88号", ((TextView) rows.getChildAt(0).findViewById(R.id.address)).getText().toString());
        // Tapping the parent of the 删除 text deletes the row, with no swipe performed.
        click((View) withText(rows.getChildAt(0), "删除").getParent());
        waitFor(() -> list.noDate.getVisibility() == View.VISIBLE);
        assertTrue(list.sendAddressAdapter.getData().isEmpty());
    }

    @Test
    public void formChecksItsFieldsAndEditKeepsThePoint() {
        logIn("13700000003");
        AddNewAddressActivity blank = Robolectric.buildActivity(AddNewAddressActivity.class).setup().get();
        click(blank.save);
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        blank.name.setText("王五");
        click(blank.save);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        blank.tel.setText("13800000009");
        click(blank.save);
        // The checks run name, then phone, then region, and each fill moves the toast on to the
        // next.
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        // The address is saved with the final argument "1"; after switch1 is toggled, the stored
        // isUsual reads 0.
        SendGoodsActivityTest.api().addUsualAddressInfo(com.lxj.logisticsuser.Base.AccountHelper.getToken(), "30.2741", "120.1551",
                "文三路1号", "李四", "13800000008", "330100", "330000", "330106", "1").blockingFirst();
        CommonlyUseAddressActivity list = Robolectric.buildActivity(CommonlyUseAddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.change));
        Intent change = shadowOf(list).getNextStartedActivity();
        AddNewAddressActivity form = Robolectric.buildActivity(AddNewAddressActivity.class, change).setup().get();
        // Region codes 330000, 330100 and 330106 show as 浙江省-杭州市-西湖区 in the edit form.
        assertEquals("修改地址信息 浙江省-杭州市-西湖区", form.title.getText() + " " + form.city.getText());
        form.address.setText("");
        click(form.save);
        // In edit mode a blank detailed address is refused with its own message.
        assertEquals("请完善详细地址", ShadowToast.getTextOfLatestToast());
        form.address.setText("文三路2号");
        click(form.switch1);
        click(form.save);
        waitFor(form::isFinishing);
        assertEquals("地址修改成功", ShadowToast.getTextOfLatestToast());
        shadowOf(list).receiveResult(change, 0, null);
        waitFor(() -> list.sendAddressAdapter.getData().get(0).getAddress().equals("文三路2号"));
        // Latitude is still 30.2741 from the first save, because the edit never picked a new point
        // on the map.
        assertEquals("0 30.2741", list.sendAddressAdapter.getData().get(0).getIsUsual() + " " + list.sendAddressAdapter.getData().get(0).getLatitude());
    }
}
