/*
 * Drives the company review flow under Robolectric, starting from the review list of company id 2.
 * reviews() opens that list and waits until it shows exactly its one stored review, and each test
 * works from there. The first test logs in, follows the write button into the editor, fills the
 * three ratings and the text, submits, and then hands a result back to the list so that it reloads
 * with the new review and updated scores. The second test checks that a logged-out tap goes to
 * login and that a review with a rating but no text is refused and not stored.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import static com.lxj.logisticsuser.UI.Home.Logistics.Views.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.bean.EvaluateItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Write a review of a logistics company from its review list. */
public class EditEvaluateActivityTest extends AppTest {

    /** The review list as the company page opens it for 江浙快运. */
    private static EvaluateListActivity reviews() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateListActivity.class).putExtra("id", "2");
        EvaluateListActivity list = Robolectric.buildActivity(EvaluateListActivity.class, intent).setup().get();
        // The wait covers both the adapter count and the title. Callers rely on exactly one review
        // being present, so a later call to reviews() also checks that nothing new was stored.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1
                && "用户点评(1)".equals(text(list, R.id.title)));
        return list;
    }

    @Test
    public void reviewIsStoredAndTheListShowsIt() {
        logIn("13700000003");
        EvaluateListActivity list = reviews();
        click(list.findViewById(R.id.ivRight));
        // The write button starts the editor for a result. The same intent is reused below, first
        // to build the editor and then to return the result to the list.
        Intent write = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(EditEvaluateActivity.class.getName(), write.getComponent().getClassName());

        EditEvaluateActivity edit = Robolectric.buildActivity(EditEvaluateActivity.class, write).setup().get();
        ((RatingBar) edit.findViewById(R.id.all)).setRating(4);
        ((RatingBar) edit.findViewById(R.id.service)).setRating(5);
        ((RatingBar) edit.findViewById(R.id.taidu)).setRating(3);
        ((EditText) edit.findViewById(R.id.content)).setText("包装仔细，准时送到。");
        // The counter is characters typed over the 200 limit: 包装仔细，准时送到。 is 4 + 1 + 4 + 1 = 10
        // characters.
        assertEquals("10/200", text(edit, R.id.textNumber));
        click(edit.findViewById(R.id.tvRight));
        waitFor(edit::isFinishing);
        assertEquals("谢谢您的点评", ShadowToast.getTextOfLatestToast());

        // Even a cancelled result with no data is enough to make the list reload, as the wait that
        // follows shows.
        shadowOf(list).receiveResult(write, Activity.RESULT_CANCELED, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> "用户点评(2)".equals(text(list, R.id.title)) && rows.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("包装仔细，准时送到。", "当天就到了，很方便。"), rows(rows, (EvaluateItemBean e) -> e.getContent()));
        assertEquals("4.5", text(list, R.id.allCode));
        assertEquals("3.5", text(list, R.id.taiduCode));
        assertEquals("好评 2", text(list, R.id.good));
    }

    @Test
    public void emptyReviewIsRefusedAndWritingNeedsLogin() {
        EvaluateListActivity list = reviews();
        click(list.findViewById(R.id.ivRight));
        // Logged out, the write button opens the login screen instead of the editor.
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        logIn("13700000003");
        EditEvaluateActivity edit = Robolectric.buildActivity(EditEvaluateActivity.class,
                new Intent(list, EditEvaluateActivity.class).putExtra("id", "2")).setup().get();
        ((RatingBar) edit.findViewById(R.id.all)).setRating(5);
        // Only a rating is set and the text is empty, so submit shows the prompt and the editor
        // stays open.
        click(edit.findViewById(R.id.tvRight));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // reviews() itself would time out unless the list still holds exactly one review, so this
        // reopening proves the refused submit stored nothing.
        assertTrue(rows(reviews().findViewById(R.id.recyclerView), (EvaluateItemBean e) -> e.getContent()).contains("当天就到了，很方便。"));
    }
}
