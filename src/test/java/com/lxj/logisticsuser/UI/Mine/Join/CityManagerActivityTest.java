package com.lxj.logisticsuser.UI.Mine.Join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J48: applying as a city manager; the merchant screen opens. */
public class CityManagerActivityTest extends AppTest {

    /** The view under root whose text is text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** In the open region picker, taps province, city (and district), each once its list has loaded, then confirms. */
    public static void pickPlace(String... names) {
        Dialog picker = ShadowDialog.getLatestDialog();
        int[] lists = {R.id.province, R.id.city, R.id.area};
        for (int i = 0; i < names.length; i++) {
            RecyclerView list = picker.findViewById(lists[i]);
            String name = names[i];
            waitFor(() -> {
                DriverJoinActivityTest.layout(list);
                return withText(list, name) != null;
            });
            click(withText(list, name));
        }
        click(picker.findViewById(R.id.sure));
    }

    static TextView field(CityManagerActivity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void applyAsCityManager() {
        logIn("13700000003");
        CityManagerActivity screen = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        click(screen.findViewById(R.id.sure));
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.city));
        pickPlace("江苏省", "苏州市");
        assertEquals("苏州市", field(screen, R.id.city).getText().toString());
        click(screen.findViewById(R.id.sure));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        field(screen, R.id.name).setText("王建国");
        field(screen, R.id.phone).setText("1370000000");
        click(screen.findViewById(R.id.sure));
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        field(screen, R.id.phone).setText("13700000003");
        field(screen, R.id.teamNum).setText("12");
        click(screen.findViewById(R.id.sure));
        waitFor(screen::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());

        CommercialActivity commercial = Robolectric.buildActivity(CommercialActivity.class).setup().get();
        assertEquals("添加商户", ((TextView) commercial.findViewById(R.id.title)).getText().toString());
    }
}
