package com.lxj.logisticsuser.UI.Mine.Join;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.MineFragmentTest;
import com.lxj.logisticsuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J47: claiming a listed logistics shop, or creating one with its main routes. */
public class CreateShopInfoActivityTest extends AppTest {

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void set(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    static void submitRefused(Activity screen, String toast) {
        click(screen.findViewById(R.id.sure));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** intent as the system hands it over between screens: a copy, as on a device (Robolectric passes the object). */
    static Intent passed(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    static void photos(CreateShopInfoActivity shop, int... views) throws Exception {
        for (int view : views) DriverJoinActivityTest.pickPhoto(shop, shop.findViewById(view));
    }

    @Test
    public void claimAListedShopAndEditItsRoutes() throws Exception {
        logIn("13700000003");
        LogisticsJoinActivity join = Robolectric.buildActivity(LogisticsJoinActivity.class).setup().get();
        waitFor(() -> rows(join) == 4);
        set(join, R.id.search, "江浙");
        click(join.findViewById(R.id.searchButton));
        waitFor(() -> rows(join) == 1);
        DriverJoinActivityTest.tapRow(join.findViewById(R.id.recyclerView), 0, R.id.select);
        click(join.findViewById(R.id.sure));
        CreateShopInfoActivity shop = Robolectric.buildActivity(CreateShopInfoActivity.class, shadowOf(join).getNextStartedActivity()).setup().get();
        assertEquals("江浙快运", text(shop, R.id.companyName));
        waitFor(() -> text(shop, R.id.linerNumber).equals("3条"));

        click(shop.findViewById(R.id.liners));
        Intent toLiners = shadowOf(shop).getNextStartedActivity();
        LinerManagerActivity liners = Robolectric.buildActivity(LinerManagerActivity.class, passed(toLiners)).setup().get();
        RecyclerView list = liners.findViewById(R.id.recyclerView);
        DriverJoinActivityTest.tapRow(list, 0, R.id.edit);
        Intent toEdit = shadowOf(liners).getNextStartedActivity();
        AddLinersActivity edit = Robolectric.buildActivity(AddLinersActivity.class, passed(toEdit)).setup().get();
        set(edit, R.id.time, "3");
        click(edit.findViewById(R.id.sure));
        shadowOf(liners).receiveResult(toEdit, shadowOf(edit).getResultCode(), passed(shadowOf(edit).getResultIntent()));
        DriverJoinActivityTest.tapRow(list, 2, R.id.del);
        DriverJoinActivityTest.layout(list);
        assertEquals("实效3天", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shixiao)).getText().toString());
        click(liners.findViewById(R.id.sure));
        shadowOf(shop).receiveResult(toLiners, shadowOf(liners).getResultCode(), passed(shadowOf(liners).getResultIntent()));
        assertEquals("2条", text(shop, R.id.linerNumber));

        submitRefused(shop, "请选择所在城市");
        click(shop.findViewById(R.id.selectCity));
        CityManagerActivityTest.pickPlace("浙江省", "杭州市", "西湖区");
        assertEquals("杭州市  西湖区", text(shop, R.id.selectCity));
        submitRefused(shop, "请完善公司照片");
        photos(shop, R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5);
        waitFor(() -> !shop.img5Url.isEmpty() && !shop.img4Url.isEmpty() && !shop.img1Url.isEmpty());
        submitRefused(shop, "请选择运输许可证");
        photos(shop, R.id.img6);
        waitFor(() -> !shop.img6Url.isEmpty());
        click(shop.findViewById(R.id.sure));
        waitFor(shop::isFinishing);
        assertEquals("认领成功", ShadowToast.getTextOfLatestToast());

        LogisticsJoinActivity again = Robolectric.buildActivity(LogisticsJoinActivity.class).setup().get();
        waitFor(() -> rows(again) == 3);  // a claimed shop is no longer offered
    }

    @Test
    public void createAShopWithARoute() throws Exception {
        logIn("13700000003");
        AccountHelper.setInfo(null);
        CreateShopInfoActivity shop = Robolectric.buildActivity(CreateShopInfoActivity.class).setup().get();
        submitRefused(shop, "请输入联系人姓名");

        click(shop.findViewById(R.id.liners));
        Intent toLiners = shadowOf(shop).getNextStartedActivity();
        LinerManagerActivity liners = Robolectric.buildActivity(LinerManagerActivity.class, passed(toLiners)).setup().get();
        click(liners.findViewById(R.id.tvRight));
        Intent toAdd = shadowOf(liners).getNextStartedActivity();
        AddLinersActivity add = Robolectric.buildActivity(AddLinersActivity.class, passed(toAdd)).setup().get();
        submitRefused(add, "请选择起始城市");
        click(add.findViewById(R.id.start));
        CityManagerActivityTest.pickPlace("江苏省", "苏州市");
        click(add.findViewById(R.id.end));
        CityManagerActivityTest.pickPlace("北京市", "北京市");
        submitRefused(add, "请输入时效");
        set(add, R.id.time, "2");
        set(add, R.id.ship, "吴经理");
        submitRefused(add, "请输入联系电话");
        set(add, R.id.phone, "13900000009");
        click(add.findViewById(R.id.sure));
        shadowOf(liners).receiveResult(toAdd, shadowOf(add).getResultCode(), passed(shadowOf(add).getResultIntent()));
        assertEquals(1, rows(liners));
        click(liners.findViewById(R.id.sure));
        shadowOf(shop).receiveResult(toLiners, shadowOf(liners).getResultCode(), passed(shadowOf(liners).getResultIntent()));
        assertEquals("1条", text(shop, R.id.linerNumber));

        set(shop, R.id.name, "吴经理");
        set(shop, R.id.tel, "13900000009");
        set(shop, R.id.zuoji, "0512-60000009");
        set(shop, R.id.companyName, "姑苏速运");
        click(shop.findViewById(R.id.selectMap));
        Intent toMap = shadowOf(shop).getNextStartedActivity();
        shadowOf(shop).receiveResult(toMap, Activity.RESULT_OK,
                new Intent().putExtra("info", new PoiItem("p1", new LatLonPoint(31.31, 120.62), "姑苏区政府", "苏州市姑苏区人民路1号")));
        assertEquals("苏州市姑苏区人民路1号(姑苏区政府)", text(shop, R.id.address));
        click(shop.findViewById(R.id.selectCity));
        CityManagerActivityTest.pickPlace("江苏省", "苏州市", "姑苏区");
        photos(shop, R.id.img1, R.id.img2, R.id.img3, R.id.img4);
        waitFor(() -> !shop.img1Url.isEmpty() && !shop.img2Url.isEmpty() && !shop.img3Url.isEmpty() && !shop.img4Url.isEmpty());
        submitRefused(shop, "至少上传营业执照或者运输许可证");
        photos(shop, R.id.img6);
        waitFor(() -> !shop.img6Url.isEmpty());
        click(shop.findViewById(R.id.sure));
        waitFor(shop::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        MineFragmentTest.openMine();  // the profile now holds a pending shop application
        waitFor(() -> "2".equals(AccountHelper.getShopAuditState()));
        JoinInActivity joinIn = Robolectric.buildActivity(JoinInActivity.class).setup().get();
        assertEquals("认证申请中", text(joinIn, R.id.companyJoin));
    }
}
