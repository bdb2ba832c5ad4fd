/*
 * Checks one coupon from drawing it to its history. The test draws coupon 1 through the API and
 * opens the coupon list the way the Mine tab does. It follows the first row to the coupon's QR
 * screen, then marks the coupon used on the test server and opens the history screen. The list
 * activity stays alive throughout, so the history screen is started from the same instance that
 * showed the QR screen.
 */
package com.lxj.logisticsuser.UI.Mine.Coupon;

import static com.lxj.logisticsuser.UI.Find.ExpensiveFragmentTest.row;
import static com.lxj.logisticsuser.UI.Mine.FreightCard.FreightCardActivityTest.fromMine;
import static com.lxj.logisticsuser.UI.Mine.FreightCard.FreightCardActivityTest.qrText;
import static org.junit.Assert.assertEquals;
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
import com.lxj.logisticsuser.UI.Mine.FreightCard.FreightCodeActivity;
import com.lxj.logisticsuser.bean.CouponBean;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My coupons, a coupon's QR code, and the used/expired history. */
public class CouponUseingActivityTest extends AppTest {

    @Test
    public void drawnCouponShowsItsCodeAndOnceUsedMovesToHistory() {
        logIn("13700000003");
        // Draws coupon 1 directly and requires response code 0, so the list built next has a row
        // to show.
        assertEquals(0, RetrofitClient.getInstance().create(ApiService.class)
                .getDiscountInfo(AccountHelper.getToken(), "1").blockingFirst().getCode());

        CouponUseingActivity coupons = Robolectric.buildActivity(CouponUseingActivity.class, fromMine(R.id.coupon)).setup().get();
        TextView des = row(coupons.findViewById(R.id.recyclerView), 0, R.id.des);
        assertEquals("满200减20", des.getText().toString());
        click(row(coupons.findViewById(R.id.recyclerView), 0, R.id.typeShow));
        Intent next = shadowOf(coupons).getNextStartedActivity();
        FreightCodeActivity code = Robolectric.buildActivity(FreightCodeActivity.class, next).setup().get();
        // The QR screen receives the coupon as a serializable extra, and its id is read back from
        // that intent to build the expected payload.
        CouponBean coupon = (CouponBean) next.getSerializableExtra("coupon");
        assertEquals("顺达物流", ((TextView) code.findViewById(R.id.name)).getText().toString());
        assertEquals("logistics,2," + coupon.getId() + ",1," + AccountHelper.getId(), qrText(code.findViewById(R.id.code)));

        // The coupon is marked used only after the QR check, so the list above still held it as
        // unused.
        server.useCoupon(coupon.getId());
        click(coupons.findViewById(R.id.lookHistory));
        CouponHistoryActivity history = Robolectric.buildActivity(CouponHistoryActivity.class, shadowOf(coupons).getNextStartedActivity()).setup().get();
        RecyclerView used = history.findViewById(R.id.recyclerView);
        assertEquals("顺达物流", ((TextView) row(used, 0, R.id.name)).getText().toString());
        click(history.findViewById(R.id.tab2));
        // The second tab loads asynchronously, so the empty view becoming visible is the signal;
        // the same adapter then holds no rows.
        waitFor(() -> history.findViewById(R.id.noDate).getVisibility() == View.VISIBLE);
        assertEquals(0, used.getAdapter().getItemCount());
    }
}
