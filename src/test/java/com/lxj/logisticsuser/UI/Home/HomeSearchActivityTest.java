/*
 * Covers HomeSearchActivity, which looks up logistics companies by keyword and splits the results
 * between the user's city and other cities. Each test first stores 上海市 as the user's city. names
 * reads company names out of a list's adapter data, and tags reads the text of each child of a tag
 * container, so assertions compare plain string lists. The tests cover opening search from
 * MainActivity, hot tags, search history, an empty keyword, the no-result hints and the hand-off
 * to a company's detail page.
 */
package com.lxj.logisticsuser.UI.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Home.Logistics.LogisticsDetailActivity;
import com.lxj.logisticsuser.bean.CompanyResultBean;
import com.vondear.rxtool.RxSPTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Keyword search for logistics companies, in this city and elsewhere. */
public class HomeSearchActivityTest extends AppTest {

    /**
     * The cast cannot be checked at runtime because the adapter's element type is erased.
     */
    @SuppressWarnings("unchecked")
    private static List<String> names(HomeSearchActivity activity, int list) {
        List<String> out = new ArrayList<>();
        // This assumes the list's adapter is a BaseQuickAdapter of CompanyResultBean; any other
        // adapter class fails with ClassCastException.
        for (CompanyResultBean c : ((BaseQuickAdapter<CompanyResultBean, ?>) ((RecyclerView) activity.findViewById(list)).getAdapter()).getData()) {
            out.add(c.getName());
        }
        return out;
    }

    private static List<String> tags(HomeSearchActivity activity, int tagView) {
        List<String> out = new ArrayList<>();
        ViewGroup tags = activity.findViewById(tagView);
        // Every child of the tag group is assumed to be a TextView.
        for (int i = 0; i < tags.getChildCount(); i++) out.add(((TextView) tags.getChildAt(i)).getText().toString());
        return out;
    }

    @Test
    public void keywordFindsCompaniesHereAndElsewhere() {
        // The city is stored before the activity is built, so the screen starts up with 上海市
        // already set.
        RxSPTool.putString(RuntimeEnvironment.getApplication(), Contants.USER_CITY, "上海市");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.homeSearch));
        Intent started = shadowOf(main).getNextStartedActivity();
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class, started).setup().get();
        // Hot tags come from the server asynchronously, and they are compared in order.
        waitFor(() -> tags(search, R.id.hotTag).equals(Arrays.asList("顺达物流", "江浙快运", "上海")));

        click(search.findViewById(R.id.search));
        // With an empty box, tapping search gives only this toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.searchName)).setText("物流");
        click(search.findViewById(R.id.search));
        // 物流 matches one company in 上海市 and one elsewhere, and each lands in its own list.
        waitFor(() -> names(search, R.id.loactionCity).equals(Arrays.asList("顺达物流"))
                && names(search, R.id.otherCity).equals(Arrays.asList("通达物流")));
        assertEquals(View.VISIBLE, search.findViewById(R.id.resultView).getVisibility());
        // A search typed and submitted through the button is added to the history tags.
        assertEquals(Arrays.asList("物流"), tags(search, R.id.historyTag));

        RecyclerView here = search.findViewById(R.id.loactionCity);
        click(here.getChildAt(0).findViewById(R.id.main));
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(LogisticsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping the first local row opens that company's page with id "1".
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void tagsSearchAndClearingTheBoxOrHistoryEmptiesThem() {
        RxSPTool.putString(RuntimeEnvironment.getApplication(), Contants.USER_CITY, "上海市");
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        waitFor(() -> tags(search, R.id.hotTag).size() == 3);
        // Tapping the second hot tag copies its text into the box and runs the search.
        click(((ViewGroup) search.findViewById(R.id.hotTag)).getChildAt(1));
        waitFor(() -> names(search, R.id.otherCity).equals(Arrays.asList("江浙快运")));
        assertEquals("江浙快运", ((EditText) search.findViewById(R.id.searchName)).getText().toString());
        // Only the other-city hint shows, because the one match lies outside 上海市.
        assertEquals(View.GONE, search.findViewById(R.id.thisHint).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.otherHint).getVisibility());
        // A search started from a hot tag is not added to history.
        assertTrue(tags(search, R.id.historyTag).isEmpty());

        ((EditText) search.findViewById(R.id.searchName)).setText("无此公司");
        click(search.findViewById(R.id.search));
        waitFor(() -> search.findViewById(R.id.loactionNoDate).getVisibility() == View.VISIBLE);
        ((EditText) search.findViewById(R.id.searchName)).setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.searchView).getVisibility());
        // Clearing the box goes back to the search view and empties the results at once, without
        // tapping search.
        assertTrue(names(search, R.id.otherCity).isEmpty());

        // The only history entry, 无此公司 from the search just above, runs again and again finds
        // nothing locally.
        click(((ViewGroup) search.findViewById(R.id.historyTag)).getChildAt(0));
        waitFor(() -> search.findViewById(R.id.loactionNoDate).getVisibility() == View.VISIBLE);
        click(search.findViewById(R.id.clearHistory));
        // Clearing history empties the tags at once, so no wait is needed.
        assertTrue(tags(search, R.id.historyTag).isEmpty());
    }

    @Test
    public void resultsAfterAnEmptySearchHideTheNoResultsHint() {
        RxSPTool.putString(RuntimeEnvironment.getApplication(), Contants.USER_CITY, "上海市");
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        BaseQuickAdapter<?, ?> here = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.loactionCity)).getAdapter();
        BaseQuickAdapter<?, ?> elsewhere = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.otherCity)).getAdapter();
        // The original list objects are kept so the wait can compare identity: a new list in an
        // adapter shows that its answer has been applied, even when that answer is empty.
        List<?> hereBefore = here.getData(), elsewhereBefore = elsewhere.getData();
        type(search, R.id.searchName, "无此公司");
        click(search.findViewById(R.id.search));
        waitFor(() -> here.getData() != hereBefore && elsewhere.getData() != elsewhereBefore);  // both answers are in
        assertEquals(View.VISIBLE, search.findViewById(R.id.loactionNoDate).getVisibility());
        type(search, R.id.searchName, "物流");
        click(search.findViewById(R.id.search));
        waitFor(() -> names(search, R.id.loactionCity).size() == 1 && names(search, R.id.otherCity).size() == 1);
        // A later search that has results hides the no-results hint that the empty search left
        // showing.
        assertEquals(View.GONE, search.findViewById(R.id.loactionNoDate).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.thisHint).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.otherHint).getVisibility());
    }
}
