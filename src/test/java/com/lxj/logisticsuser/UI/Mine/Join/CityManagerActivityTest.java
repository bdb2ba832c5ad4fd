/*
 * Fills in the city-manager application field by field, with each refusal naming the next missing
 * or wrong entry. It then submits the application and checks that the merchant screen opens with
 * its title.
 */
package com.lxj.logisticsuser.UI.Mine.Join;

import static org.junit.Assert.assertEquals;

import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Applying as a city manager; the merchant screen opens. */
public class CityManagerActivityTest extends Screens {

    @Test
    public void applyAsCityManager() {
        logIn("13700000003");
        CityManagerActivity screen = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        refused(screen, "请选择城市");
        click(screen.findViewById(R.id.city));
        pickPlace("江苏省", "苏州市");
        assertEquals("苏州市", text(screen, R.id.city));
        refused(screen, "请输入姓名");
        set(screen, R.id.name, "王建国");
        set(screen, R.id.phone, "1370000000");
        // A ten-digit phone number is rejected as malformed before the eleven-digit number is
        // accepted.
        refused(screen, "请输入正确的手机号!");
        set(screen, R.id.phone, "13700000003");
        set(screen, R.id.teamNum, "12");
        click(screen.findViewById(R.id.sure));
        waitFor(screen::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());

        // The merchant screen is built after the application, in the same logged-in session.
        CommercialActivity commercial = Robolectric.buildActivity(CommercialActivity.class).setup().get();
        assertEquals("添加商户", text(commercial, R.id.title));
    }
}
