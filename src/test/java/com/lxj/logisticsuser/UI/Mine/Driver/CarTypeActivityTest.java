package com.lxj.logisticsuser.UI.Mine.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** The three state switches, stored on the server and shown again on the next visit. */
public class CarTypeActivityTest extends AppTest {

    static String switches(CarTypeActivity screen) {
        String s = "";
        for (int id : new int[]{R.id.switch1, R.id.switch2, R.id.switch3}) s += ((Switch) screen.findViewById(id)).isChecked() ? "1" : "0";
        return s;
    }

    /** The codes the server holds (empty, backhaul, whirl; 0 = on). */
    static String stored() {
        Map<?, ?> state = (Map<?, ?>) RetrofitClient.getInstance().create(ApiService.class).getCarState(AccountHelper.getToken()).blockingFirst().getData();
        String s = "";
        for (String key : new String[]{"empty", "backhaul", "whirl"}) s += ((Number) state.get(key)).intValue();
        return s;
    }

    /**
     * A new visit, once the server holds codes (the last switch's request may still be on its way)
     * and the screen shows them.
     */
    static CarTypeActivity visit(String codes) {
        waitFor(() -> codes.equals(stored()));
        CarTypeActivity screen = Robolectric.buildActivity(CarTypeActivity.class).setup().get();
        waitFor(() -> codes.equals("" + screen.empty + screen.backhaul + screen.whirl));
        return screen;
    }

    @Test
    public void switchesAreExclusiveAndStored() {
        logIn("13700000001");  // seeded: empty and backhaul on, whirl off
        CarTypeActivity screen = visit("001");
        assertEquals("110", switches(screen));

        click(screen.findViewById(R.id.switch3));
        assertEquals("101", switches(screen));
        assertEquals("101", switches(visit("010")));

        click(screen.findViewById(R.id.switch1));
        assertEquals("000", switches(screen));
        assertFalse(screen.findViewById(R.id.switch2).isClickable());
        assertEquals("000", switches(visit("111")));

        click(screen.findViewById(R.id.switch1));
        visit("011");  // stored before the next switch is sent: requests may overtake each other
        assertTrue(screen.findViewById(R.id.switch2).isClickable());
        click(screen.findViewById(R.id.switch2));
        assertEquals("110", switches(screen));
        assertEquals("110", switches(visit("001")));
    }

    @Test
    public void uncheckingAnOptionIsStored() {
        logIn("13700000001");  // seeded: empty and backhaul on, whirl off
        CarTypeActivity screen = visit("001");
        click(screen.findViewById(R.id.switch2));
        assertEquals("100", switches(screen));
        assertEquals("100", switches(visit("011")));
    }
}
