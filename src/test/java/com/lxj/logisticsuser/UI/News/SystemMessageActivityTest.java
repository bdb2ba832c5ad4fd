package com.lxj.logisticsuser.UI.News;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.Join.DriverJoinActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J44: system and order notices, opened from the main screen's header. */
public class SystemMessageActivityTest extends AppTest {

    static int rows(android.app.Activity screen) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void noticesOpenTheirDetail() throws Exception {
        logIn("13700000003");
        server.approve("3", "enterprise", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.systemMessage));
        Intent started = shadowOf(main).getNextStartedActivity();
        SystemMessageActivity system = Robolectric.buildActivity(SystemMessageActivity.class, started).setup().get();
        waitFor(() -> rows(system) == 2);

        DriverJoinActivityTest.tapRow(system.findViewById(R.id.recyclerView), 0, R.id.main);
        NewDetailActivity detail = Robolectric.buildActivity(NewDetailActivity.class, shadowOf(system).getNextStartedActivity()).setup().get();
        assertEquals("审核结果", ((TextView) detail.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("企业认证审核未通过", ((TextView) detail.findViewById(R.id.textContext)).getText().toString());

        post("sourceGoods/addSourceGoodsInfo", "type=2&logisticsId=1");  // a waybill's "submitted" notice is an order notice
        click(main.findViewById(R.id.orderMessage));
        OrderMessageActivity order = Robolectric.buildActivity(OrderMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> rows(order) == 1);
        DriverJoinActivityTest.tapRow(order.findViewById(R.id.recyclerView), 0, R.id.main);
        detail = Robolectric.buildActivity(NewDetailActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        assertEquals("运单状态更新", ((TextView) detail.findViewById(R.id.textTitle)).getText().toString());
    }

    /** Posts form, with the signed-in user's token, to the server as the app's screens elsewhere do. */
    public static void post(String path, String form) throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        HttpURLConnection http = (HttpURLConnection) new URL(base + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(("Token=" + AccountHelper.getToken() + "&" + form).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, http.getResponseCode());
    }
}
