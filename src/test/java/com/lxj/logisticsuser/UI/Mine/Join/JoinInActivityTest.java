/*
 * Drives the join screen through a series of stored profiles and checks the car-owner and company
 * entry labels and what each tap does. Every profile is written before the screen is built,
 * because the screen reads it while it is created. tap returns the toast if one was shown, or else
 * the screen that was started, so one assertion covers either outcome.
 */
package com.lxj.logisticsuser.UI.Mine.Join;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.Screens;
import com.lxj.logisticsuser.bean.MineModelBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The join screen's labels and the gates in front of the car-owner and shop applications. */
public class JoinInActivityTest extends Screens {

    /** The join screen for a profile as the Mine tab stores it: role, then ID card, car and shop audit states. */
    static JoinInActivity open(int role, String idCard, String car, String shop) {
        // Gson reads the unquoted keys and single-quoted values leniently, so open(1, "0", "", "")
        // stores {role:1,idCardAuditState:'0',carAuditState:'',shopAuditState:''}. setup() then
        // runs create, start and resume against that profile.
        AccountHelper.setInfo(new Gson().fromJson("{role:" + role + ",idCardAuditState:'" + idCard + "',carAuditState:'" + car
                + "',shopAuditState:'" + shop + "'}", MineModelBean.class));
        return Robolectric.buildActivity(JoinInActivity.class).setup().get();
    }

    /** Taps view and answers the toast, or else the started screen. */
    static String tap(JoinInActivity join, int view) {
        // Clears the last toast so that a tap showing none is not credited with an earlier tap's
        // toast.
        ShadowToast.reset();
        click(join.findViewById(view));
        String toast = ShadowToast.getTextOfLatestToast();
        // Peeks instead of consuming, so started() can still read the intent; returns null when
        // the tap did neither.
        return toast != null ? toast : shadowOf(join).peekNextStartedActivity() == null ? null : started(join);
    }

    @Test
    public void gates() {
        JoinInActivity join = open(1, "0", "", "");
        assertEquals("去认证", text(join, R.id.driverJoin));
        assertEquals("DriverJoinActivity:null", tap(join, R.id.driverJoin));
        assertEquals("LogisticsJoinActivity:null", tap(join, R.id.companyJoin));
        assertEquals("CityManagerActivity:null", tap(join, R.id.cityManager));
        assertEquals("CommercialActivity:null", tap(join, R.id.addCommercial));

        join = open(1, "2", "", "");
        assertEquals("请先实名认证", tap(join, R.id.driverJoin));
        // The refusal toast comes with a started screen: tap returned the toast and left the
        // intent queued for started() to read.
        assertEquals("CertificationActivity:null", started(join));

        join = open(2, "0", "0", "");
        assertEquals("已认证", text(join, R.id.driverJoin));
        assertEquals("您已认证成为车主,无需重复认证!", tap(join, R.id.driverJoin));
        assertEquals("您已认证成为车主,无法认证企业哦!", tap(join, R.id.companyJoin));

        join = open(3, "0", "", "0");
        assertEquals("您已认证企业,无法认证车主哦!", tap(join, R.id.driverJoin));

        join = open(1, "0", "", "2");
        assertEquals("认证申请中", text(join, R.id.companyJoin));
        assertEquals("当前已有企业认证申请,暂时不可申请认证车主哦!", tap(join, R.id.driverJoin));
        assertEquals("当前已有认证申请,请耐心等待!", tap(join, R.id.companyJoin));

        join = open(1, "0", "2", "");
        assertEquals("认证申请中", text(join, R.id.driverJoin));
        assertEquals("当前已有认证申请,请耐心等待!", tap(join, R.id.driverJoin));
        assertEquals("当前已有车主认证申请,暂时不可申请认证企业哦!", tap(join, R.id.companyJoin));
        // Both refusals above returned toasts without consuming any intent, so an empty queue
        // shows that neither one started a screen.
        assertEquals(null, shadowOf(join).getNextStartedActivity());
    }
}
