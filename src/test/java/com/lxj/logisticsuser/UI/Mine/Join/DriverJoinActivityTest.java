/*
 * Applies as a car owner. The test types a plate on the custom plate keyboard and picks car type
 * and length from a dialog. It then uploads three photos, names the car and submits, and finally
 * checks the stored car on the car-info screen. typePlate presses keys by calling the keyboard's
 * action listener with each matching key's codes.
 */
package com.lxj.logisticsuser.UI.Mine.Join;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.Driver.CarInfoActivity;
import com.lxj.logisticsuser.UI.Mine.Screens;
import com.vondear.rxtool.RxSPTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/** The car-owner application, from the plate keyboard to the stored car. */
public class DriverJoinActivityTest extends Screens {

    /** Touches the plate field after its text and types labels on the plate keyboard it shows. */
    static void typePlate(DriverJoinActivity join, String... labels) throws Exception {
        EditText plate = join.findViewById(R.id.carCode);
        long t = SystemClock.uptimeMillis();
        // A single down event on the field is enough to show the plate keyboard.
        plate.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moves the cursor to the end so that each key appends instead of inserting at the touch
        // position.
        plate.setSelection(plate.length());
        KeyboardView keyboard = join.findViewById(R.id.keyboard_view);
        // The listener getter is not public, so reflection makes it callable.
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        for (String label : labels) {
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                // Keys are matched by label, and every key with that label is pressed.
                if (label.equals(String.valueOf(key.label))) {
                    ((KeyboardView.OnKeyboardActionListener) listener.invoke(keyboard)).onKey(key.codes[0], key.codes);
                }
            }
        }
    }

    @Test
    public void applyAsCarOwner() throws Exception {
        logIn("13700000003");
        RxSPTool.putString(org.robolectric.RuntimeEnvironment.getApplication(), Contants.USER_NAME, "王建国");
        DriverJoinActivity join = Robolectric.buildActivity(DriverJoinActivity.class).setup().get();
        refused(join, "请输入车牌");

        // Six characters leave the keyboard open.
        typePlate(join, "苏", "E", "8", "8", "6", "6");
        View keyboard = join.findViewById(R.id.keyboard_view);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        click(join.findViewById(R.id.carName));
        // Tapping another field hides the keyboard.
        assertEquals(View.GONE, keyboard.getVisibility());
        typePlate(join, "8");
        // The seventh character completes the plate, and the keyboard hides itself.
        assertEquals(View.GONE, keyboard.getVisibility());  // hidden at seven characters
        assertEquals("苏E88668", text(join, R.id.carCode));
        refused(join, "请选择车类");

        click(join.findViewById(R.id.typeAndLength));
        Dialog types = ShadowDialog.getLatestDialog();
        // Row 2 of the type list and row 5 of the length list are picked; the form then shows them
        // as "高栏  9.6".
        click(row(types.findViewById(R.id.carType), 2, R.id.main));
        click(row(types.findViewById(R.id.carLength), 5, R.id.main));
        // The sure button reads the names only after these layouts have bound the picked rows.
        layout(types.findViewById(R.id.carType));  // binding a picked row takes its name
        layout(types.findViewById(R.id.carLength));
        click(types.findViewById(R.id.sure));
        assertEquals("高栏  9.6", text(join, R.id.typeAndLength));
        refused(join, "车辆图片尚未上传完成");

        pickImage(join, join.findViewById(R.id.img1));
        pickImage(join, join.findViewById(R.id.img2));
        pickImage(join, join.findViewById(R.id.img3));
        // The three uploads finish asynchronously, and each sets its own URL field.
        waitFor(() -> !join.img1Url.isEmpty() && !join.img2Url.isEmpty() && !join.img3Url.isEmpty());
        set(join, R.id.carName, "东风天锦");
        click(join.findViewById(R.id.sure));
        waitFor(() -> shadowOf(join).peekNextStartedActivity() != null);
        // Success starts the certification screen with no id extra.
        assertEquals("CertificationSuccessActivity:null", started(join));

        CarInfoActivity info = Robolectric.buildActivity(CarInfoActivity.class).setup().get();
        waitFor(() -> text(info, R.id.carId).equals("苏E88668"));
        // The car screen joins type and length with a slash and appends "m", unlike the two spaces
        // on the form.
        assertEquals("高栏/9.6m", text(info, R.id.typeAndLength));
    }
}
