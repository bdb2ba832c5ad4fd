package com.lxj.logisticsuser.UI.Home.Logistics;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Finding what a user sees and taps in these screens' view trees. */
final class Views {
    private Views() {
    }

    /** The first TextView under root that shows text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view a finger on text would tap: the nearest one that takes clicks. */
    static View tappable(View root, String text) {
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /** The window content of the latest dialog (XPopup popups are shown as dialogs). */
    static View latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** What a BRVAH list shows, one value per row. */
    @SuppressWarnings("unchecked")
    static <T> List<String> rows(RecyclerView list, Function<T, String> show) {
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(show.apply((T) item));
        return out;
    }
}
