/*
 * Tests AppointActivity, the form that sends goods to one chosen logistics company, and the
 * sub-screens it opens. through runs one sub-screen round trip: it taps a field, builds the
 * activity that tap started, lets a lambda work in it, then feeds that activity's result code and
 * intent back into the form. saveAddress stores a commonly used address through the API so the
 * address picker has rows to choose from. The tests fill in every field and check the bill the
 * server stores, check each validation toast in order, and cover a cleared piece count, a company
 * row, and reopening with a company preset.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import static com.lxj.logisticsuser.UI.Home.Logistics.SendGoodsActivityTest.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.BillInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Send goods to an appointed logistics company. */
public class AppointActivityTest extends AppTest {

    /** Opens the screen form starts with a tap on field, lets act work in it, and hands its result back. */
    private static <T extends Activity> T through(Activity form, int field, Class<T> screen, java.util.function.Consumer<T> act) {
        click(form.findViewById(field));
        // getNextStartedActivity consumes the started intent, so the tap must start exactly one
        // activity, or the wrong intent or null is taken.
        Intent opened = shadowOf(form).getNextStartedActivity();
        T next = Robolectric.buildActivity(screen, opened).setup().get();
        act.accept(next);
        // The sub-screen's recorded result is delivered even when it did not finish, as in the
        // validation test where a save is first refused.
        shadowOf(form).receiveResult(opened, shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
        return next;
    }

    private static void firstRow(RecyclerView rows) {
        // Rows fill asynchronously; the first row's main view is what accepts the tap.
        waitFor(() -> rows.getChildCount() > 0);
        click(rows.getChildAt(0).findViewById(R.id.main));
    }

    private static void saveAddress(String name, String address) {
        // blockingFirst waits for the answer, so the address exists before any list opened
        // afterwards loads.
        api().addUsualAddressInfo(AccountHelper.getToken(), "31.2304", "121.4737", address, name, "13800000008",
                "310100", "310000", "310101", "0").blockingFirst();
    }

    @Test
    public void sendToTheChosenCompany() {
        logIn("13700000003");
        saveAddress("李四", "南京东路1号");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.search_liner));
        // The dialog's zhiding entry is the one that starts AppointActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.zhiding));
        AppointActivity form = Robolectric.buildActivity(AppointActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        through(form, R.id.start, CommonlyUseAddressActivity.class, a -> firstRow(a.findViewById(R.id.recyclerView)));
        saveAddress("赵六", "延安西路2号");
        // A second address is saved before the end is picked. The end then shows 赵六, so the list
        // puts the later address first.
        through(form, R.id.end, CommonlyUseAddressActivity.class, a -> firstRow(a.findViewById(R.id.recyclerView)));
        assertEquals("赵六  13800000008", ((TextView) form.findViewById(R.id.endnameandphone)).getText().toString());
        through(form, R.id.seletWl, SelectLogisticsActivity.class, a -> {
            ((EditText) a.findViewById(R.id.editName)).setText("江浙");
            click(a.findViewById(R.id.select));
            // The wait holds until the 江浙 search has answered with exactly one company, and only
            // then is its row tapped.
            waitFor(() -> a.selectLogisticsResultAdapter.getData().size() == 1);
            firstRow(a.findViewById(R.id.recyclerView));
        });
        assertEquals("江浙快运", ((TextView) form.findViewById(R.id.companyname)).getText().toString());
        through(form, R.id.goodInfo, AddGoodesInfoActicity.class, a -> {
            ((EditText) a.findViewById(R.id.zhongliang)).setText("2");
            ((EditText) a.findViewById(R.id.tiji)).setText("3");
            click(a.findViewById(R.id.add));
            // Each add tap raises the piece count by one, starting from zero, so two taps give the
            // 2件 shown below.
            click(a.findViewById(R.id.add));
            click((View) withText(a.findViewById(R.id.recyclerView), "家电").getParent());
            click(a.findViewById(R.id.save));
        });
        // The summary is weight in 吨, two spaces, volume in m³, a line break, then the goods name
        // and piece count.
        assertEquals("2吨  3m³\n家电 2件", ((TextView) form.findViewById(R.id.goodInfo)).getText().toString());
        through(form, R.id.increment, IncrementServiceActivity.class, a -> {
            ((EditText) a.findViewById(R.id.jiazhi)).setText("5000");
            click(a.findViewById(R.id.type1));
            click(a.findViewById(R.id.save));
        });
        click(form.findViewById(R.id.payWay));
        // Choosing type2 in the pay dialog shows 发货人付 on the form, and the stored bill carries
        // payType 6.
        click(form.payWayAppointDialoge.findViewById(R.id.type2));
        click(form.payWayAppointDialoge.findViewById(R.id.sure));
        assertEquals("发货人付", ((TextView) form.findViewById(R.id.payWay)).getText().toString());
        click(form.findViewById(R.id.save));
        // The form finishes only after the send succeeds.
        waitFor(form::isFinishing);
        assertEquals("发送成功，等待物流公司确认", ShadowToast.getTextOfLatestToast());

        // The sender's newest bill is taken to be the one just sent.
        BillInfoBean bill = api().getMSourceGoodsPage(AccountHelper.getToken(), "10", "1", "1", "1").blockingFirst().getData().get(0);
        // 江浙快运 is stored as logistics id 2, with schedule 1.
        assertEquals("2 1 江浙快运 6", bill.getLogisticsId() + " " + bill.getSchedule() + " " + bill.getLogisticsName() + " " + bill.getPayType());
        // The start takes 李四's name, and the end takes 赵六's name and address.
        assertEquals("李四 赵六 延安西路2号", bill.getStartName() + " " + bill.getEndName() + " " + bill.getEndAddress());
    }

