/*
 * Tests the pay password flows that start from the wallet screen, using PurseActivityTest's api,
 * openPurse, typeInDialog and nothingStarted helpers. Setting a password goes from the wallet to a
 * first entry screen and then to a repeat screen. Changing it first asks for the current password
 * in a dialog and then reuses the same two screens. A forgotten password is reset with the SMS
 * code the stub server records. check asks the server whether a password matches, and the tests
 * treat a code of 0 as a match.
 */
package com.lxj.logisticsuser.UI.Mine;

import static com.lxj.logisticsuser.UI.Mine.Purse.PurseActivityTest.api;
import static com.lxj.logisticsuser.UI.Mine.Purse.PurseActivityTest.nothingStarted;
import static com.lxj.logisticsuser.UI.Mine.Purse.PurseActivityTest.openPurse;
import static com.lxj.logisticsuser.UI.Mine.Purse.PurseActivityTest.typeInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.Purse.ForgetPayPassWordActivity;
import com.lxj.logisticsuser.UI.Mine.Purse.PurseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Set, change and reset (forgotten) the pay password from the wallet. */
public class SettPayPasswordActivityTest extends AppTest {
    /**
     * All three tests use this one account.
     */
    private static final String PHONE = "13700000003";

    /**
     * Returns the code from the server's password check, not a boolean, so callers compare it with
     * 0.
     */
    private static int check(String password) {
        return api().judgePayPassword(AccountHelper.getToken(), password).blockingFirst().getCode();
    }

    /** Types first and again into the two password screens that from opened. */
    private static Activity enterTwice(Activity from, String first, String again) {
        // The first screen is typed into before the repeat screen is looked for, and that screen
        // is taken from the activities the first one started.
        Activity one = next(from, SettPayPasswordActivity.class);
        type(one.getWindow().getDecorView(), R.id.pass_word_first, first);
        Activity two = next(one, SettPayPasswordAgainActivity.class);
        type(two.getWindow().getDecorView(), R.id.pass_word_second, again);
        return two;
    }

    @Test
    public void setThenChangePayPassword() {
        logIn(PHONE);
        PurseActivity purse = openPurse();
        click(purse.findViewById(R.id.payPassword));
        Activity again = enterTwice(purse, "123456", "123456");
        // The repeat screen finishing is what signals that the password was saved.
        waitFor(again::isFinishing);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        // An IsPay of 0 is the cached flag that a password exists. The refusal test sets it by
        // hand after setting a password through the API.
        assertEquals(0, AccountHelper.getInfo().getIsPay());
        assertEquals(0, check("123456"));
        // Simulates returning to the wallet, so it relabels the entry as a change and shows the
        // forgotten-password row.
        shadowOf(purse).receiveResult(new Intent(purse, SettPayPasswordActivity.class), Activity.RESULT_CANCELED, null);
        assertEquals("修改支付密码", text(purse, R.id.password));
        assertEquals(View.VISIBLE, purse.findViewById(R.id.forgetPassword).getVisibility());

        click(purse.findViewById(R.id.payPassword));
        // With a password set, the entry first asks for the current one. The correct one leads on
        // to the two entry screens.
        typeInDialog("123456");
        again = enterTwice(purse, "654321", "654321");
        waitFor(again::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, check("654321"));
    }

    @Test
    public void mismatchedRepeatAndWrongCurrentPasswordAreRefused() {
        logIn(PHONE);
        PurseActivity purse = openPurse();
        click(purse.findViewById(R.id.payPassword));
        Activity again = enterTwice(purse, "123456", "123465");
        // Idling the main looper is enough for the mismatch toast, with no network wait. The
        // server still rejects "123456", so nothing was saved.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("两次没密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(!again.isFinishing());
        assertTrue(check("123456") != 0);

        // The password is set directly and the cached flag is marked, so the wallet takes the
        // current-password dialog path.
        api().payPassword(AccountHelper.getToken(), "123456").blockingFirst();
        AccountHelper.getInfo().setIsPay(0);
        click(purse.findViewById(R.id.payPassword));
        typeInDialog("111111");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong current password must not open the entry screens.
        nothingStarted(purse);
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        logIn(PHONE);
        // The password is set before the wallet opens, so the forgotten-password row is visible.
        api().payPassword(AccountHelper.getToken(), "123456").blockingFirst();
        PurseActivity purse = openPurse();
        assertEquals(View.VISIBLE, purse.findViewById(R.id.forgetPassword).getVisibility());
        click(purse.findViewById(R.id.forgetPassword));
        Activity forget = next(purse, ForgetPayPassWordActivity.class);
        View root = forget.getWindow().getDecorView();
        // The reset screen is prefilled with the logged-in number.
        assertEquals(PHONE, ((android.widget.TextView) forget.findViewById(R.id.phone)).getText().toString());
        click(forget.findViewById(R.id.getCode));
        // captchaFor stays null until the code request has reached the server.
        waitFor(() -> server.captchaFor(PHONE) != null);
        type(root, R.id.code, server.captchaFor(PHONE));
        type(root, R.id.password, "777777");
        click(forget.findViewById(R.id.sure));
        waitFor(forget::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, check("777777"));
    }
}
