package com.lxj.logisticsuser.UI.Mine.Join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.Certification.CertificationActivity;
import com.lxj.logisticsuser.bean.MineModelBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J46-J48: the join screen's labels and the gates in front of the car-owner and shop applications. */
public class JoinInActivityTest extends AppTest {

    static JoinInActivity open(String profile) {
        AccountHelper.setInfo(new Gson().fromJson(profile, MineModelBean.class));
        return Robolectric.buildActivity(JoinInActivity.class).setup().get();
    }

    /** Taps view and answers the toast, or the started screen's class when there is no toast. */
    static String tap(JoinInActivity join, int view) {
        ShadowToast.reset();
        click(join.findViewById(view));
        Intent started = shadowOf(join).getNextStartedActivity();
        String toast = ShadowToast.getTextOfLatestToast();
        return toast != null ? toast : started == null ? null : started.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static String label(JoinInActivity join, int view) {
        return ((TextView) join.findViewById(view)).getText().toString();
    }

    @Test
    public void gates() {
        JoinInActivity join = open("{role:1,idCardAuditState:'0',carAuditState:'',shopAuditState:''}");
        assertEquals("去认证", label(join, R.id.driverJoin));
        assertEquals("DriverJoinActivity", tap(join, R.id.driverJoin));
        assertEquals("LogisticsJoinActivity", tap(join, R.id.companyJoin));
        assertEquals("CityManagerActivity", tap(join, R.id.cityManager));
        assertEquals("CommercialActivity", tap(join, R.id.addCommercial));

        join = open("{role:1,idCardAuditState:'2',carAuditState:'',shopAuditState:''}");
        ShadowToast.reset();
        click(join.findViewById(R.id.driverJoin));
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(CertificationActivity.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());

        join = open("{role:2,idCardAuditState:'0',carAuditState:'0',shopAuditState:''}");
        assertEquals("已认证", label(join, R.id.driverJoin));
        assertEquals("您已认证成为车主,无需重复认证!", tap(join, R.id.driverJoin));
        assertEquals("您已认证成为车主,无法认证企业哦!", tap(join, R.id.companyJoin));

        join = open("{role:3,idCardAuditState:'0',carAuditState:'',shopAuditState:'0'}");
        assertEquals("您已认证企业,无法认证车主哦!", tap(join, R.id.driverJoin));

        join = open("{role:1,idCardAuditState:'0',carAuditState:'',shopAuditState:'2'}");
        assertEquals("认证申请中", label(join, R.id.companyJoin));
        assertEquals("当前已有企业认证申请,暂时不可申请认证车主哦!", tap(join, R.id.driverJoin));
        assertEquals("当前已有认证申请,请耐心等待!", tap(join, R.id.companyJoin));

        join = open("{role:1,idCardAuditState:'0',carAuditState:'2',shopAuditState:''}");
        assertEquals("认证申请中", label(join, R.id.driverJoin));
        assertEquals("当前已有认证申请,请耐心等待!", tap(join, R.id.driverJoin));
        assertEquals("当前已有车主认证申请,暂时不可申请认证企业哦!", tap(join, R.id.companyJoin));
        assertNull(shadowOf(join).getNextStartedActivity());
    }
}
