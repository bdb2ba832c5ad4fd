/*
 * Exercises WeChat sign-in: each test stubs the WeChat profile that UMShareAPI hands back, taps
 * the login screen's WeChat button and reads the Intent it starts. An openid the server doesn't
 * know leads to BindPhoneActivity with the profile as extras; after a phone is bound with its SMS
 * code, the same openid goes straight to MainActivity. forgetWeChat clears the stub after every
 * test so no later test inherits it.
 */
package com.lxj.logisticsuser.UI.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Log in with WeChat, binding a phone the first time. */
public class BindPhoneActivityTest extends AppTest {
    /**
     * A number used by no other test class shown here, so the binding starts from an account that
     * does not exist yet.
     */
    private static final String PHONE = "13900000002";

    @After
    public void forgetWeChat() {
        UMShareAPI.setAuthorizedProfile(SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * Waits until the login screen either finishes or starts something, then takes that started
     * Intent off the queue; it is null when the screen only finished.
     */
    private static Intent weChatLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.bind_phone));
        waitFor(() -> login.isFinishing() || shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void newWeChatAccountBindsPhoneThenLogsInDirectly() {
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-openid-1");
        profile.put("name", "小王");
        profile.put("profile_image_url", "head.png");
        UMShareAPI.setAuthorizedProfile(SHARE_MEDIA.WEIXIN, profile);

        Intent bind = weChatLogin();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The profile's openid and name are forwarded as extras for the binding request.
        assertEquals("wx-openid-1", bind.getStringExtra("openid"));
        assertEquals("小王", bind.getStringExtra("name"));

        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText(PHONE);
        click(activity.findViewById(R.id.getCode));
        // The test server records each code it sends, and the request is asynchronous, so the test
        // waits for it before typing.
        waitFor(() -> server.captchaFor(PHONE) != null);
        ((EditText) activity.findViewById(R.id.code)).setText(server.captchaFor(PHONE));
        click(activity.findViewById(R.id.login));
        waitFor(activity::isFinishing);
        assertTrue(AccountHelper.isLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With the token cleared the app is signed out, so the second WeChat login has to sign in
        // again, this time without the bind screen.
        AccountHelper.setToken("");
        assertEquals(MainActivity.class.getName(), weChatLogin().getComponent().getClassName());
        assertTrue(AccountHelper.isLogin());
    }

    @Test
    public void codeNeedsAPhoneAndWeChatMissingDoesNothing() {
        // Built without extras: a code request with an empty phone is refused locally with a
        // toast.
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        click(activity.findViewById(R.id.getCode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.bind_phone));
        // No profile is stubbed, so the tap does nothing; idling the main looper lets any queued
        // work run before checking that nothing was started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anUnreachableServerIsToastedNotTakenForANewAccount() {
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-openid-2");
        UMShareAPI.setAuthorizedProfile(SHARE_MEDIA.WEIXIN, profile);
        // With the server stopped the lookup fails; the network-error toast and the absence of a
        // started screen show that the failure is not treated as an unknown openid.
        server.stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.bind_phone));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
