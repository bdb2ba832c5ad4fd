/*
 * Tests the goods-posting form under Robolectric, along with the address picker and the often-sent
 * list that it opens for results. Each sub-screen is built from the intent the form started. Its
 * result code and data are then handed back with receiveResult, which is how every picker value
 * reaches the form. The posting tests read the user's first page of postings through api(), a
 * Retrofit ApiService, and compare the stored fields with what was entered. Other tests check the
 * order of the form's validation, keyword search in the picker, and that a location fix arriving
 * after the picker is destroyed does not fail the test.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import static com.lxj.logisticsuser.UI.Home.Logistics.CommonlyUseAddressActivityTest.locateInBeijing;
import static com.lxj.logisticsuser.UI.Home.Logistics.CommonlyUseAddressActivityTest.pickOnMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.GoodBillDetailBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** Publish a goods source for drivers. */
public class SendGoodsActivityTest extends AppTest {

    static ApiService api() {
        // Each call creates an ApiService from the shared RetrofitClient instance. The tests use
        // it with blockingFirst to seed data and to read postings back without going through the
        // UI.
        return RetrofitClient.getInstance().create(ApiService.class);
    }

    /** Picks, in the address screen form opened for requestCode's field, the first saved address. */
    private static void pickSaved(SendGoodsActivity form, int field) {
        click(form.findViewById(field));
        Intent opened = shadowOf(form).getNextStartedActivity();
        SelectNearAddressActivity picker = Robolectric.buildActivity(SelectNearAddressActivity.class, opened).setup().get();
        RecyclerView saved = picker.findViewById(R.id.offenRecyclerview);
        // The saved-address list loads after the picker opens, so the wait must come before
        // tapping its first row. The result is then taken from the picker's shadow and delivered
        // to the form against the original intent.
        waitFor(() -> saved.getChildCount() > 0);
        click(saved.getChildAt(0));
        shadowOf(form).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void chip(View dialog, String text) {
        // Clicks the parent of the view found by its text, rather than the text view itself.
        click((View) withText(dialog, text).getParent());
    }

    @Test
    public void publishFromTheHomeTab() {
        logIn("13700000003");
        locateInBeijing();
        // Seeds a saved address in Hangzhou so that pickSaved has a first row. blockingFirst makes
        // the save finish before any screen opens.
        api().addUsualAddressInfo(AccountHelper.getToken(), "30.2741", "120.1551", "文三路1号", "李四", "13800000008",
                "330100", "330000", "330106", "0").blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.search_liner));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.send));
        // The home search dialog's send entry starts the form, which is built here from that
        // started intent.
        SendGoodsActivity form = Robolectric.buildActivity(SendGoodsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        click(form.findViewById(R.id.start));
        Intent opened = shadowOf(form).getNextStartedActivity();
        SelectNearAddressActivity picker = Robolectric.buildActivity(SelectNearAddressActivity.class, opened).setup().get();
        click(picker.findViewById(R.id.ivRight));
        pickOnMap(picker, shadowOf(picker).getNextStartedActivity());
        assertTrue(picker.isFinishing());
        // The picker's right button opens the map, and pickOnMap picks a place there. The picker
        // has then finished with a result, which is handed to the form.
        shadowOf(form).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        pickSaved(form, R.id.end);

        click(form.findViewById(R.id.selectTime));
        click((View) withText(form.selectTimeDialoge, "明天").getParent());
        click(withText(form.selectTimeDialoge, "09:00-11:00"));
        // A day chip is tapped through its parent and a time slot directly, then sure closes the
        // time dialog.
        click(form.selectTimeDialoge.findViewById(R.id.sure));
        click(form.findViewById(R.id.selectLength));
        chip(form.selectCarTypeAndLengthDialoge, "高栏");
        chip(form.selectCarTypeAndLengthDialoge, "9.6");
        click(form.selectCarTypeAndLengthDialoge.findViewById(R.id.sure));
        click(form.findViewById(R.id.goodsName));
        chip(form.selectGoodsNameDialoge, "家电");
        click(form.selectGoodsNameDialoge.findViewById(R.id.sure));
        ((EditText) form.findViewById(R.id.zhongliang)).setText("8");
        ((EditText) form.findViewById(R.id.tiji)).setText("20");
        click(form.findViewById(R.id.payWay));
        chip(form.payWayDialoge, "货到打款");
        click(form.payWayDialoge.findViewById(R.id.sure));
        click(form.findViewById(R.id.send));
        waitFor(form::isFinishing);
        assertEquals("发送货源成功", ShadowToast.getTextOfLatestToast());

        List<GoodBillDetailBean> mine = api().getSourceGoodsPageByUserId(AccountHelper.getToken(), "10", "1", AccountHelper.getId(), "1")
                .blockingFirst().getData();
        // Reads back page 1 of this user's postings, 10 per page, and takes the first entry as the
        // one just sent.
        GoodBillDetailBean sent = mine.get(0);
        assertEquals("北京市朝阳区建国路88号", sent.getStartAddress());
        assertEquals("朝阳区", sent.getStartAreaName());
        // The start came from the map pick in Beijing, and the end from the seeded Hangzhou
        // address.
        assertEquals("文三路1号", sent.getEndAddress());
        assertEquals("杭州市", sent.getEndCityName());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The day is checked by prefix, so only its yyyy-MM-dd part has to match tomorrow.
        assertTrue(sent.getTruckLoadingDay().startsWith(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime())));
        assertEquals("09:00-11:00", sent.getTruckLoadingTime());
        // The fields are joined with spaces. The chosen payment is stored as 3, and the empty
        // remark leaves the trailing space.
        assertEquals("高栏 9.6 家电 8 20 3 ", sent.getMotorcycleType() + " " + sent.getMotorcycleLength() + " " + sent.getDescription()
                + " " + sent.getWeight() + " " + sent.getVolume() + " " + sent.getPayType() + " " + sent.getRemark());
    }

    /** Before a location fix, a new keyword's places replace the earlier keyword's. */
    @Test
    public void aNewKeywordReplacesTheNearbyList() {
        logIn("13700000003");
        SelectNearAddressActivity picker = Robolectric.buildActivity(SelectNearAddressActivity.class).setup().get();
        RecyclerView near = picker.findViewById(R.id.nearRecyclerview);
        type(picker, R.id.search, "国贸");
        waitFor(() -> withText(near, "国贸商城") != null);
        type(picker, R.id.search, "夫子庙");
        waitFor(() -> withText(near, "夫子庙") != null);
        // Before any fix, each keyword's results fill the near list. After the second keyword only
        // its single place remains, so the first keyword's places were replaced, not added to.
        assertEquals(1, near.getAdapter().getItemCount());
    }

    /** Leaving before the first fix stops locating: a later fix no longer searches for a closed screen. */
    @Test
    public void leavingBeforeAFixStopsLocating() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // The granted permission and the enabled GPS provider let the picker request locations.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The picker is destroyed before any fix arrives.
        Robolectric.buildActivity(SelectNearAddressActivity.class).setup().pause().stop().destroy();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.4605);
        shadowOf(manager).simulateLocation(fix);
        // The fix is delivered only after destroy, and idling the main looper runs whatever
        // callbacks it triggers. The test passes as long as that raises nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void expect(SendGoodsActivity form, String toast) {
        click(form.findViewById(R.id.send));
        // Each send is checked only through the latest toast, which names the first field still
        // missing.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formChecksItsFieldsInOrder() {
        logIn("13700000003");
        locateInBeijing();
        SendGoodsActivity form = Robolectric.buildActivity(SendGoodsActivity.class).setup().get();
        // With an empty form, the first check is the loading address.
        expect(form, "请选择装货地点");
        click(form.findViewById(R.id.start));
        Intent opened = shadowOf(form).getNextStartedActivity();
        SelectNearAddressActivity picker = Robolectric.buildActivity(SelectNearAddressActivity.class, opened).setup().get();
        RecyclerView near = picker.findViewById(R.id.nearRecyclerview);
        waitFor(() -> near.getAdapter().getItemCount() == 3);  // collapsed: the fix, then the nearest places of the POI file
        click(near.getChildAt(1));
        shadowOf(form).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Row 1 is the first POI after the fix. The form shows its address and name, joined by
        // three spaces.
        assertEquals("北京市北京市朝阳区建国门外大街1号   国贸商城", form.start.getText().toString());
        expect(form, "请选择卸货地点");
        // Feeds an unloading address straight into onActivityResult instead of opening a picker.
        // The next toast shows that it was accepted.
        form.onActivityResult(1001, 1000, new Intent().putExtra("address", "文三路1号").putExtra("latitude", "30.2").putExtra("longitude", "120.1"));
        expect(form, "请选择装车时间");

        click(form.findViewById(R.id.selectTime));
        click((View) withText(form.selectTimeDialoge, "明天").getParent());
        click(form.selectTimeDialoge.findViewById(R.id.sure));
        // Choosing 明天 without a time slot is refused on sure.
        assertEquals("请选择装货时间", ShadowToast.getTextOfLatestToast());
        click(withText(form.selectTimeDialoge, "现在装货"));
        // 现在装货 cannot be picked; a slot such as 17:00-19:00 then completes the time.
        assertEquals("不可选择现在发货！", ShadowToast.getTextOfLatestToast());
        click(withText(form.selectTimeDialoge, "17:00-19:00"));
        click(form.selectTimeDialoge.findViewById(R.id.sure));
        expect(form, "请选择车型");

        click(form.findViewById(R.id.selectLength));
        chip(form.selectCarTypeAndLengthDialoge.findViewById(R.id.carType), "其他");
        click(form.selectCarTypeAndLengthDialoge.findViewById(R.id.sure));
        // Choosing 其他 in the car-type group without typing a type makes sure refuse. A listed type
        // such as 厢式 then passes.
        assertEquals("请输入车型", ShadowToast.getTextOfLatestToast());
        chip(form.selectCarTypeAndLengthDialoge, "厢式");
        click(form.selectCarTypeAndLengthDialoge.findViewById(R.id.sure));
        // The type alone is not enough: the length is the next check.
        expect(form, "请选择车长");
        click(form.findViewById(R.id.selectLength));
        chip(form.selectCarTypeAndLengthDialoge.findViewById(R.id.carLength), "其他");
        click(form.selectCarTypeAndLengthDialoge.findViewById(R.id.sure));
        assertEquals("请输入车长", ShadowToast.getTextOfLatestToast());
        ((EditText) form.selectCarTypeAndLengthDialoge.findViewById(R.id.editLength)).setText("8");
        click(form.selectCarTypeAndLengthDialoge.findViewById(R.id.sure));
        // A typed length under 其他 is shown as the type, two spaces, the length and 米.
        assertEquals("厢式  8米", form.selectLength.getText().toString());
        expect(form, "请选择货物名称");

        click(form.findViewById(R.id.goodsName));
        chip(form.selectGoodsNameDialoge, "食品饮料");
        click(form.selectGoodsNameDialoge.findViewById(R.id.sure));
        expect(form, "请输入货物重量");
        ((EditText) form.findViewById(R.id.zhongliang)).setText("8");
        // Weight and then volume are checked in that order, before payment.
        expect(form, "请输入货物体积");
        ((EditText) form.findViewById(R.id.tiji)).setText("20");
        expect(form, "请选择付款方式");
        click(form.findViewById(R.id.payWay));
        // Clearing toasts first means the assertion below sees a toast shown by the dialog's own
        // sure button, not the one left by expect.
        ShadowToast.reset();
        click(form.payWayDialoge.findViewById(R.id.sure));
        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
        // With no payment chosen, the dialog stays open.
        assertTrue(form.payWayDialoge.isShow());
    }

    @Test
    public void repeatAnOftenSentPosting() {
        logIn("13700000003");
        SendGoodsActivity form = Robolectric.buildActivity(SendGoodsActivity.class).setup().get();
        click(form.findViewById(R.id.tvRight));
        Intent opened = shadowOf(form).getNextStartedActivity();
        com.lxj.logisticsuser.UI.Mine.OftenGoodsListActivity often =
                Robolectric.buildActivity(com.lxj.logisticsuser.UI.Mine.OftenGoodsListActivity.class, opened).setup().get();
        RecyclerView rows = often.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() > 0);
        click(rows.getChildAt(0).findViewById(R.id.main));
        // The first often-sent row returns a past posting, which fills the form, including the
        // goods name 钢材.
        shadowOf(form).receiveResult(opened, shadowOf(often).getResultCode(), shadowOf(often).getResultIntent());
        assertEquals("钢材", form.goodsName.getText().toString());
        // Every field but the loading time comes from the posting, so time is the first check to
        // fail, and the send below succeeds once a time is chosen.
        expect(form, "请选择装车时间");
        click(form.findViewById(R.id.selectTime));
        click((View) withText(form.selectTimeDialoge, "后天").getParent());
        click(withText(form.selectTimeDialoge, "13:00-15:00"));
        click(form.selectTimeDialoge.findViewById(R.id.sure));
        click(form.findViewById(R.id.send));
        waitFor(form::isFinishing);

        GoodBillDetailBean sent = api().getSourceGoodsPageByUserId(AccountHelper.getToken(), "10", "1", AccountHelper.getId(), "1")
                .blockingFirst().getData().get(0);
        // The stored posting keeps the cities and goods of the repeated posting, together with the
        // newly chosen time slot.
        assertEquals("杭州市 宁波市 钢材 13:00-15:00", sent.getStartCityName() + " " + sent.getEndCityName() + " " + sent.getDescription()
                + " " + sent.getTruckLoadingTime());
    }
}
