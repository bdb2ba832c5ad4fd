package com.lxj.logisticsuser.UI.Mine.Join;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.Certification.CertificationSuccessActivity;
import com.lxj.logisticsuser.UI.Mine.Driver.CarInfoActivity;
import com.vondear.rxtool.RxSPTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/** J46: the car-owner application, from the plate keyboard to the stored car. */
public class DriverJoinActivityTest extends AppTest {

    /** Taps view, which opens the picture picker, and answers it with a small picture file. */
    public static void pickPhoto(Activity screen, View view) throws IOException {
        click(view);
        File file = File.createTempFile("car", ".jpg", screen.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps the item at position of a list (in a popup or a screen), once it has been laid out. */
    public static void tapRow(RecyclerView list, int position, int child) {
        layout(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        click(child == 0 ? row : row.findViewById(child));
    }

    /** Lays a list out, so that it binds its rows. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Types labels on the plate keyboard that a touch on the plate field shows. */
    static void typePlate(DriverJoinActivity join, String... labels) throws Exception {
        View plate = join.findViewById(R.id.carCode);
        long t = SystemClock.uptimeMillis();
        plate.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ((EditText) plate).setSelection(((EditText) plate).length());  // as a tap after the text leaves it
        KeyboardView keyboard = join.findViewById(R.id.keyboard_view);
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        for (String label : labels) {
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                if (label.equals(String.valueOf(key.label))) {
                    ((KeyboardView.OnKeyboardActionListener) listener.invoke(keyboard)).onKey(key.codes[0], key.codes);
                }
            }
        }
    }

    static void submitRefused(DriverJoinActivity join, String toast) {
        click(join.findViewById(R.id.sure));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyAsCarOwner() throws Exception {
        logIn("13700000003");
        RxSPTool.putString(RuntimeEnvironment.getApplication(), Contants.USER_NAME, "王建国");
        DriverJoinActivity join = Robolectric.buildActivity(DriverJoinActivity.class).setup().get();
        submitRefused(join, "请输入车牌");

        typePlate(join, "苏", "E", "8", "8", "6", "6");
        View keyboard = join.findViewById(R.id.keyboard_view);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        click(join.findViewById(R.id.carName));
        assertEquals(View.GONE, keyboard.getVisibility());
        typePlate(join, "8");
        assertEquals(View.GONE, keyboard.getVisibility());  // hidden at seven characters
        assertEquals("苏E88668", ((TextView) join.findViewById(R.id.carCode)).getText().toString());
        submitRefused(join, "请选择车类");

        click(join.findViewById(R.id.typeAndLength));
        Dialog types = ShadowDialog.getLatestDialog();
        tapRow(types.findViewById(R.id.carType), 2, R.id.main);
        tapRow(types.findViewById(R.id.carLength), 5, R.id.main);
        layout(types.findViewById(R.id.carType));  // binding a picked row takes its name
        layout(types.findViewById(R.id.carLength));
        click(types.findViewById(R.id.sure));
        assertEquals("高栏  9.6", ((TextView) join.findViewById(R.id.typeAndLength)).getText().toString());
        submitRefused(join, "车辆图片尚未上传完成");

        pickPhoto(join, join.findViewById(R.id.img1));
        pickPhoto(join, join.findViewById(R.id.img2));
        pickPhoto(join, join.findViewById(R.id.img3));
        waitFor(() -> !join.img1Url.isEmpty() && !join.img2Url.isEmpty() && !join.img3Url.isEmpty());
        ((TextView) join.findViewById(R.id.carName)).setText("东风天锦");
        click(join.findViewById(R.id.sure));
        waitFor(() -> shadowOf(join).peekNextStartedActivity() != null);
        assertEquals(CertificationSuccessActivity.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());

        CarInfoActivity info = Robolectric.buildActivity(CarInfoActivity.class).setup().get();
        waitFor(() -> ((TextView) info.findViewById(R.id.carId)).getText().toString().equals("苏E88668"));
        assertEquals("高栏/9.6m", ((TextView) info.findViewById(R.id.typeAndLength)).getText().toString());
    }
}
