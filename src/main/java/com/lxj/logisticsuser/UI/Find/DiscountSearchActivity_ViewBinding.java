/*
 * Binds each view field of the discount search screen from a source view and routes clicks on the
 * search button and the clear-history control to the activity's onClick. The two clicked views are
 * also kept in fields so unbind can detach their listeners and null every reference.
 */
package com.lxj.logisticsuser.UI.Find;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

import me.next.tagview.TagCloudView;

public class DiscountSearchActivity_ViewBinding implements Unbinder {
    private DiscountSearchActivity target;

    /**
     * Holds the search button view so unbind can remove its click listener.
     */
    private View view7f090434;
    /**
     * Holds the clear-history view, which has no activity field and is kept only for unbinding.
     */
    private View view7f09012d;

    /**
     * Uses the window's decor view as the source, so every bound id must exist somewhere in the
     * activity's layout.
     */
    public DiscountSearchActivity_ViewBinding(DiscountSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiscountSearchActivity_ViewBinding(final DiscountSearchActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type fails at bind time rather than later with a null field.
        target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotRecyclerView, "field 'hotRecyclerView'", RecyclerView.class);
        target.historyTag = Utils.findRequiredViewAsType(source, R.id.historyTag, "field 'historyTag'", TagCloudView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
        target.resultView = Utils.findRequiredViewAsType(source, R.id.resultView, "field 'resultView'", LinearLayout.class);
        target.searchName = Utils.findRequiredViewAsType(source, R.id.searchName, "field 'searchName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        view7f090434 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap cannot start two
        // searches at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.resultRecyclerView, "field 'resultRecyclerView'", RecyclerView.class);
        target.resultNoDate = Utils.findRequiredViewAsType(source, R.id.resultNoDate, "field 'resultNoDate'", TextView.class);
        // The clear-history view is looked up only to attach its click handler; the activity has
        // no field for it.
        view = Utils.findRequiredView(source, R.id.delHistory, "method 'onClick'");
        view7f09012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Can run only once: a second call throws because target has already been nulled.
     */
    @Override
    public void unbind() {
        DiscountSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotRecyclerView = null;
        target.historyTag = null;
        target.searchView = null;
        target.resultView = null;
        target.searchName = null;
        target.search = null;
        target.resultRecyclerView = null;
        target.resultNoDate = null;

        // Listeners are removed before the fields are nulled so the views no longer hold the
        // activity through their click callbacks.
        view7f090434.setOnClickListener(null);
        view7f090434 = null;
        view7f09012d.setOnClickListener(null);
        view7f09012d = null;
    }
}
