/*
 * Launches the app through the manifest's MAIN/LAUNCHER entry and checks the first-run flow: three
 * guide pages, and a privacy dialog that shows until it is accepted, closes the app when declined,
 * and carries two links to agreement pages. Consent is kept in shared preferences under
 * USER_PRIVACY, so a second launch in the same test sees the first one's answer. ShadowDialog is
 * reset between launches so that getLatestDialog reflects only the second launch.
 */
package com.lxj.logisticsuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lxj.logisticsuser.Base.Contants;
import com.vondear.rxtool.RxSPTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** First launch, guide pages and privacy consent. */
public class StartUpActivityTest extends AppTest {

    /** Starts the activity that the manifest names as the launcher. */
    private Activity launch() throws Exception {
        // The launcher class is resolved from the manifest rather than named in code, so the tests
        // also check which activity the launcher opens.
        Intent main = launcherIntent();
        Class<? extends Activity> launcher = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, main).setup();
        // Idling the main looper lets work posted during setup run before the activity is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void guidePagesAskForPrivacyOnceThenOpenMain() throws Exception {
        Activity first = launch();
        assertTrue(first instanceof StartUpActivity);
        ViewPager pager = first.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        click(privacy.findViewById(R.id.yes));
        assertFalse(privacy.isShowing());
        // Accepting stores "1"; declining leaves the value empty, as the next test checks.
        assertEquals("1", RxSPTool.getString(first, Contants.USER_PRIVACY));

        ShadowDialog.reset();
        Activity second = launch();
        // With consent stored, no dialog is created at all, so getLatestDialog is null after the
        // reset.
        assertNull(ShadowDialog.getLatestDialog());

        ((ViewPager) second.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        ((StartUpActivity) second).mViews.get(2).findViewById(R.id.go).performClick();
        // The pager is moved to its last page (index 2) and that page's go button is pressed
        // directly; the guide must then start MainActivity and finish itself.
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void decliningPrivacyClosesTheAppAndAsksAgain() throws Exception {
        Activity first = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(first.isFinishing());
        assertEquals("", RxSPTool.getString(first, Contants.USER_PRIVACY));

        ShadowDialog.reset();
        launch();
        // Nothing was stored when the user declined, so the dialog shows again on the next launch.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void privacyLinksOpenTheirAgreements() throws Exception {
        Activity activity = launch();
        TextView rule = ShadowDialog.getLatestDialog().findViewById(R.id.rule);
        Spanned text = (Spanned) rule.getText();
        // ids[i] pairs with names[i]: the privacy policy link must open agreement 6 and the user
        // agreement link must open agreement 1.
        String[] ids = {"6", "1"};
        String[] names = {"《隐私政策》", "《用户使用协议》"};
        for (int i = 0; i < 2; i++) {
            int start = text.toString().indexOf(names[i]);
            // Exactly one ClickableSpan and one ForegroundColorSpan must cover each name, and the
            // clickable one must start and end exactly on it, so a span that is off by one
            // character fails.
            ClickableSpan[] spans = text.getSpans(start, start + names[i].length(), ClickableSpan.class);
            assertEquals(1, spans.length);
            assertEquals(start, text.getSpanStart(spans[0]));
            assertEquals(start + names[i].length(), text.getSpanEnd(spans[0]));
            assertEquals(1, text.getSpans(start, start + names[i].length(), ForegroundColorSpan.class).length);
            spans[0].onClick(rule);
            // The start is read from the application's shadow rather than the activity's, which is
            // where the span's click is recorded.
            Intent agreement = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
            assertEquals(ids[i], agreement.getStringExtra("id"));
        }
    }
}
