/*
 * Covers phone and SMS-code login against the test server. The first test registers an RxBus
 * listener before opening the screen so it records the events posted during login, and disposes it
 * afterwards; it takes a wrong code and then the right one. The second test checks the local
 * validation that stops requests before they reach the server.
 */
package com.lxj.logisticsuser.UI.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;
import com.vondear.rxtool.RxSPTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import io.reactivex.disposables.Disposable;
import java.util.List;

/** Log in with phone and SMS code. */
public class LoginActivityTest extends AppTest {
    private static final String PHONE = "13800000001";

    /**
     * setup drives the activity through create, start and resume, so its views and listeners exist
     * on return.
     */
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void wrongCodeIsRefusedAndRightCodeLogsIn() {
        List<Integer> events = new ArrayList<>();
        Disposable listener = RxBus.getDefault().register(Event.class, e -> events.add(e.getCode()));
        LoginActivity activity = open();
        type(activity, R.id.phone, PHONE);
        click(activity.findViewById(R.id.getCode));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.captchaFor(PHONE);
        // Once a code is sent the get-code button stays disabled.
        assertFalse(activity.findViewById(R.id.getCode).isEnabled());

        // Picks a code that cannot match: 111111 if the server's code happens to be 000000,
        // otherwise 000000.
        type(activity, R.id.code, code.equals("000000") ? "111111" : "000000");
        click(activity.findViewById(R.id.login));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountHelper.isLogin());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A refused attempt does not use up the code, so the same one still signs in.
        type(activity, R.id.code, code);
        click(activity.findViewById(R.id.login));
        waitFor(activity::isFinishing);
        assertTrue(AccountHelper.isLogin());
        assertEquals(PHONE, RxSPTool.getString(activity, Contants.USER_LOGIN_PHONE));
        assertFalse(AccountHelper.getId().isEmpty());
        // A successful login posts event code 1101, the same code SubscribeFragmentTest posts by
        // hand after logIn.
        assertTrue(events.contains(1101));
        listener.dispose();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void phoneMustHaveElevenDigitsAndCodeMustBeGiven() {
        LoginActivity activity = open();
        // Ten digits, one short of eleven: both buttons refuse it with the same toast, and
        // get-code stays enabled since no request started.
        type(activity, R.id.phone, "1380000000");
        click(activity.findViewById(R.id.getCode));
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.login));
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.getCode).isEnabled());

        type(activity, R.id.phone, PHONE);
        click(activity.findViewById(R.id.login));
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
        // Neither tap reached the server, so no code was recorded for the phone.
        assertNull(server.captchaFor(PHONE));
    }
}
