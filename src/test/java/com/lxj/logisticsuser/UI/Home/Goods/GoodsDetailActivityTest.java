/*
 * Drives the goods-posting detail screen under Robolectric against the test server that AppTest
 * supplies. Each test logs in as a phone number, or stays logged out, then builds the screen with
 * a posting id and waits for the price text as the sign that the detail has been bound. The tests
 * cover reporting with a chosen reason, the login redirect, and the hidden contact buttons on a
 * user's own posting. They also cover dialling the publisher with the call record that follows,
 * and taps made before the detail arrives.
 */
package com.lxj.logisticsuser.UI.Home.Goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Report a goods posting from its detail screen, and call its publisher. */
public class GoodsDetailActivityTest extends AppTest {

    /** The detail of posting id as the goods hall opens it. */
    private GoodsDetailActivity open(String id) {
        // The id extra selects which posting the server answers; the distance extra is passed the
        // way the goods hall passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra(Contants.BUNDLE_ID, id).putExtra("distance", "12.3");
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        TextView price = activity.findViewById(R.id.price);
        // A non-empty price marks that the detail answer has been applied. Returning sooner would
        // let callers tap controls that have no data behind them yet, which is the case the last
        // test sets up on purpose.
        waitFor(() -> price.getText().length() > 0);
        return activity;
    }

    @Test
    public void reportSendsTheChosenReason() {
        logIn("13700000001");
        GoodsDetailActivity activity = open("1");
        click(activity.findViewById(R.id.tvRight));
        // The report menu is whatever dialog was shown last, after the tap on the title bar's
        // right control.
        Dialog menu = ShadowDialog.getLatestDialog();
        TextView reason = menu.findViewById(R.id.reason2);
        assertEquals("电话打不通", reason.getText().toString());
        click(reason);
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful report also dismisses the menu.
        assertEquals(false, menu.isShowing());
    }

    @Test
    public void reportNeedsLoginAndOwnPostingHasNoContactButtons() {
        GoodsDetailActivity activity = open("2");
        // Posting 2 shows 商议 in place of a numeric price.
        assertEquals("商议", ((TextView) activity.findViewById(R.id.price)).getText().toString());
        click(activity.findViewById(R.id.tvRight));
        // While logged out, tapping report starts LoginActivity instead of opening the menu.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        logIn("13700000003");
        // Logged in as 13700000003, posting 2 hides its contact bar, which shows that this account
        // published posting 2.
        assertEquals(View.GONE, open("2").findViewById(R.id.buttonView).getVisibility());
    }

    @Test
    public void callingThePublisherDialsAndIsRecorded() {
        logIn("13700000002");
        GoodsDetailActivity activity = open("1");
        click(activity.findViewById(R.id.callPhone));
        // The first tap opens a confirmation dialog, and its own callPhone view does the dialling.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.callPhone));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:13700000003", dial.getDataString());
        // The first element of the publisher's session is used as the token for the call-record
        // query.
        String publisher = server.session("13700000003")[0];
        // The call is recorded asynchronously, so the page is polled until it holds exactly one
        // entry.
        waitFor(() -> RetrofitClient.getInstance().create(ApiService.class).getSourceGoodsCallPage(publisher, "10", "1", "1")
                .blockingFirst().getData().size() == 1);
    }

    @Test
    public void tapsBeforeTheDetailArrivesDoNothing() {
        logIn("13700000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra(Contants.BUNDLE_ID, "1");
        GoodsDetailActivity activity;
        synchronized (server) {  // the detail is not answered until the taps are done
            activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
            for (int id : new int[]{R.id.ivRight, R.id.userInfo, R.id.loodLoaction, R.id.talk}) click(activity.findViewById(id));
        }
        // A null here means none of the four taps started an activity while the detail was still
        // missing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Once the lock is released the detail still arrives, so the ignored taps left the screen
        // able to load.
        waitFor(() -> ((TextView) activity.findViewById(R.id.price)).getText().length() > 0);
    }
}
