/*
 * Walks real-name certification from the profile screen's renzheng row through the photo screen,
 * the details form and the success screen. open shows the certification screen through
 * UserInfoActivityTest.openFromMine and next, which taps a view and builds the activity it starts;
 * pickImage uploads a photo whose URL lands asynchronously in fields such as img1Url. Submitting
 * stores audit state "2" in RxSPTool, server.approve decides the audit as "0" or "1", and the
 * certification screen shows a result dialog the first time it sees a decided audit and not after
 * that. Both tests need logIn(PHONE) before open.
 */
package com.lxj.logisticsuser.UI.Mine.Certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.UserInfoActivity;
import com.lxj.logisticsuser.UI.Mine.UserInfoActivityTest;
import com.lxj.logisticsuser.bean.MineModelBean;
import com.vondear.rxtool.RxSPTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Real-name certification, from the profile screen's "renzheng" row. */
public class CertificationActivityTest extends AppTest {
    /**
     * Shared with CertificationCompanyActivityTest, which works on this same account.
     */
    static final String PHONE = "13800000020";

    /** The certification screen as a signed-in user reaches it through the profile screen. */
    static CertificationActivity open() {
        // Clears recorded dialogs so getLatestDialog reports only what this screen shows.
        ShadowDialog.reset();
        return next(UserInfoActivityTest.openFromMine(PHONE), R.id.renzheng, CertificationActivity.class);
    }

    @Test
    public void realNameCertificationIsSentForAudit() throws Exception {
        logIn(PHONE);
        CertificationActivity start = open();
        assertEquals("去认证", text(start, R.id.gocertification));
        CertificationUpPicActivity pics = next(start, R.id.gocertification, CertificationUpPicActivity.class);
        pickImage(pics, pics.findViewById(R.id.img1));
        pickImage(pics, pics.findViewById(R.id.img2));
        // Uploads finish asynchronously; both URLs have to be set before next, which refuses a
        // missing photo, as the second test shows.
        waitFor(() -> !pics.img1Url.isEmpty() && !pics.img2Url.isEmpty());
        CertificationUpInfoActivity form = next(pics, R.id.next, CertificationUpInfoActivity.class);
        pickImage(form, form.findViewById(R.id.head));
        waitFor(() -> !form.headUrl.isEmpty());
        type(form, R.id.name, "赵敏");
        type(form, R.id.cardId, "330102199202023456");
        click(form.findViewById(R.id.next));
        // The stored state turns "2" once the server accepts the form; the success screen is built
        // from the Intent the form started.
        waitFor(() -> "2".equals(RxSPTool.getString(form, Contants.USER_IDCHECK)));
        CertificationSuccessActivity done = Robolectric.buildActivity(CertificationSuccessActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        // The server's stored profile confirms the name, the pending state and the uploaded head
        // URL.
        MineModelBean stored = UserInfoActivityTest.stored();
        assertEquals("赵敏", stored.getRealName());
        assertEquals("2", stored.getIdCardAuditState());
        assertEquals(form.headUrl, stored.getHeadUrl());
        click(done.findViewById(R.id.next));
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());

        // under audit; passed while the profile screen is open, the result is shown one time
        ShadowDialog.reset();
        UserInfoActivity info = UserInfoActivityTest.openFromMine(PHONE);
        CertificationActivity pending = next(info, R.id.renzheng, CertificationActivity.class);
        // A pending audit changes the button label, blocks re-entry with a toast and shows no
        // result dialog.
        assertEquals("审核中", text(pending, R.id.gocertification));
        click(pending.findViewById(R.id.gocertification));
        assertEquals("认证审核中,请稍等!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pending).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());

        // The open profile screen still holds the old state until it reloads.
        server.approve(AccountHelper.getId(), "idCard", true);
        click(info.findViewById(R.id.addressDetail));  // any editor, left without saving, reloads the profile
        // A cancelled result from that editor is enough to trigger the reload, which brings state
        // "0" into AccountHelper.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        waitFor(() -> "0".equals(AccountHelper.getIdCardAuditState()));
        CertificationActivity passed = next(info, R.id.renzheng, CertificationActivity.class);
        assertEquals("已认证", text(passed, R.id.gocertification));
        assertEquals("0", RxSPTool.getString(passed, Contants.USER_IDCHECK));
        // The approval dialog appears on this first visit after the audit was decided, and sure
        // closes it.
        Dialog shown = ShadowDialog.getLatestDialog();
        click(shown.findViewById(R.id.sure));
        assertFalse(shown.isShowing());
        click(passed.findViewById(R.id.gocertification));
        assertEquals("您已认证,无需重复认证", ShadowToast.getTextOfLatestToast());
        // A later visit with dialogs reset shows nothing, so the result is shown only once.
        ShadowDialog.reset();
        next(info, R.id.renzheng, CertificationActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedAuditShowsOnceAndFormsRefuseMissingInput() throws Exception {
        logIn(PHONE);
        // Built without extras: next checks the front photo first, then the back.
        CertificationUpPicActivity pics = Robolectric.buildActivity(CertificationUpPicActivity.class).setup().get();
        click(pics.findViewById(R.id.next));
        assertEquals("请点击上传身份证人像面", ShadowToast.getTextOfLatestToast());
        pickImage(pics, pics.findViewById(R.id.img1));
        waitFor(() -> !pics.img1Url.isEmpty());
        click(pics.findViewById(R.id.next));
        assertEquals("请点击上传身份证国徽面", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pics).getNextStartedActivity());

        // Built directly with both photo extras so the form can be tested on its own; it checks
        // the head photo, then the name, then the ID number.
        CertificationUpInfoActivity form = Robolectric.buildActivity(CertificationUpInfoActivity.class,
                new Intent().putExtra("img1", "a").putExtra("img2", "b")).setup().get();
        click(form.findViewById(R.id.next));
        assertEquals("请点击上传本人真实头像照", ShadowToast.getTextOfLatestToast());
        pickImage(form, form.findViewById(R.id.head));
        waitFor(() -> !form.headUrl.isEmpty());
        click(form.findViewById(R.id.next));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.name, "赵敏");
        click(form.findViewById(R.id.next));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.cardId, "330102199202023456");
        click(form.findViewById(R.id.next));
        waitFor(() -> "2".equals(RxSPTool.getString(form, Contants.USER_IDCHECK)));

        // A refusal stores "1", shows a dialog with an again button and resets the label so the
        // user can start over.
        server.approve(AccountHelper.getId(), "idCard", false);
        CertificationActivity refused = open();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.again));
        assertEquals("1", RxSPTool.getString(refused, Contants.USER_IDCHECK));
        assertEquals("去认证", text(refused, R.id.gocertification));
        next(refused, R.id.gocertification, CertificationUpPicActivity.class);
        // The second visit after the refusal shows no dialog, as with an approval.
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
