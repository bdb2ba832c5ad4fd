/*
 * Covers the waybill search screen. An empty query only toasts, a query with no match shows the
 * empty view, and a match on the end address lists the waybill, whose action button reacts
 * according to its schedule. The second test checks that when a screen the list started for a
 * result returns RESULT_OK, the list asks the server again and shows the changed schedule.
 */
package com.lxj.logisticsuser.UI.Bills;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.BillAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Search my waybills. */
public class SearchBillActivityTest extends WaybillTest {

    @Test
    public void findsWaybillsByKeyword() {
        logIn(SHIPPER);
        // This waybill is cancelled at schedule 10. Its end address, the one publish gives every
        // waybill, is what the keyword later matches.
        String cancelled = waybillAt(10);
        SearchBillActivity activity = Robolectric.buildActivity(SearchBillActivity.class).setup().get();
        click(activity.findViewById(R.id.search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ((EditText) activity.findViewById(R.id.searchName)).setText("无此地址");
        click(activity.findViewById(R.id.search));
        // When nothing matches, the noDate view is shown instead of rows.
        waitFor(() -> activity.findViewById(R.id.noDate).getVisibility() == android.view.View.VISIBLE);

        ((EditText) activity.findViewById(R.id.searchName)).setText("文三路");
        click(activity.findViewById(R.id.search));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        // For a waybill at schedule 10, the action button toasts "再来一单吧".
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.doing));
        assertEquals(cancelled, ((com.lxj.logisticsuser.UI.Adapter.BillAdapter) list.getAdapter()).getData().get(0).getId());
        assertEquals("再来一单吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListReloadsWhenAScreenItOpenedReturns() {
        logIn(SHIPPER);
        // The waybill is only published, so it stays at schedule 1, where the action button opens
        // the cancel screen.
        String id = waybillAt(1);
        SearchBillActivity activity = Robolectric.buildActivity(SearchBillActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ((EditText) activity.findViewById(R.id.searchName)).setText("文三路");
        click(activity.findViewById(R.id.search));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.doing));  // schedule 1: cancel
        Intent cancel = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The cancel is posted to the server directly with the cancel fields. RESULT_OK is then
        // delivered without building the cancel screen at all.
        post("sourceGoods/changeSourceGoodsById", "Token", server.session(SHIPPER)[0], "id", id, "schedule", "10", "cancelRemark", "天气原因");
        shadowOf(activity).receiveResult(cancel, Activity.RESULT_OK, null);
        // This passes only if the returned result triggers a reload, because the cached row would
        // still show schedule 1.
        waitFor(() -> ((BillAdapter) list.getAdapter()).getData().get(0).getSchedule() == 10);
    }
}
