/*
 * Opens settings from the Mine tab, then launches each entry's screen from the intent it started.
 * It checks their order and the app market link, then logs out and checks that the main screen
 * reflects the ended session. text and started come from Screens.
 */
package com.lxj.logisticsuser.UI.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.MineFragmentTest;
import com.lxj.logisticsuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The settings entries, and logging out from them. */
public class SettingActivityTest extends Screens {

    @Test
    public void entriesOpenAndLogoutEndsTheSession() throws Exception {
        logIn("13700000003");
        MainActivity main = MineFragmentTest.openMine();
        waitFor(() -> text(main, R.id.name).equals("王建国"));
        click(main.findViewById(R.id.setting));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String opened = "";
        // Each started intent is turned back into its activity class by name and set up, so every
        // target screen actually runs.
        for (int entry : new int[]{R.id.push, R.id.above, R.id.hezuo, R.id.privacy}) {
            click(setting.findViewById(entry));
            Intent next = shadowOf(setting).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // getLocalClassName is relative to the app package, hence the "UI.Mine." prefixes in
            // the expected string.
            opened += screen.getLocalClassName() + " ";
            if (screen instanceof AboveActivity) assertTrue(text(screen, R.id.versionName).startsWith("有路直运 "));
        }
        assertEquals("UI.Mine.PushSettingActivity UI.Mine.AboveActivity UI.Mine.CooperationActivity UI.Mine.PrivacyActivity ", opened);
        click(setting.findViewById(R.id.mark));
        // The rating entry opens a market URI carrying the app's own package name.
        assertEquals("market://details?id=" + setting.getPackageName(), shadowOf(setting).getNextStartedActivity().getDataString());

        click(setting.findViewById(R.id.loginOut));
        assertTrue(setting.isFinishing());
        assertFalse(AccountHelper.isLogin());
        // The main screen already open updates its name label to 未登录 after logout.
        assertEquals("未登录", text(main, R.id.name));
        click(main.findViewById(R.id.feedback));
        // After logout, the feedback entry leads to the login screen.
        assertEquals("LoginActivity:null", started(main));
    }
}
