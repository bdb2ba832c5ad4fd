/*
 * Opens the main screen on its Mine tab and checks its login gate: while logged out, each of three
 * buttons starts LoginActivity. After a login and a bus event with code 1101, the tab fills in the
 * user's name, split plate number, counts and certification type, and the buttons then lead to
 * their own screens or a notice.
 */
package com.lxj.logisticsuser;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lxj.logisticsuser.UI.Mine.Screens;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab's summary, its login gate and its reload on login. */
public class MineFragmentTest extends Screens {

    /** The main screen on its Mine tab. */
    public static MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // click idles the main looper, so the tab switch has taken effect when openMine returns.
        click(main.findViewById(R.id.tabMine));
        return main;
    }

    @Test
    public void loggedOutButtonsOpenLoginThenLoginFillsSummary() throws Exception {
        // Logging out first makes the gate apply whatever login an earlier test left in shared
        // preferences.
        Tools.LoginOut();
        MainActivity main = openMine();
        for (int id : new int[]{R.id.ruzhu, R.id.licheng, R.id.setting}) {
            click(main.findViewById(id));
            assertEquals("LoginActivity:null", started(main));
        }

        logIn("13700000001");
        // Storing the session alone does not refresh the tab; the event triggers the reload, which
        // is then polled for.
        Tools.setBus(new Event(1101));
        waitFor(() -> text(main, R.id.name).equals("张师傅"));
        assertEquals("沪", text(main, R.id.platNum1));
        assertEquals("A12345", text(main, R.id.platNum2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.myCarInfo).getVisibility());
        assertEquals("发货 0 | 成交 0", text(main, R.id.sendGood));
        assertEquals("企业认证", text(main, R.id.shimingType));

        click(main.findViewById(R.id.licheng));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.ruzhu));
        assertEquals("JoinInActivity:null", started(main));
    }
}
