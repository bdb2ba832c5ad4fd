/*
 * Exercises the Find tab's card page inside MainActivity: listing cards, switching to the nearby
 * tab, filtering by city, opening a card's purchase details and paying, and the purchase-record
 * screen. cardsPage and row are static so the search tests can reuse them. Each test starts from a
 * newly built MainActivity and chains screens by building the next activity from the intent the
 * previous one started. Location and city are written to preferences before MainActivity is built,
 * and they decide the nearby order and the city filter.
 */
package com.lxj.logisticsuser.UI.Find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.CardListAdapter;
import com.lxj.logisticsuser.UI.Home.Goods.GoodsFragmentTest;
import com.lxj.logisticsuser.UI.Home.Logistics.LogisticsDetailActivity;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.bean.FreightCardBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxSPTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Browse the freight cards on the Find tab and buy one. */
public class ExpensiveFragmentTest extends AppTest {

    /** The Find tab's card page, opened as a user does. */
    static View cardsPage(MainActivity main) {
        // After the tab click, the page is found by its type among the activity's fragments, and
        // the call fails if none is an ExpensiveFragment.
        click(main.findViewById(R.id.tabFind));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpensiveFragment) return f.getView();
        }
        throw new AssertionError("no card page");
    }

    /** The view id of row pos in list, once the list shows it. */
    public static <V extends View> V row(RecyclerView list, int pos, int id) {
        // Waits until the list has a laid-out child at pos. getChildAt counts attached children,
        // so this matches the adapter position only while the list is unscrolled.
        waitFor(() -> list.getChildCount() > pos);
        return list.getChildAt(pos).findViewById(id);
    }

    private BuyCardDetailActivity openFirstCard(View page) {
        // The page's context is the hosting MainActivity, and its started intents hold the detail
        // screen.
        MainActivity main = (MainActivity) page.getContext();
        click(row(page.findViewById(R.id.cardRecyclerView), 0, R.id.main));
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(BuyCardDetailActivity.class, next).setup().get();
    }

    /** Chooses pay type radio (0 = none) in the open pay dialog and taps pay. */
    private static void pay(int radio) {
        Dialog d = ShadowDialog.getLatestDialog();
        // With 0 no pay type is picked, so tapping pay meets the "请选择支付方式" check.
        if (radio != 0) click(d.findViewById(radio));
        click(d.findViewById(R.id.pay));
    }

    @Test
    public void buyWithBalanceShowsInPurchaseRecords() {
        logIn("13700000003");
        View page = cardsPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The rexiao list reaching two items signals that the page has loaded; the card opened is
        // row 0 of the card list.
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.rexiaoRecyclerView)).getAdapter().getItemCount() == 2);
        BuyCardDetailActivity detail = openFirstCard(page);
        FreightCardBean info = detail.info;
        assertEquals(info.getShopModel().getName(), ((TextView) detail.findViewById(R.id.name)).getText().toString());

        click(detail.findViewById(R.id.pay));
        pay(0);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // tab1 pays from the balance and answers "购买成功".
        pay(R.id.tab1);
        waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));

        click(page.findViewById(R.id.buyList));
        Intent records = shadowOf((MainActivity) page.getContext()).getNextStartedActivity();
        ByCardMarkActivity mark = Robolectric.buildActivity(ByCardMarkActivity.class, records).setup().get();
        RecyclerView list = mark.findViewById(R.id.recyclerView);
        // One purchase yields exactly one record, and the empty view stays hidden.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, mark.findViewById(R.id.noDate).getVisibility());
    }

    private static String firstCard(RecyclerView list, int count) {
        waitFor(() -> list.getAdapter().getItemCount() == count);
        // Once the adapter holds exactly count items, returns the first card's id so that orders
        // can be compared by id.
        return ((CardListAdapter) list.getAdapter()).getData().get(0).getId();
    }

    @Test
    public void nearbyTabPutsTheNearestShopFirstAndTheCityFilters() {
        // Stored before MainActivity is built so that the page reads them when it loads.
        RxSPTool.putString(RuntimeEnvironment.getApplication(), Contants.USER_LATITUDE, "30.27");
        RxSPTool.putString(RuntimeEnvironment.getApplication(), Contants.USER_LONGITUDE, "120.15");
        View page = cardsPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = page.findViewById(R.id.cardRecyclerView);
        // The default order puts card "3" first of the three.
        assertEquals("3", firstCard(list, 3));
        click(page.findViewById(R.id.tab2));
        // The nearby tab reorders the same three cards so that card "2" comes first.
        waitFor(() -> "2".equals(firstCard(list, 3)));
        // The banner's first child holds its pages, and after the switch there is a single page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> pager.getChildCount() == 1);
        click(pager.getChildAt(0));
        Intent shop = shadowOf((MainActivity) page.getContext()).getNextStartedActivity();
        assertEquals(LogisticsDetailActivity.class.getName(), shop.getComponent().getClassName());
        // Tapping the banner page opens LogisticsDetailActivity for shop id "2".
        assertEquals("2", shop.getStringExtra("id"));
        click(page.findViewById(R.id.showDialoge));
        Dialog info = ShadowDialog.getLatestDialog();
        // The info dialog closes on its confirm button.
        click(info.findViewById(R.id.sure));
        assertFalse(info.isShowing());

        // The city is added on top of the stored location and is read by the MainActivity built
        // next.
        RxSPTool.putString(RuntimeEnvironment.getApplication(), Contants.USER_CITY, "广州市");
        View guangzhou = cardsPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("3", firstCard(guangzhou.findViewById(R.id.cardRecyclerView), 1));
        // Under the city filter, only card "3" is listed and the hot-selling section is hidden.
        waitFor(() -> guangzhou.findViewById(R.id.rexiaoView).getVisibility() == View.GONE);
    }

    @Test
    public void payNeedsLoginAndAlipayLeavesCardUnbought() {
        View page = cardsPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        BuyCardDetailActivity detail = openFirstCard(page);
        click(detail.findViewById(R.id.pay));
        // While logged out, pay opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        logIn("13700000003");
        click(detail.findViewById(R.id.pay));
        pay(R.id.tab3);
        // Alipay through tab3 answers cancelled and WeChat through tab2 cannot open. Neither buys
        // the card, as the empty record list below confirms.
        waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        pay(R.id.tab2);
        waitFor(() -> "无法打开微信支付".equals(ShadowToast.getTextOfLatestToast()));

        // Built with no intent, it lists the logged-in user's purchases, of which there are none.
        ByCardMarkActivity mark = Robolectric.buildActivity(ByCardMarkActivity.class).setup().get();
        waitFor(() -> mark.findViewById(R.id.noDate).getVisibility() == View.VISIBLE);
        assertTrue(((RecyclerView) mark.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void aCityPickedAfterPagingListsFromItsFirstPage() {
        View page = cardsPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = page.findViewById(R.id.cardRecyclerView);
        // Waits for the first page of three cards.
        firstCard(list, 3);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();  // page 2: nothing more
        // Paging has now moved past page 1. The test passes only if picking a city requests page 1
        // again, whose only card is "2".
        click(page.findViewById(R.id.selectCity));
        // The city dialog's first group holds an inner rvCity list, and row 3 of that list is
        // tapped.
        RecyclerView cities = GoodsFragmentTest.row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0).findViewById(R.id.rvCity);
        click(GoodsFragmentTest.row(cities, 3));  // 杭州
        waitFor(() -> "2".equals(firstCard(list, 1)));
    }
}
