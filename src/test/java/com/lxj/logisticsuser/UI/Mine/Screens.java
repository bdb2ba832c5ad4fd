package com.lxj.logisticsuser.UI.Mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the Mine-tab tests do on screens: read and fill fields, tap list rows, pick places and photos. */
public abstract class Screens extends AppTest {
    protected static void set(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    /** Taps sure, expecting toast. */
    protected static void refused(Activity screen, String toast) {
        click(screen.findViewById(R.id.sure));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    protected static int rows(View root) {
        return ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    protected static int rows(Activity screen) {
        return rows(screen.getWindow().getDecorView());
    }

    /** The started screen and its "id" extra, e.g. "DriverInfoActivity:101". */
    protected static String started(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        return started.getComponent().getShortClassName().replaceAll(".*\\.", "") + ":" + started.getStringExtra("id");
    }

    /** Lays list out, so that it binds its rows. */
    protected static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The view child (0: the row itself) of the row at position. */
    protected static View row(RecyclerView list, int position, int child) {
        View row = layout(list).findViewHolderForAdapterPosition(position).itemView;
        return child == 0 ? row : row.findViewById(child);
    }

    /** In the open region picker, taps province, city (and district) once each has loaded, then confirms. */
    protected static void pickPlace(String... names) {
        Dialog picker = ShadowDialog.getLatestDialog();
        int[] lists = {R.id.province, R.id.city, R.id.area};
        for (int i = 0; i < names.length; i++) {
            RecyclerView list = picker.findViewById(lists[i]);
            String name = names[i];
            waitFor(() -> withText(layout(list), name) != null);
            click(withText(list, name));
        }
        click(picker.findViewById(R.id.sure));
    }

    /** Posts form with the user's token, as screens outside these jobs do. */
    protected static void post(String path, String form) throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        HttpURLConnection http = (HttpURLConnection) new URL(base + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(("Token=" + AccountHelper.getToken() + "&" + form).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, http.getResponseCode());
    }
}
