/*
 * Robolectric tests that drive the shipper's own goods postings screen against the stub backend,
 * using AppTest's logIn, waitFor and click. The first test adds one posting through the API as a
 * second account, then as the viewing account pins a row, opens a posting's caller list, and
 * deletes rows until the empty state shows. The second opens the history variant with nothing in
 * it and follows its publish button. Views and the adapter are read straight from the activity's
 * fields.
 */
package com.lxj.logisticsuser.UI.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.SendGoodsDetailActivity;
import com.lxj.logisticsuser.UI.Home.Logistics.SendGoodsActivity;
import com.lxj.logisticsuser.bean.GoodBillDetailBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My goods postings: pin, open with who called, delete. */
public class SendGoodesIngActivityTest extends AppTest {

    /** Opens the list as Mine's 发货中 (type "1") and 历史货源 (type "2") entries do. */
    private static SendGoodesIngActivity open(String type) {
        // The "type" extra selects the variant: "1" is expected to show the title 发货中 and "2" the
        // title 历史货源.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendGoodesIngActivity.class).putExtra("type", type);
        // setup() runs create, start and resume, so the views and the first load have begun before
        // the activity is returned.
        return Robolectric.buildActivity(SendGoodesIngActivity.class, intent).setup().get();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, so
     * callers pass only rows already laid out on screen.
     */
    private static View row(SendGoodesIngActivity list, int position, int id) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void pinOpenAndDeleteAPosting() {
        logIn("13700000001");
        ApiService api = RetrofitClient.getInstance().create(ApiService.class);
        // blockingFirst waits for the server's reply, so the extra posting exists before the list
        // is opened.
        api.addSourceGoodsCall(AccountHelper.getToken(), "2", AccountHelper.getId()).blockingFirst();
        logIn("13700000003");
        SendGoodesIngActivity list = open("1");
        assertEquals("发货中", list.title.getText().toString());
        // The list is expected to hold three rows, with the posting whose id is "3" on top.
        waitFor(() -> list.sendGoodsListAdapter.getData().size() == 3);
        assertEquals("3", list.sendGoodsListAdapter.getData().get(0).getId());

        // Pinning the second row should move the posting with id "2" to the top once the success
        // toast appears.
        click(row(list, 1, R.id.ref));
        waitFor(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "2".equals(list.sendGoodsListAdapter.getData().get(0).getId()));

        // Robolectric only records the started intent, so the detail screen is built from that
        // intent by hand.
        click(row(list, 0, R.id.main));
        Intent opened = shadowOf(list).getNextStartedActivity();
        SendGoodsDetailActivity detail = Robolectric.buildActivity(SendGoodsDetailActivity.class, opened).setup().get();
        RecyclerView callers = detail.findViewById(R.id.recyclerView);
        // One caller row is expected for this posting.
        waitFor(() -> callers.getChildCount() == 1);
        assertEquals("张师傅", ((TextView) callers.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("电子产品 | 3吨 | 15方", ((TextView) detail.findViewById(R.id.goodInfo)).getText().toString());
        click(callers.getChildAt(0).findViewById(R.id.main));
        // Tapping a caller starts a screen that receives the caller's id, "101", as its "id"
        // extra.
        assertEquals("101", shadowOf(detail).getNextStartedActivity().getStringExtra("id"));

        // Row 0 is the pinned posting "2", so this deletes it.
        click(row(list, 0, R.id.del));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.sendGoodsListAdapter.getData().size());
        // The remaining postings are read back from the server, so the check does not rely only on
        // the adapter.
        List<GoodBillDetailBean> left = api.getSourceGoodsPageByUserId(AccountHelper.getToken(), "10", "1", AccountHelper.getId(), "1")
                .blockingFirst().getData();
        assertEquals(2, left.size());
        for (GoodBillDetailBean g : left) assertTrue(!g.getId().equals("2"));

        // deleting the last ones leaves the empty notice and the publish button, not a blank list
        for (int n = 1; n >= 0; n--) {
            click(row(list, 0, R.id.del));
            // The lambda needs an effectively final copy of the loop counter.
            int size = n;
            waitFor(() -> list.sendGoodsListAdapter.getData().size() == size);
        }
        assertEquals(View.VISIBLE, list.noDate.getVisibility());
        assertEquals(View.VISIBLE, list.doGo.getVisibility());
    }

    @Test
    public void emptyHistoryOffersToPublish() {
        logIn("13700000003");
        // This account has no history, so the empty notice is expected.
        SendGoodesIngActivity list = open("2");
        assertEquals("历史货源", list.title.getText().toString());
        waitFor(() -> list.noDate.getVisibility() == View.VISIBLE);
        click(list.doGo);
        // The publish button starts the goods publishing screen.
        assertEquals(SendGoodsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
