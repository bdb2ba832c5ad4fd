package com.lxj.logisticsuser.UI.News;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J44: system and order notices, opened from the main screen's header. */
public class SystemMessageActivityTest extends Screens {

    @Test
    public void noticesOpenTheirDetail() throws Exception {
        logIn("13700000003");
        server.approve("103", "enterprise", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.systemMessage));
        SystemMessageActivity system = Robolectric.buildActivity(SystemMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> rows(system) == 2);  // the notice to me and the one to everyone
        click(row(system.findViewById(R.id.recyclerView), 0, R.id.main));
        NewDetailActivity detail = Robolectric.buildActivity(NewDetailActivity.class, shadowOf(system).getNextStartedActivity()).setup().get();
        assertEquals("审核结果", text(detail, R.id.textTitle));
        assertEquals("企业认证审核未通过", text(detail, R.id.textContext));

        post("sourceGoods/addSourceGoodsInfo", "type=2&logisticsId=1");  // a waybill's "submitted" notice is an order notice
        click(main.findViewById(R.id.orderMessage));
        OrderMessageActivity order = Robolectric.buildActivity(OrderMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> rows(order) == 1);
        click(row(order.findViewById(R.id.recyclerView), 0, R.id.main));
        detail = Robolectric.buildActivity(NewDetailActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        assertEquals("运单状态更新", text(detail, R.id.textTitle));
    }
}