    /**
     * Each save shows only the first failing check, so one call checks one step.
     */
    private static void expect(AppointActivity form, String toast) {
        click(form.findViewById(R.id.save));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formsCheckTheirFieldsInOrder() {
        logIn("13700000003");
        AppointActivity form = Robolectric.buildActivity(AppointActivity.class).setup().get();
        // The checks run in order: start, end, company, goods, extra services, payment. Filling a
        // field moves the toast on to the next one.
        expect(form, "请选择装货人信息");
        saveAddress("李四", "南京东路1号");
        through(form, R.id.start, CommonlyUseAddressActivity.class, a -> firstRow(a.findViewById(R.id.recyclerView)));
        expect(form, "请选择卸货人信息");
        through(form, R.id.end, CommonlyUseAddressActivity.class, a -> firstRow(a.findViewById(R.id.recyclerView)));
        expect(form, "请选择承运物流");
        // With no keyword typed, the first company row in the list is chosen.
        through(form, R.id.seletWl, SelectLogisticsActivity.class, a -> firstRow(a.findViewById(R.id.recyclerView)));
        expect(form, "请输入货物重量");

        through(form, R.id.goodInfo, AddGoodesInfoActicity.class, a -> {
            // toasts[i] is what save shows before fills[i] runs. The fourth and fifth messages are
            // the same because picking 其他 still needs a typed name in goodeName.
            String[] toasts = {"请输入货物重量", "请输入货物体积", "请输入货物剑术", "请提交货物名称", "请提交货物名称"};
            Runnable[] fills = {
                () -> ((EditText) a.findViewById(R.id.zhongliang)).setText("1"),
                () -> ((EditText) a.findViewById(R.id.tiji)).setText("1"),
                () -> click(a.findViewById(R.id.add)),
                () -> click((View) withText(a.findViewById(R.id.recyclerView), "其他").getParent()),
                () -> ((EditText) a.findViewById(R.id.goodeName)).setText("茶叶")};
            for (int i = 0; i < toasts.length; i++) {
                click(a.findViewById(R.id.save));
                assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
                fills[i].run();
            }
            // With all five fills done, this save passes and hands the goods back to the form.
            click(a.findViewById(R.id.save));
        });
        // The values 1 and 1, a single add tap giving 1件, and the typed name 茶叶 in place of 其他.
        assertEquals("1吨  1m³\n茶叶 1件", ((TextView) form.findViewById(R.id.goodInfo)).getText().toString());
        expect(form, "请选择是否需要回单");
        through(form, R.id.increment, IncrementServiceActivity.class, a -> {
            click(a.findViewById(R.id.save));
            // The sub-screen's own message differs in wording from the form's 请选择是否需要回单.
            assertEquals("请选择是否要回单", ShadowToast.getTextOfLatestToast());
            click(a.findViewById(R.id.type2));
            click(a.findViewById(R.id.save));
        });
        // type2 shows 不需回单 followed by an empty second line.
        assertEquals("不需回单\n", ((TextView) form.findViewById(R.id.increment)).getText().toString());
        expect(form, "请选择支付方式");
        click(form.findViewById(R.id.payWay));
        // Clearing the toasts makes the next assertion see only what the dialog itself shows.
        ShadowToast.reset();
        click(form.payWayAppointDialoge.findViewById(R.id.sure));
        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
    }

    /** A cleared piece count is refused like 0: handed back, it broke the form's next opening. */
    @Test
    public void clearedCountIsRefused() {
        // The extras preset the form as if it were reopened with goods entered before.
        Intent goods = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddGoodesInfoActicity.class)
                .putExtra("weight", "2").putExtra("volume", "3").putExtra("number", "2").putExtra("description", "家电");
        AddGoodesInfoActicity form = Robolectric.buildActivity(AddGoodesInfoActicity.class, goods).setup().get();
        type(form, R.id.number, "");
        click(form.findViewById(R.id.save));
        assertEquals("请输入货物剑术", ShadowToast.getTextOfLatestToast());
        // An empty count is refused with the same toast as a missing count, and the form stays
        // open.
        assertFalse(form.isFinishing());
    }

