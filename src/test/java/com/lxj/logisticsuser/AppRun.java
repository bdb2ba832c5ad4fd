package com.lxj.logisticsuser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

/**
 * Starts the app as a person would: the manifest's launcher activity, with the stand-in server
 * running, then prints what the screen shows (and, marked so, what is scrolled out of sight).
 * -Dapp.steps="yes,swipe,swipe,go" taps the views with those ids in turn ("swipe" turns a pager's
 * page, "phone=13800000000" types into a field or "all=4" sets a rating bar, "code=@sms" types the SMS
 * code the server last sent to that phone, "quote=150" has the company quote the newest waybill,
 * and "text:上海" taps the view showing that text; a tap goes
 * to the nearest clickable view up from the one named, scrolled into sight first),
 * following any screen a tap or typing opens and going back, with its result, when that screen closes
 * (each is handed a copy of the intent, as on a device); a
 * photo picker a tap opens is answered with a new blank image. -Dapp.activity=com.lxj.logisticsuser.UI.Login.LoginActivity starts
 * at that screen instead of the launcher.
 * Run with: mvn -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@Config(qualifiers = "w360dp-h640dp")  // a common phone screen, not Robolectric's smaller default
public class AppRun extends AppTest {

    @Test
    public void start() throws Exception {
        Intent main = launcherIntent();
        String first = System.getProperty("app.activity", main.getComponent().getClassName());
        Activity activity = open(Class.forName(first).asSubclass(Activity.class), main);
        String phone = null;
        Deque<Map.Entry<Activity, Intent>> below = new ArrayDeque<>();  // screens under the shown one, with the start they asked a result of
        for (String step : System.getProperty("app.steps", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            if (step.equals("swipe")) {
                ViewPager pager = findPager(activity.getWindow().getDecorView());
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                settle();
                print(activity);
                continue;
            }
            if (step.startsWith("quote=")) {  // the company's side: it quotes the newest waybill waiting for a price
                System.out.println("\n> the company quotes " + step.substring(6));
                server.quote(server.newestWaybill(1), Double.parseDouble(step.substring(6)), 0, 0);
                continue;
            }
            String[] idAndText = step.split("=", 2);
            View view = find(activity, idAndText[0]);
            if (idAndText.length > 1) {
                System.out.println("\n> type " + idAndText[0]);
                if (view instanceof RatingBar) {
                    ((RatingBar) view).setRating(Float.parseFloat(idAndText[1]));
                } else {
                    ((EditText) view).setText(idAndText[1].equals("@sms") ? server.captchaFor(phone) : idAndText[1]);
                }
                phone = idAndText[0].equals("phone") ? idAndText[1] : phone;
            } else {
                System.out.println("\n> tap " + step);
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target = target.isClickable() ? target : view;
                if (!onScreen(target)) {
                    target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
                    settle();
                }
                click(target);
            }
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            ShadowActivity.IntentForResult asked = shadowOf(activity).peekNextStartedActivityForResult();
            boolean forResult = next != null && asked != null && asked.intent.filterEquals(next);
            if (forResult) {
                shadowOf(activity).getNextStartedActivityForResult();
            }
            if (forResult && Intent.ACTION_GET_CONTENT.equals(next.getAction())) {
                System.out.println("(the photo picker is answered with a new blank image)");
                shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(newImage())));
                settle();
                print(activity);
            } else if (next != null && next.getComponent() != null) {
                if (!activity.isFinishing()) {
                    below.push(new AbstractMap.SimpleEntry<>(activity, forResult ? next : null));
                }
                activity = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), passed(next));
            } else if (activity.isFinishing() && !below.isEmpty()) {
                // back to the screen below, with the result this one set if it was asked for
                Activity done = activity;
                for (Dialog left : ShadowDialog.getShownDialogs()) {
                    if (owner(left) == done) {
                        left.dismiss();  // it closed with its screen
                    }
                }
                Map.Entry<Activity, Intent> back = below.pop();
                activity = back.getKey();
                if (back.getValue() != null) {
                    shadowOf(activity).receiveResult(back.getValue(), shadowOf(done).getResultCode(), passed(shadowOf(done).getResultIntent()));
                }
                settle();
                print(activity);
            } else {
                print(activity);
            }
        }
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        print(activity);
        return activity;
    }

    /** Gives the server half a second to answer, then lets the screen draw. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * The view with that id, or showing the text after "text:": one on the screen first, else one
     * scrolled out of sight; in the open dialogs (the latest first) before the screen.
     */
    private static View find(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        String text = name.startsWith("text:") ? name.substring(5) : null;
        for (boolean shownOnly : new boolean[] {true, false}) {
            for (View window : windows(activity)) {
                View found = find(window, id, text, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, int id, String text, boolean shownOnly) {
        if (view.getVisibility() != View.VISIBLE || shownOnly && !onScreen(view)) {
            return null;
        }
        if (text == null ? view.getId() == id : view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, text, shownOnly);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The open dialogs of the screen, the latest first, then the screen itself. */
    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && owner(dialog) == activity) {
                windows.add(0, dialog.getWindow().getDecorView());
            }
        }
        windows.add(activity.getWindow().getDecorView());
        return windows;
    }

    private static Context owner(Dialog dialog) {
        Context owner = dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return owner;
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean onScreen(View view) {
        return view.getVisibility() == View.VISIBLE && view.getGlobalVisibleRect(new Rect());
    }

    private static void print(Activity activity) {
        System.out.println("\n=== " + activity.getClass().getSimpleName());
        List<View> windows = windows(activity);
        for (int i = windows.size() - 1; i >= 0; i--) {
            System.out.print(i < windows.size() - 1 ? "--- dialog\n" : "");
            dump(windows.get(i), "");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("--- toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hint = view instanceof EditText && ((EditText) view).getHint() != null ? " (" + ((EditText) view).getHint() + ")" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text + hint + (onScreen(view) ? "" : " (out of sight)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
