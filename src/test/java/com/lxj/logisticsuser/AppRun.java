package com.lxj.logisticsuser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a person would: the manifest's launcher activity, with the stand-in server
 * running, then prints what the screen shows. -Dapp.steps="yes,go" taps the views with those
 * ids in turn (a step "phone=13800000000" types into a field), following any screen a tap opens.
 * Run with: mvn -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppRun extends AppTest {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity activity = open(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main);
        for (String step : System.getProperty("app.steps", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            String[] idAndText = step.split("=", 2);
            View view = find(activity, idAndText[0]);
            if (idAndText.length > 1) {
                ((EditText) view).setText(idAndText[1]);
                continue;
            }
            System.out.println("\n> tap " + step);
            click(view);
            waitFor(() -> true);
            Thread.sleep(500);
            waitFor(() -> true);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } else {
                print(activity);
            }
        }
    }

    private Activity open(Class<? extends Activity> type, Intent intent) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> true);
        Thread.sleep(500);
        waitFor(() -> true);
        print(activity);
        return activity;
    }

    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    private static void print(Activity activity) {
        System.out.println("\n=== " + activity.getClass().getSimpleName());
        dump(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog");
            dump(dialog.getWindow().getDecorView(), "");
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
            System.out.println(indent + view.getClass().getSimpleName() + id + text + hint);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
