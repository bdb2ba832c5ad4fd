/*
 * Covers the shop application in two ways: claiming a listed shop found by search, and creating a
 * new shop with a route entered by hand. Both paths go through the route manager and its
 * add-or-edit form, and each result is handed back with back. Both paths also check the shop
 * form's refusals in the order it validates them.
 */
package com.lxj.logisticsuser.UI.Mine.Join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.MineFragmentTest;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Claiming a listed logistics shop, or creating one, with its main routes. */
public class CreateShopInfoActivityTest extends Screens {

    /** Opens the screen intent starts, as the system hands the intent over. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, passed(intent)).setup().get();
    }

    /** Hands screen's result back to from, for the request that started it. */
    static void back(Activity from, Intent request, Activity screen) {
        // The finished screen's result code and data go back to from under the intent that started
        // that screen, so from treats them as that request's result.
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), passed(shadowOf(screen).getResultIntent()));
    }

    @Test
    public void claimAListedShopAndEditItsRoutes() throws Exception {
        logIn("13700000003");
        LogisticsJoinActivity join = Robolectric.buildActivity(LogisticsJoinActivity.class).setup().get();
        // Four shops are listed before the search, and searching for a name fragment leaves one.
        waitFor(() -> rows(join) == 4);
        set(join, R.id.search, "江浙");
        click(join.findViewById(R.id.searchButton));
        waitFor(() -> rows(join) == 1);
        click(row(join.findViewById(R.id.recyclerView), 0, R.id.select));
        click(join.findViewById(R.id.sure));
        CreateShopInfoActivity shop = open(CreateShopInfoActivity.class, shadowOf(join).getNextStartedActivity());
        assertEquals("江浙快运", text(shop, R.id.companyName));
        // The claimed shop's routes load asynchronously; three are expected.
        waitFor(() -> text(shop, R.id.linerNumber).equals("3条"));

        click(shop.findViewById(R.id.liners));
        Intent toLiners = shadowOf(shop).getNextStartedActivity();
        LinerManagerActivity liners = open(LinerManagerActivity.class, toLiners);
        RecyclerView list = liners.findViewById(R.id.recyclerView);
        click(row(list, 0, R.id.edit));
        Intent toEdit = shadowOf(liners).getNextStartedActivity();
        AddLinersActivity edit = open(AddLinersActivity.class, toEdit);
        set(edit, R.id.time, "3");
        // Saves the first route with its time set to 3 days; back then hands the edited route to
        // the manager, which shows it in row 0.
        click(edit.findViewById(R.id.sure));
        back(liners, toEdit, edit);
        // Deleting row 2 leaves two routes, which the shop form counts once the manager's result
        // is handed back.
        click(row(list, 2, R.id.del));
        assertEquals("实效3天", ((TextView) row(list, 0, R.id.shixiao)).getText().toString());
        click(liners.findViewById(R.id.sure));
        back(shop, toLiners, liners);
        assertEquals("2条", text(shop, R.id.linerNumber));

        refused(shop, "请选择所在城市");
        click(shop.findViewById(R.id.selectCity));
        pickPlace("浙江省", "杭州市", "西湖区");
        assertEquals("杭州市  西湖区", text(shop, R.id.selectCity));
        refused(shop, "请完善公司照片");
        for (int img : new int[]{R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5}) pickImage(shop, shop.findViewById(img));
        // Each image upload finishes asynchronously and fills its URL field, so the refusal below
        // is checked only after all five are set.
        waitFor(() -> !shop.img1Url.isEmpty() && !shop.img2Url.isEmpty() && !shop.img3Url.isEmpty() && !shop.img4Url.isEmpty() && !shop.img5Url.isEmpty());
        refused(shop, "请选择运输许可证");
        pickImage(shop, shop.findViewById(R.id.img6));
        waitFor(() -> !shop.img6Url.isEmpty());
        click(shop.findViewById(R.id.sure));
        waitFor(shop::isFinishing);
        assertEquals("认领成功", ShadowToast.getTextOfLatestToast());

        LogisticsJoinActivity again = Robolectric.buildActivity(LogisticsJoinActivity.class).setup().get();
        // Three of the four shops remain once one is claimed.
        waitFor(() -> rows(again) == 3);  // a claimed shop is no longer offered
    }

    @Test
    public void createAShopWithARoute() throws Exception {
        logIn("13700000003");
        // With no profile stored, the form starts empty and asks for the contact name first.
        AccountHelper.setInfo(null);
        CreateShopInfoActivity shop = Robolectric.buildActivity(CreateShopInfoActivity.class).setup().get();
        refused(shop, "请输入联系人姓名");

        click(shop.findViewById(R.id.liners));
        Intent toLiners = shadowOf(shop).getNextStartedActivity();
        LinerManagerActivity liners = open(LinerManagerActivity.class, toLiners);
        click(liners.findViewById(R.id.tvRight));
        Intent toAdd = shadowOf(liners).getNextStartedActivity();
        AddLinersActivity add = open(AddLinersActivity.class, toAdd);
        click(add.findViewById(R.id.start));
        pickPlace("江苏省", "苏州市");
        click(add.findViewById(R.id.end));
        pickPlace("北京市", "北京市");
        set(add, R.id.time, "2");
        set(add, R.id.ship, "吴经理");
        refused(add, "请输入联系电话");
        set(add, R.id.phone, "13900000009");
        click(add.findViewById(R.id.sure));
        back(liners, toAdd, add);
        // The added route is the manager's only row, and the shop form then counts one route.
        assertEquals(1, rows(liners));
        click(liners.findViewById(R.id.sure));
        back(shop, toLiners, liners);
        assertEquals("1条", text(shop, R.id.linerNumber));

        set(shop, R.id.name, "吴经理");
        set(shop, R.id.tel, "13900000009");
        set(shop, R.id.zuoji, "0512-60000009");
        set(shop, R.id.companyName, "姑苏速运");
        click(shop.findViewById(R.id.selectMap));
        // Answers the map pick with a place; the address field shows the place's snippet followed
        // by its title in parentheses.
        shadowOf(shop).receiveResult(shadowOf(shop).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("info", new PoiItem("p1", new LatLonPoint(31.31, 120.62), "姑苏区政府", "苏州市姑苏区人民路1号")));
        assertEquals("苏州市姑苏区人民路1号(姑苏区政府)", text(shop, R.id.address));
        click(shop.findViewById(R.id.selectCity));
        pickPlace("江苏省", "苏州市", "姑苏区");
        // 门店照片 shows the four company photos in one row that fits the screen; the licence and permit follow
        View shopPhotos = (View) shop.findViewById(R.id.img1).getParent();
        for (int img : new int[]{R.id.img2, R.id.img3, R.id.img4}) assertSame(shopPhotos, shop.findViewById(img).getParent());
        // The fourth photo must end inside its row's width, so all four fit on screen.
        assertTrue(shop.findViewById(R.id.img4).getRight() <= shopPhotos.getWidth());
        // The parent of img5 holds exactly two children.
        assertEquals(2, ((ViewGroup) shop.findViewById(R.id.img5).getParent()).getChildCount());
        for (int img : new int[]{R.id.img1, R.id.img2, R.id.img3, R.id.img4}) pickImage(shop, shop.findViewById(img));
        waitFor(() -> !shop.img1Url.isEmpty() && !shop.img2Url.isEmpty() && !shop.img3Url.isEmpty() && !shop.img4Url.isEmpty());
        // With four photos but neither a licence nor a permit, the form still refuses; one of the
        // two is enough, so only img5 is added.
        refused(shop, "至少上传营业执照或者运输许可证");
        pickImage(shop, shop.findViewById(R.id.img5));
        waitFor(() -> !shop.img5Url.isEmpty());
        click(shop.findViewById(R.id.sure));
        waitFor(shop::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        // Opening the Mine tab reloads the profile, and the test waits for audit state 2 before
        // the join screen reads it.
        MineFragmentTest.openMine();  // the profile now holds a pending shop application
        waitFor(() -> "2".equals(AccountHelper.getShopAuditState()));
        JoinInActivity joinIn = Robolectric.buildActivity(JoinInActivity.class).setup().get();
        assertEquals("认证申请中", text(joinIn, R.id.companyJoin));
    }
}
