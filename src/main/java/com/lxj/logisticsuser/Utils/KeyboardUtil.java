/*
 * Builds a province keyboard and a letter keyboard from XML, attaches them to the activity's
 * KeyboardView and sends every key press into the EditText at its cursor. After each edit
 * chooseKeyboard picks a keyboard again from the cursor position, so the mode key only swaps it
 * until the next edit or showKeyboard. The activity's layout must already contain
 * R.id.keyboard_view when the constructor runs, since the view is looked up there.
 */
package com.lxj.logisticsuser.Utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lxj.logisticsuser.R;

/**
 * Licence-plate keyboard on the activity's KeyboardView (R.id.keyboard_view) that types into one
 * EditText. At the start of the text it offers the provinces, after that letters and digits;
 * a key switches between the two by hand.
 */
public class KeyboardUtil {
    private final Activity activity;
    private final EditText editText;
    private final KeyboardView keyboardView;
    private final Keyboard province;
    private final Keyboard letter;

    public KeyboardUtil(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        province = new Keyboard(activity, R.xml.keyboard_province);
        letter = new Keyboard(activity, R.xml.keyboard_letter);
        keyboardView = activity.findViewById(R.id.keyboard_view);
        // Turns off the enlarged label that KeyboardView shows above a pressed key.
        keyboardView.setPreviewEnabled(false);
        // The listener field is initialised before the constructor body runs, so it is not null
        // here.
        keyboardView.setOnKeyboardActionListener(listener);
        chooseKeyboard();
    }

    /** Keeps the system keyboard away from the EditText. */
    public void hideSoftInputMethod() {
        // Stops the system keyboard from opening when the field gains focus; the next call closes
        // one that is already showing.
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showKeyboard() {
        chooseKeyboard();
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    private void chooseKeyboard() {
        // A cursor at 0, or -1 when there is none, gives provinces; after one province character
        // is typed the cursor is at 1 and the letter keyboard appears.
        keyboardView.setKeyboard(editText.getSelectionStart() <= 0 ? province : letter);
    }

    private final KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable text = editText.getText();
            // Without a cursor, edits go to the end of the text.
            int start = editText.getSelectionStart() < 0 ? text.length() : editText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hideKeyboard();
                return;
            }
            if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                // Works because the view holds one of the two instances kept here, so comparing
                // references tells which one is shown.
                keyboardView.setKeyboard(keyboardView.getKeyboard() == province ? letter : province);
                return;
            }
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // Removes the character before the cursor; with the cursor at 0 nothing happens.
                if (start > 0) {
                    text.delete(start - 1, start);
                }
            } else {
                // The key's code is taken as the UTF-16 value of the character to type.
                text.insert(start, String.valueOf((char) primaryCode));
            }
            // Cancel and mode change returned early, so only edits re-pick the keyboard; deleting
            // back to position 0 brings the provinces back.
            chooseKeyboard();
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };
}