    /** Opened without "from", the list opens the page of the company tapped. */
    @Test
    public void aRowOpensItsCompanyPage() {
        logIn("13700000003");
        // Built with no extras, so no "from" value reaches the list.
        SelectLogisticsActivity list = Robolectric.buildActivity(SelectLogisticsActivity.class).setup().get();
        firstRow(list.findViewById(R.id.recyclerView));
        LogisticsDetailActivity page = next(list, LogisticsDetailActivity.class);
        // The company's page loads its detail asynchronously.
        waitFor(() -> page.logisticsShopDetailBean != null);
        // The page's name matches the first row's company name.
        assertEquals(list.selectLogisticsResultAdapter.getData().get(0).getName(), text(page, R.id.name));
    }

    /** "再来一单" and a company's "直接发货" open the form with that company chosen. */
    @Test
    public void againKeepsTheCompany() {
        logIn("13700000003");
        saveAddress("李四", "南京东路1号");
        // These are the extras that "再来一单" passes: company id, head, name and ship.
        Intent again = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AppointActivity.class)
                .putExtra("id", "2").putExtra("head", "").putExtra("name", "江浙快运").putExtra("ship", "钱经理");
        AppointActivity form = Robolectric.buildActivity(AppointActivity.class, again).setup().get();
        // A company passed in the intent makes the companyinfo block visible.
        assertEquals(View.VISIBLE, form.companyinfo.getVisibility());
        through(form, R.id.start, CommonlyUseAddressActivity.class, a -> firstRow(a.findViewById(R.id.recyclerView)));
        through(form, R.id.end, CommonlyUseAddressActivity.class, a -> firstRow(a.findViewById(R.id.recyclerView)));
        // With the company already set, the first failing check after the two addresses is goods
        // weight, so 请选择承运物流 never shows.
        expect(form, "请输入货物重量");
    }
}
