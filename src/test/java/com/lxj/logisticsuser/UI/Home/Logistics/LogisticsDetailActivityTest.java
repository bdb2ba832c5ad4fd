/*
 * Exercises the company detail screen under Robolectric against the test server. open(id) starts
 * the screen with the route extras a search row passes, then waits until the company bean, the
 * loading dialog and the recommendation list have all settled. From that page the tests enter each
 * sub-screen (lines, info, map, reviews), toggle collecting, follow the share and more dialogs,
 * and claim and then use the in-store coupon. Company 3 is one that cannot be reviewed or chatted
 * with. The last test holds server's monitor so that its taps land before any data arrives.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import static com.lxj.logisticsuser.UI.Home.Logistics.Views.latestDialog;
import static com.lxj.logisticsuser.UI.Home.Logistics.Views.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Home.Cars.DriverLoactionInfoActivity;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.UI.Mine.Coupon.CouponUseingActivity;
import com.lxj.logisticsuser.bean.CompanyInfoBean;
import com.lxj.logisticsuser.bean.EvaluateItemBean;
import com.lxj.logisticsuser.bean.LogisticsRouteLinerBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** View a logistics company and its sub-screens, and claim its in-store coupon. */
public class LogisticsDetailActivityTest extends AppTest {

    /** The company page as a row of the 上海 → 杭州 search opens it. */
    private static LogisticsDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailActivity.class)
                .putExtra("start", "310100").putExtra("end", "330100").putExtra("sname", "上海").putExtra("ename", "杭州").putExtra("id", id);
        LogisticsDetailActivity detail = Robolectric.buildActivity(LogisticsDetailActivity.class, intent).setup().get();
        // Waiting for the bean alone would let taps land while the loading dialog still shows, or
        // before the recommendation rows exist, and later steps index into those rows.
        waitFor(() -> detail.logisticsShopDetailBean != null && !detail.loadingDialoge.isShowing()
                && ((RecyclerView) detail.findViewById(R.id.recyclerViewTuiJian)).getAdapter().getItemCount() > 0);
        return detail;
    }

    @Test
    public void companyPageShowsDetailLinesAndRecommendationsAndCollects() {
        logIn("13700000003");
        LogisticsDetailActivity detail = open("1");
        assertEquals("顺达物流", text(detail, R.id.name));
        assertEquals("查看3条线路", text(detail, R.id.linerNumber));
        // The summary counts come from the company data: 3 reviews, of which 2 are good.
        assertEquals("3条评论   2条好评", text(detail, R.id.pinglun));
        assertEquals(Arrays.asList("上海市-杭州市"), rows(detail.findViewById(R.id.recyclerView),
                (LogisticsRouteLinerBean l) -> l.getStartCityName() + "-" + l.getEndCityName()));
        assertEquals(Arrays.asList("江浙快运", "广深专线", "通达物流"),
                rows(detail.findViewById(R.id.recyclerViewTuiJian), (CompanyInfoBean c) -> c.getName()));

        click(detail.findViewById(R.id.shoucang));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The collected state carries over into a freshly opened page, so that page's button now
        // uncollects, and the toast changes to 取消收藏成功.
        click(open("1").findViewById(R.id.shoucang));
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        click(((RecyclerView) detail.findViewById(R.id.recyclerViewTuiJian)).getChildAt(0).findViewById(R.id.main));
        // The first recommendation is 江浙快运, and tapping it starts a company page with id 2.
        assertEquals("2", shadowOf(detail).getNextStartedActivity().getStringExtra("id"));
        click(detail.findViewById(R.id.more));
        // The more dialog's home entry leads back to the main screen.
        click(latestDialog().findViewById(R.id.home));
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        click(detail.findViewById(R.id.share));
        click(latestDialog().findViewById(R.id.copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts a share link on the clipboard that ends in the company id. Only the ending is
        // checked, so the host part is not pinned.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("share/company?id=1"));
        click(detail.findViewById(R.id.share));
        // The WeChat share and the chat button only need to run without failing; nothing is
        // asserted about them.
        click(latestDialog().findViewById(R.id.weixin));
        click(detail.findViewById(R.id.imCall));
    }

    @Test
    public void linesInfoMapAndReviewsOpenFromTheCompanyPage() {
        LogisticsDetailActivity detail = open("1");

        click(detail.findViewById(R.id.linerNumber));
        CompanyLinerActivity lines = next(detail, CompanyLinerActivity.class);
        assertEquals("顺达物流", text(lines, R.id.title));
        RecyclerView lineRows = lines.findViewById(R.id.recyclerView);
        waitFor(() -> lineRows.getAdapter().getItemCount() == 3);
        // The list is measured and laid out at 1080×1920 so that its third row exists as a child.
        // Without a layout pass, getChildAt(2) below would return null.
        lineRows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lineRows.layout(0, 0, 1080, 1920);
        click(lineRows.getChildAt(2).findViewById(R.id.main));
        // The third line goes via 南京市, and its dialog names the receiving outlet.
        assertEquals("转·南京市", ((TextView) latestDialog().findViewById(R.id.center)).getText().toString());
        assertEquals("北京收货站", ((TextView) latestDialog().findViewById(R.id.wangdianName)).getText().toString());

        click(detail.findViewById(R.id.info));
        LogisticsDetailInfoActivity info = next(detail, LogisticsDetailInfoActivity.class);
        waitFor(() -> "顺达物流".equals(text(info, R.id.name)));
        assertEquals("3", text(info, R.id.liners));
        click(info.findViewById(R.id.zuoji));
        // The dial intent is read from the application's record of started activities, not from
        // the info activity's record.
        assertEquals("tel:021-50000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());

        click(detail.findViewById(R.id.address));
        DriverLoactionInfoActivity map = next(detail, DriverLoactionInfoActivity.class);
        assertEquals("顺达物流", text(map, R.id.name));
        // A single marker is expected: the company's own location.
        assertEquals(1, ((MapView) map.findViewById(R.id.mapView)).getMap().getMapScreenMarkers().size());

        click(detail.findViewById(R.id.evaluate));
        EvaluateListActivity reviews = next(detail, EvaluateListActivity.class);
        RecyclerView reviewRows = reviews.findViewById(R.id.recyclerView);
        waitFor(() -> "用户点评(3)".equals(text(reviews, R.id.title)) && reviewRows.getAdapter().getItemCount() == 3);
        assertEquals("好评 2", text(reviews, R.id.good));
        // Three reviews with two good gives 2 / 3 = 66.7%, shown rounded as 67%.
        assertEquals("67%", text(reviews, R.id.haopinglv));
        click(reviews.findViewById(R.id.center));
        // The middle filter leaves only the one middling review.
        waitFor(() -> rows(reviewRows, (EvaluateItemBean e) -> e.getContent()).equals(Arrays.asList("晚到了一天。")));
        click(reviews.findViewById(R.id.low));
        // The low filter matches no review, so the empty view appears.
        waitFor(() -> reviews.findViewById(R.id.noDate).getVisibility() == View.VISIBLE);
    }

    @Test
    public void unclaimedCompanyCannotBeReviewedOrChatted() {
        logIn("13700000003");
        LogisticsDetailActivity detail = open("3");
        click(detail.findViewById(R.id.evaluate));
        // Company 3 refuses reviews with a toast, and also refuses online chat below.
        assertEquals("该公司无法评价", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.imCall));
        assertEquals("未开通在线咨询", ShadowToast.getTextOfLatestToast());
        assertEquals("拨打电话", text(detail, R.id.sendGood));
        // Company 3 has no coupon, and its bottom button reads 拨打电话 and dials the company's number
        // through the call dialog.
        assertEquals(View.GONE, detail.findViewById(R.id.haveDaiJinQuan).getVisibility());
        click(detail.findViewById(R.id.sendGood));
        click(latestDialog().findViewById(R.id.callPhone));
        assertEquals("tel:13900000003", shadowOf(detail).getNextStartedActivity().getData().toString());
    }

    @Test
    public void couponIsClaimedOnceThenOffersItsUse() {
        LogisticsDetailActivity loggedOut = open("1");
        waitFor(() -> loggedOut.findViewById(R.id.haveDaiJinQuan).getVisibility() == View.VISIBLE);
        click(loggedOut.findViewById(R.id.lingqu));
        // Logged out, the coupon is still shown, but claiming it opens login.
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        logIn("13700000003");
        LogisticsDetailActivity detail = open("1");
        waitFor(() -> detail.findViewById(R.id.haveDaiJinQuan).getVisibility() == View.VISIBLE);
        assertEquals("满200可用", text(detail, R.id.quanMan));
        assertEquals("领取", text(detail, R.id.lingqu));
        click(detail.findViewById(R.id.lingqu));
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a claim, the same button switches to 去使用 and then opens the coupon-use screen.
        assertEquals("去使用", text(detail, R.id.lingqu));
        click(detail.findViewById(R.id.lingqu));
        next(detail, CouponUseingActivity.class);

        // A freshly opened page still shows 去使用, so the claim is kept after the page is left.
        assertEquals("去使用", text(open("1"), R.id.lingqu));
    }

    /** Taps that need the company wait for it: before it has loaded they crashed the app. */
    @Test
    public void tapsBeforeTheCompanyHasLoaded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailActivity.class).putExtra("id", "1");
        synchronized (server) {  // the server answers only after the taps
            LogisticsDetailActivity detail = Robolectric.buildActivity(LogisticsDetailActivity.class, intent).setup().get();
            // The company is still unloaded during these taps, so neither tap may start a screen;
            // the null check below confirms it.
            click(detail.findViewById(R.id.address));
            click(detail.findViewById(R.id.evaluate));
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
    }
}
