/*
 * Tests the system and order notice lists opened from the main screen's header, and paging in the
 * system list. server.approve with a false result records a failed enterprise review, which the
 * list shows as a notice next to one sent to everyone. The second test stops the stub server
 * during page 2, starts a new one on the base URL's port, rebuilds its data, and expects the same
 * page to load when retried.
 */
package com.lxj.logisticsuser.UI.News;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.Screens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** System and order notices, opened from the main screen's header. */
public class SystemMessageActivityTest extends Screens {

    @Test
    public void noticesOpenTheirDetail() throws Exception {
        logIn("13700000003");
        // One failed enterprise review yields the first notice.
        server.approve("103", "enterprise", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.systemMessage));
        SystemMessageActivity system = Robolectric.buildActivity(SystemMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> rows(system) == 2);  // the notice to me and the one to everyone
        click(row(system.findViewById(R.id.recyclerView), 0, R.id.main));
        NewDetailActivity detail = Robolectric.buildActivity(NewDetailActivity.class, shadowOf(system).getNextStartedActivity()).setup().get();
        assertEquals("审核结果", text(detail, R.id.textTitle));
        // The detail shows the notice's title and text as sent.
        assertEquals("企业认证审核未通过", text(detail, R.id.textContext));

        post("sourceGoods/addSourceGoodsInfo", "type=2&logisticsId=1");  // a waybill's "submitted" notice is an order notice
        click(main.findViewById(R.id.orderMessage));
        OrderMessageActivity order = Robolectric.buildActivity(OrderMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The single new waybill gives exactly one order notice.
        waitFor(() -> rows(order) == 1);
        click(row(order.findViewById(R.id.recyclerView), 0, R.id.main));
        detail = Robolectric.buildActivity(NewDetailActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        assertEquals("运单状态更新", text(detail, R.id.textTitle));
    }

    @Test
    public void aFailedLoadMoreCanBeRetriedForTheSamePage() {
        logIn("13700000003");
        // Eleven review notices plus the broadcast make 12, so page 1 holds 10 and page 2 holds 2.
        for (int i = 0; i < 11; i++) {
            server.approve("103", "enterprise", false);
        }
        SystemMessageActivity system = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        waitFor(() -> rows(system) == 10);
        SmartRefreshLayout refresh = system.findViewById(R.id.refreshLayout);

        server.stop();  // the network drops while page 2 loads
        refresh.autoLoadMore();
        waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // The new server reuses the port from the app's base_url. It starts with no data, so the
        // login and notices are set up again.
        server = new StubServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        server.start();
        logIn("13700000003");
        for (int i = 0; i < 11; i++) {
            server.approve("103", "enterprise", false);
        }
        // autoLoadMore returning true shows that load-more is still enabled after the failed
        // attempt.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> rows(system) == 12);  // page 2: the last notice to me and the one to everyone
    }
}
