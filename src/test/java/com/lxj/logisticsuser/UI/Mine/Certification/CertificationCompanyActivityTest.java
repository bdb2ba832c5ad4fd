/*
 * Walks enterprise certification from the certification screen that CertificationActivityTest.open
 * shows for the same account. The form's fields and three uploaded photos go to the server; an
 * empty form is refused there rather than locally. Once accepted, the stored enterprise state is
 * "2", the profile screen shows the company fields, and the certification screen blocks re-entry
 * while the audit is pending.
 */
package com.lxj.logisticsuser.UI.Mine.Certification;

import static com.lxj.logisticsuser.UI.Mine.Certification.CertificationActivityTest.PHONE;
import static com.lxj.logisticsuser.UI.Mine.Certification.CertificationActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.UserInfoActivity;
import com.lxj.logisticsuser.UI.Mine.UserInfoActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Enterprise certification, from the certification screen. */
public class CertificationCompanyActivityTest extends AppTest {

    @Test
    public void enterpriseCertificationIsSentForAudit() throws Exception {
        logIn(PHONE);
        CertificationActivity start = open();
        assertEquals("去认证", text(start, R.id.gocertificationCompany));
        CertificationCompanyActivity form = next(start, R.id.gocertificationCompany, CertificationCompanyActivity.class);
        click(form.findViewById(R.id.next));  // nothing filled in: the server refuses it
        // The toast carries the server's refusal, which names the first missing parameter.
        waitFor(() -> "缺少参数：enterpriseName".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(form).getNextStartedActivity());

        type(form, R.id.name, "宁波远航物流有限公司");
        type(form, R.id.zhiwu, "经理");
        type(form, R.id.address, "宁波市鄞州区天童南路8号");
        pickImage(form, form.findViewById(R.id.img1));
        pickImage(form, form.findViewById(R.id.img2));
        pickImage(form, form.findViewById(R.id.img3));
        // Each upload fills its URL field asynchronously; next runs only after all three are set.
        waitFor(() -> !form.img1Url.isEmpty() && !form.img2Url.isEmpty() && !form.img3Url.isEmpty());
        click(form.findViewById(R.id.next));
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(CertificationSuccessActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // State "2" is the same pending state that the personal certification stores.
        assertEquals("2", UserInfoActivityTest.stored().getEnterpriseAuditState());

        UserInfoActivity info = UserInfoActivityTest.openFromMine(PHONE);
        // The profile loads asynchronously, so the company name is polled before the other fields
        // are read.
        waitFor(() -> text(info, R.id.companyName).equals("宁波远航物流有限公司"));
        assertEquals("经理", text(info, R.id.zhiwu));
        assertEquals("宁波市鄞州区天童南路8号", text(info, R.id.companyAddress));
        CertificationActivity pending = next(info, R.id.renzheng, CertificationActivity.class);
        assertEquals("审核中", text(pending, R.id.gocertificationCompany));
        click(pending.findViewById(R.id.gocertificationCompany));
        assertEquals("认证审核中,请稍等!", ShadowToast.getTextOfLatestToast());
    }
}
