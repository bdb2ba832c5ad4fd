package com.lxj.logisticsuser.UI.Mine.Purse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.BillListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/** The wallet shows the balance and counts, the bills and the red packets. */
public class PurseActivityTest extends AppTest {

    /**
     * Opens 我的 on the main screen (which loads the signed-in user's profile) and taps 钱包, as
     * in a fresh process: without the profile of an earlier test.
     */
    public static PurseActivity openPurse() {
        AccountHelper.setInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tabMine));
        waitFor(() -> AccountHelper.getInfo() != null);
        click(main.findViewById(R.id.purse));
        return (PurseActivity) next(main, PurseActivity.class);
    }

    /** Asserts the app started no activity (system requests aside). */
    public static void nothingStarted(Activity from) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
    }

    /** Row position of the screen's list (R.id.recyclerView), laid out. */
    public static View rowView(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Text of view id in row position of the screen's list. */
    public static String row(Activity a, int position, int id) {
        return ((TextView) rowView(a, position).findViewById(id)).getText().toString();
    }

    /** Types text into the field id of the dialog shown last (the pay-password popups). */
    public static void typeInDialog(String text) {
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.edit_code, text);
    }

    public static ApiService api() {
        return RetrofitClient.getInstance().create(ApiService.class);
    }

    @Test
    public void walletShowsBalanceBillsAndRedPackets() {
        logIn("13700000003");
        PurseActivity purse = openPurse();
        waitFor(() -> text(purse, R.id.money).equals("2000.0"));
        assertEquals("0张", text(purse, R.id.cardNum));
        assertEquals("2个", text(purse, R.id.redNum));
        assertEquals("设置支付密码", text(purse, R.id.password));

        click(purse.findViewById(R.id.redPacket));
        Activity packets = next(purse, RedPacketActivity.class);
        waitFor(() -> ((RecyclerView) packets.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        assertEquals("¥5", row(packets, 0, R.id.amount));

        // Back from the red packets the wallet is read again: a withdrawal made meanwhile shows, and is in the bills.
        api().saveInfoByUser(AccountHelper.getToken(), "1", "1", "150.5", "王建国", "wjg@example.com", "").blockingFirst();
        shadowOf(purse).receiveResult(new Intent(purse, RedPacketActivity.class), Activity.RESULT_CANCELED, null);
        waitFor(() -> text(purse, R.id.money).equals("1849.5"));
        assertEquals("150.5", text(purse, R.id.doing));

        click(purse.findViewById(R.id.tvRight));
        Activity bills = next(purse, BillListActivity.class);
        waitFor(() -> ((RecyclerView) bills.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        assertEquals("-150.5", row(bills, 0, R.id.number));
        assertEquals("申请中", row(bills, 0, R.id.type));
        assertEquals(View.GONE, bills.findViewById(R.id.noDate).getVisibility());
    }
}
