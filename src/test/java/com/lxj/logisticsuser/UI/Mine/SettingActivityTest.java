package com.lxj.logisticsuser.UI.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.MineFragmentTest;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J51: the settings entries, and logging out from them. */
public class SettingActivityTest extends AppTest {

    @Test
    public void entriesOpenAndLogoutEndsTheSession() throws Exception {
        logIn("13700000003");
        MainActivity main = MineFragmentTest.openMine();
        waitFor(() -> MineFragmentTest.text(main, R.id.name).equals("王建国"));
        click(main.findViewById(R.id.setting));
        Intent started = shadowOf(main).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started).setup().get();

        int[] entries = {R.id.push, R.id.above, R.id.hezuo, R.id.privacy};
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] screens = new Class[]{PushSettingActivity.class, AboveActivity.class, CooperationActivity.class, PrivacyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(setting.findViewById(entries[i]));
            Intent next = shadowOf(setting).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(screens[i], next).setup();
        }
        AboveActivity above = Robolectric.buildActivity(AboveActivity.class).setup().get();
        assertTrue(((TextView) above.findViewById(R.id.versionName)).getText().toString().startsWith("有路直运 "));
        click(setting.findViewById(R.id.mark));
        assertEquals("market://details?id=" + setting.getPackageName(), shadowOf(setting).getNextStartedActivity().getDataString());

        click(setting.findViewById(R.id.loginOut));
        assertTrue(setting.isFinishing());
        assertFalse(AccountHelper.isLogin());
        assertEquals("未登录", MineFragmentTest.text(main, R.id.name));
        click(main.findViewById(R.id.feedback));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
