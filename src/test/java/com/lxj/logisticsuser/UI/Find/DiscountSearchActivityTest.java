/*
 * Reaches the card search screen the way a user does, from the search button on the Find tab's
 * card page. The first test checks that a hot word fills the query and that its first result opens
 * the card's purchase details. The second checks that an invite to a company is sent only once,
 * and reopens the screen to show the invite state carries over into a new screen.
 */
package com.lxj.logisticsuser.UI.Find;

import static com.lxj.logisticsuser.UI.Find.ExpensiveFragmentTest.cardsPage;
import static com.lxj.logisticsuser.UI.Find.ExpensiveFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.FreightCardBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Search for a company's card, and invite a company to offer cards. */
public class DiscountSearchActivityTest extends AppTest {

    private DiscountSearchActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(cardsPage(main).findViewById(R.id.search));
        // The search button only starts an intent, and the next screen is built from that intent
        // so its extras match.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(DiscountSearchActivity.class, next).setup().get();
    }

    @Test
    public void hotWordFindsACardToBuy() {
        logIn("13700000003");
        DiscountSearchActivity search = open();
        RecyclerView hot = search.findViewById(R.id.hotRecyclerView);
        waitFor(() -> hot.getAdapter().getItemCount() == 2);
        // Taps row 1 of the two hot words, which copies the word into the search box.
        click(row(hot, 1, R.id.main));
        assertEquals("广深专线", ((EditText) search.findViewById(R.id.searchName)).getText().toString());
        click(row(search.findViewById(R.id.resultRecyclerView), 0, R.id.main));
        // Tapping the first result passes the whole card as a serializable "info" extra, so its
        // fields are read without another request.
        FreightCardBean info = (FreightCardBean) shadowOf(search).getNextStartedActivity().getSerializableExtra("info");
        assertEquals("3", info.getId());
        assertEquals("广深专线", info.getShopModel().getName());
        assertEquals(1700, (int) info.getReceiptsAmount());
    }

    @Test
    public void inviteIsSentOnce() {
        logIn("13700000003");
        DiscountSearchActivity search = open();
        click(search.findViewById(R.id.search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.searchName)).setText("通达");
        click(search.findViewById(R.id.search));
        RecyclerView result = search.findViewById(R.id.resultRecyclerView);
        click(row(result, 0, R.id.yaoqing));
        waitFor(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second tap is checked right away with no wait, so the repeat is refused without
        // waiting for the server.
        click(row(result, 0, R.id.yaoqing));
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());

        DiscountSearchActivity again = open();
        ((EditText) again.findViewById(R.id.searchName)).setText("通达");
        click(again.findViewById(R.id.search));
        TextView invite = row(again.findViewById(R.id.resultRecyclerView), 0, R.id.yaoqing);
        // The reopened screen shows "已邀请" on the row, so the invite state outlives the first
        // screen.
        assertEquals("已邀请", invite.getText().toString());
        assertEquals(View.VISIBLE, invite.getVisibility());
    }
}
