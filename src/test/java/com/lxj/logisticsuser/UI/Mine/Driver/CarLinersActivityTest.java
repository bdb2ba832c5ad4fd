package com.lxj.logisticsuser.UI.Mine.Driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Home.Subscribe.AddSubscribeActivity;
import com.lxj.logisticsuser.UI.Mine.Join.CityManagerActivityTest;
import com.lxj.logisticsuser.UI.Mine.Join.DriverJoinActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J50: a driver's frequent routes: add one, delete one. */
public class CarLinersActivityTest extends AppTest {

    static int rows(CarLinersActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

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
        assertEquals("选择起始地", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.start));
        CityManagerActivityTest.pickPlace("江苏省", "南京市");
        click(form.findViewById(R.id.save));
        assertEquals("选择目的地", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.end));
        CityManagerActivityTest.pickPlace("广东省", "深圳市");
        click(form.findViewById(R.id.save));
        waitFor(form::isFinishing);
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());

        shadowOf(screen).receiveResult(add, Activity.RESULT_CANCELED, null);
        waitFor(() -> rows(screen) == 3);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        DriverJoinActivityTest.layout(list);
        View newest = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, CityManagerActivityTest.withText(newest, "深圳市").getVisibility());

        View delete = CityManagerActivityTest.withText(list.findViewHolderForAdapterPosition(0).itemView, "删除");
        click(delete.hasOnClickListeners() ? delete : (View) delete.getParent());  // the swipe menu's item
        waitFor(() -> rows(screen) == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
