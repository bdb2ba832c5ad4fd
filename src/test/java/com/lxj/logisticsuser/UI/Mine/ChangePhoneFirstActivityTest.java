/*
 * Walks the change of the bound phone: real name and ID number, ID photos, then the new number
 * with its SMS code. toLastStep reaches the last screen for the signed-in account ending in 0003,
 * so callers log that account in first. A successful change signs the user out, and signing in
 * with the new number reaches the same account; a refused change leaves the account as it was and
 * the new number unclaimed.
 */
package com.lxj.logisticsuser.UI.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.bean.MineModelBean;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Change the bound phone number (real name, ID photos, new phone with its SMS code). */
public class ChangePhoneFirstActivityTest extends AppTest {
    /**
     * Used only for the successful change, so no account holds it yet.
     */
    private static final String NEW_PHONE = "13800000099";

    /** From the profile screen to the last step, with the given name and ID number. */
    private ChangePhoneEndActivity toLastStep(String name, String idNo) throws Exception {
        // The first screen shows the current phone, which is how the test knows the right account
        // is signed in.
        UserInfoActivity info = UserInfoActivityTest.openFromMine("13700000003");
        ChangePhoneFirstActivity first = next(info, R.id.changePhone, ChangePhoneFirstActivity.class);
        assertEquals("13700000003", ((TextView) first.findViewById(R.id.phone)).getText().toString());
        type(first, R.id.name, name);
        type(first, R.id.idCard, idNo);
        // next moves on only when both name and ID number are filled in.
        ChangePhoneUpIdCardActivity photos = next(first, R.id.next, ChangePhoneUpIdCardActivity.class);
        pickImage(photos, photos.findViewById(R.id.first));
        pickImage(photos, photos.findViewById(R.id.second));
        waitFor(() -> !photos.img1Url.isEmpty() && !photos.img2Url.isEmpty());
        return next(photos, R.id.next, ChangePhoneEndActivity.class);
    }

    @Test
    public void changePhoneThenSignInWithIt() throws Exception {
        logIn("13700000003");
        // Taken before the change, to show afterwards that id and balance moved with the account.
        MineModelBean before = UserInfoActivityTest.stored();
        ChangePhoneEndActivity end = toLastStep("王建国", "310101199001011234");
        type(end, R.id.phone, NEW_PHONE);
        click(end.findViewById(R.id.getCode));
        // The toast is shown on the tap itself; the code reaches the server log only later, hence
        // the wait.
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        waitFor(() -> server.captchaFor(NEW_PHONE) != null);
        // a wrong code changes nothing, so the retry with the right one still finds the old phone
        type(end, R.id.code, "000000".equals(server.captchaFor(NEW_PHONE)) ? "111111" : "000000");
        click(end.findViewById(R.id.apply));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AccountHelper.isLogin());
        assertEquals("13700000003", UserInfoActivityTest.stored().getPhone());
        type(end, R.id.code, server.captchaFor(NEW_PHONE));
        click(end.findViewById(R.id.apply));
        // The right code applies the change and signs out, then opens MainActivity.
        waitFor(() -> !AccountHelper.isLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());

        // The new number signs in to the same account, with the same id, real name and balance.
        logIn(NEW_PHONE);
        MineModelBean after = UserInfoActivityTest.stored();
        assertEquals(NEW_PHONE, after.getPhone());
        assertEquals(before.getId(), after.getId());
        assertEquals("王建国", after.getRealName());
        assertEquals(before.getBalanceAccount(), after.getBalanceAccount());
    }

    @Test
    public void stepsRefuseMissingOrWrongInput() throws Exception {
        logIn("13800000010");  // not real-name certified
        UserInfoActivity info = UserInfoActivityTest.openFromMine("13800000010");
        // An account without real-name certification is stopped at the profile screen.
        click(info.findViewById(R.id.changePhone));
        assertEquals("请先完成实名认证!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());

        // Built directly: next checks the name before the ID number.
        ChangePhoneFirstActivity first = Robolectric.buildActivity(ChangePhoneFirstActivity.class).setup().get();
        click(first.findViewById(R.id.next));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(first, R.id.name, "王建国");
        click(first.findViewById(R.id.next));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());

        // The photo screen checks the front before the back and starts nothing while one is
        // missing.
        ChangePhoneUpIdCardActivity photos = Robolectric.buildActivity(ChangePhoneUpIdCardActivity.class).setup().get();
        click(photos.findViewById(R.id.next));
        assertEquals("请上传证件正面照!", ShadowToast.getTextOfLatestToast());
        pickImage(photos, photos.findViewById(R.id.first));
        waitFor(() -> !photos.img1Url.isEmpty());
        click(photos.findViewById(R.id.next));
        assertEquals("请上传证件反面照!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(photos).getNextStartedActivity());

        logIn("13700000003");
        // Same name but a different ID number from the one used in the successful test.
        ChangePhoneEndActivity end = toLastStep("王建国", "310101199001019999");
        click(end.findViewById(R.id.apply));
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
        type(end, R.id.phone, "1380000009");
        click(end.findViewById(R.id.getCode));
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        assertTrue(end.findViewById(R.id.getCode).isEnabled());
        // Apply does not stop at the ten-digit number; it names the missing code next.
        click(end.findViewById(R.id.apply));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(end, R.id.phone, NEW_PHONE);
        type(end, R.id.code, "123456");
        click(end.findViewById(R.id.apply));
        // The code 123456 was never requested, yet the server answers with the identity mismatch
        // for this ID number, and nothing changes.
        waitFor(() -> "身份信息不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AccountHelper.isLogin());
        assertEquals("13700000003", UserInfoActivityTest.stored().getPhone());
        assertNull(shadowOf(end).getNextStartedActivity());

        // a wrong code and no retry: the change is dropped, so the new number is nobody's yet
        MineModelBean wang = UserInfoActivityTest.stored();
        // The correct ID number this time, so only the wrong code stands in the way.
        end = toLastStep("王建国", "310101199001011234");
        type(end, R.id.phone, "13811112222");
        click(end.findViewById(R.id.getCode));
        waitFor(() -> server.captchaFor("13811112222") != null);
        type(end, R.id.code, "000000".equals(server.captchaFor("13811112222")) ? "111111" : "000000");
        click(end.findViewById(R.id.apply));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // With the change dropped, the number signs in to a fresh account with a different id and
        // no real name.
        signInOnLoginScreen("13811112222");
        MineModelBean fresh = UserInfoActivityTest.stored();
        assertNotEquals(wang.getId(), fresh.getId());
        assertNotEquals("王建国", fresh.getRealName());
        // The old account still has its own id and balance.
        signInOnLoginScreen("13700000003");
        assertEquals(wang.getId(), UserInfoActivityTest.stored().getId());
        assertEquals(wang.getBalanceAccount(), UserInfoActivityTest.stored().getBalanceAccount());
    }

    /** Signs in with phone and its SMS code on the login screen. */
    private void signInOnLoginScreen(String phone) {
        // Each call builds a fresh login screen; the helper ends once the login screen is
        // finishing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, phone);
        ShadowToast.reset();  // an earlier code for phone may still be unused: wait for the new one
        click(login.findViewById(R.id.getCode));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.code, server.captchaFor(phone));
        click(login.findViewById(R.id.login));
        waitFor(login::isFinishing);
    }
}
