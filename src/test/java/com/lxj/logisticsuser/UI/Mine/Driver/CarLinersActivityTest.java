/*
 * Drives a driver's route list through adding a route and deleting one. Adding uses the shared
 * subscription form, which is started with a driver type extra. That form refuses to save until
 * both ends are picked and finishes on success. The list reloads when the form's result comes
 * back, and deleting goes through a row's swipe menu.
 */
package com.lxj.logisticsuser.UI.Mine.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Home.Subscribe.AddSubscribeActivity;
import com.lxj.logisticsuser.UI.Mine.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A driver's frequent routes: add one, delete one. */
public class CarLinersActivityTest extends Screens {

    @Test
    public void addAndDeleteRoutes() {
        logIn("13700000001");  // seeded with two routes
        CarLinersActivity screen = Robolectric.buildActivity(CarLinersActivity.class).setup().get();
        waitFor(() -> rows(screen) == 2);

        click(screen.findViewById(R.id.sure));
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals("driver", add.getStringExtra(Contants.BUNDLE_TYPE));
        AddSubscribeActivity form = Robolectric.buildActivity(AddSubscribeActivity.class, add).setup().get();
        click(form.findViewById(R.id.save));
        // Saving is refused first for the missing start place and then for the missing
        // destination, so the picks follow that order.
        assertEquals("选择起始地", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.start));
        pickPlace("江苏省", "南京市");
        click(form.findViewById(R.id.save));
        assertEquals("选择目的地", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.end));
        pickPlace("广东省", "深圳市");
        click(form.findViewById(R.id.save));
        waitFor(form::isFinishing);
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());

        // The result comes back as cancelled with no data, yet the list still reloads to three
        // rows, so the reload does not depend on the result code.
        shadowOf(screen).receiveResult(add, Activity.RESULT_CANCELED, null);
        waitFor(() -> rows(screen) == 3);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertNotNull(withText(row(list, 2, 0), "深圳市"));

        View delete = withText(row(list, 0, 0), "删除");
        // The label may sit inside the menu item that carries the click listener, so the parent is
        // tapped when the label itself has no listener.
        click(delete.hasOnClickListeners() ? delete : (View) delete.getParent());  // the swipe menu's item
        waitFor(() -> rows(screen) == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
