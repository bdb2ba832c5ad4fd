package com.lxj.logisticsuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.Contants;
import com.vondear.rxtool.RxSPTool;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server, started on the port that the
 * app's base_url setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        server = new StubServer(Uri.parse(baseUrl).getPort());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // static state a fresh process would not have: a test's made-up position, the loaded profile and balance
        AMapLocationClient.setGeocoderForTest(null);
        AccountHelper.setInfo(null);
        AccountHelper.setMoney(0);
    }

    /** Signs in as phone's user (seeded or new), storing the token and user id as the login screens do. */
    protected void logIn(String phone) {
        String[] session = server.session(phone);
        AccountHelper.setToken(session[0]);
        RxSPTool.putString(RuntimeEnvironment.getApplication(), Contants.USER_ID, session[1]);
        RxSPTool.putString(RuntimeEnvironment.getApplication(), Contants.USER_LOGIN_PHONE, phone);
    }

    /** intent as a device hands it over: a copy (Robolectric passes the object itself). */
    protected static Intent passed(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** The MAIN/LAUNCHER intent, aimed at the one activity that the manifest names for it. */
    protected static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        return main.setClassName(main.getPackage(), found.get(0).activityInfo.name);
    }

    /**
     * Taps view, then lets the main looper run: the app's click handlers ignore further taps
     * until it has (ButterKnife's debouncing).
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds: server answers arrive on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Taps view, which opens the image picker for a result, and answers the picker with a new
     * image file as the user's choice.
     */
    protected static void pickImage(Activity activity, View view) throws IOException {
        click(view);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();  // the same start, from the list of all starts
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(newImage())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new small blank PNG file, standing in for a photo from the gallery. */
    protected static File newImage() throws IOException {
        File image = File.createTempFile("picked", ".png");
        image.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
        return image;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** The view under root whose text is text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Waits for the next activity the app starts, passing over system requests such as the
     * location permission prompt, checks its class and builds it.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            started[0] = i != null && i.getComponent() == null ? null : i;
            return started[0] != null;
        });
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    /** Taps from's view id, then builds the activity the tap starts. */
    protected static <T extends Activity> T next(Activity from, int id, Class<T> cls) {
        click(from.findViewById(id));
        return next(from, cls);
    }
}
