/*
 * Submits an evaluation for a waybill picked with waybillAt(8) and checks the screen, its result
 * code and the comment stored with the waybill.
 */
package com.lxj.logisticsuser.UI.Bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.lxj.logisticsuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Evaluate a received waybill. */
public class EvaluateActivityTest extends WaybillTest {

    @Test
    public void sendsTheRating() {
        logIn(SHIPPER);
        String id = waybillAt(8);
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("id", id).putExtra("shopId", "1")).setup().get();
        // Empty content is refused with a toast before anything is sent.
        click(activity.findViewById(R.id.sure));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        ((RatingBar) activity.findViewById(R.id.starSelect)).setRating(5);
        // Five stars must show the highest hint text.
        assertEquals("完美,无可挑剔", text(activity, R.id.hintText));
        ((CheckBox) activity.findViewById(R.id.check2)).setChecked(true);
        ((EditText) activity.findViewById(R.id.content)).setText("送货很快");
        // The counter shows typed length over a 200 limit; 送货很快 is 4 characters.
        assertEquals("4/200", text(activity, R.id.textSize));
        click(activity.findViewById(R.id.sure));
        waitForToast("评价成功");
        assertTrue(activity.isFinishing());
        // On success the screen finishes with result code 1001, and the stored waybill moves to
        // schedule 9.
        assertEquals(1001, shadowOf(activity).getResultCode());
        JsonObject stored = stored(id);
        assertEquals(9, stored.get("schedule").getAsInt());
        JsonObject comment = stored.getAsJsonObject("commentInfo");
        assertEquals(5, comment.get("star").getAsInt());
        // With only check2 ticked, the stored comment must have claim 1 and deliver 0.
        assertEquals(0, comment.get("deliver").getAsInt());
        assertEquals(1, comment.get("claim").getAsInt());
        assertEquals("送货很快", comment.get("content").getAsString());
    }
}
