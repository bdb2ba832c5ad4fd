package com.lxj.logisticsuser.UI.Mine.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J49: the three state switches, stored on the server and shown again on the next visit. */
public class CarTypeActivityTest extends AppTest {

    static String switches(CarTypeActivity screen) {
        String s = "";
        for (int id : new int[]{R.id.switch1, R.id.switch2, R.id.switch3}) s += ((Switch) screen.findViewById(id)).isChecked() ? "1" : "0";
        return s;
    }

    /** A new visit, once it shows the stored codes (empty, backhaul, whirl; 0 = on). */
    static CarTypeActivity visit(String codes) {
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
}
