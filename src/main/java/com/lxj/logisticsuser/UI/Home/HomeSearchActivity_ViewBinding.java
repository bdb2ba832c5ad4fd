/*
 * Wires HomeSearchActivity's views to its fields and its three clickable views to its onClick, and
 * undoes that in unbind. The constructor finds each view under the given root and assigns the
 * annotated fields. For search, clearHistory and joinCompany it installs a
 * DebouncingOnClickListener that forwards to target.onClick. Those three views are kept in fields
 * so that unbind can detach their listeners.
 */
package com.lxj.logisticsuser.UI.Home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

import me.next.tagview.TagCloudView;

public class HomeSearchActivity_ViewBinding implements Unbinder {
    private HomeSearchActivity target;

    private View view7f090434;
    private View view7f0900f4;
    private View view7f09020a;

    public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
        // The one-argument form searches the activity's whole window, using its decor view as the
        // root.
        this(target, target.getWindow().getDecorView());
    }

    public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view has a different type.
        target.hotTag = Utils.findRequiredViewAsType(source, R.id.hotTag, "field 'hotTag'", TagCloudView.class);
        target.historyTag = Utils.findRequiredViewAsType(source, R.id.historyTag, "field 'historyTag'", TagCloudView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", RelativeLayout.class);
        target.resultView = Utils.findRequiredViewAsType(source, R.id.resultView, "field 'resultView'", NestedScrollView.class);
        target.searchName = Utils.findRequiredViewAsType(source, R.id.searchName, "field 'searchName'", EditText.class);
        // search is both a field and a click target, so it is looked up once, then cast for the
        // field and given the listener.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        view7f090434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.thisHint = Utils.findRequiredViewAsType(source, R.id.thisHint, "field 'thisHint'", TextView.class);
        target.otherHint = Utils.findRequiredViewAsType(source, R.id.otherHint, "field 'otherHint'", TextView.class);
        target.loactionCity = Utils.findRequiredViewAsType(source, R.id.loactionCity, "field 'loactionCity'", RecyclerView.class);
        target.otherCity = Utils.findRequiredViewAsType(source, R.id.otherCity, "field 'otherCity'", RecyclerView.class);
        target.loactionNoDate = Utils.findRequiredViewAsType(source, R.id.loactionNoDate, "field 'loactionNoDate'", TextView.class);
        // clearHistory and joinCompany have no field in the activity; they are looked up only so
        // the listener can be attached.
        view = Utils.findRequiredView(source, R.id.clearHistory, "method 'onClick'");
        view7f0900f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.joinCompany, "method 'onClick'");
        view7f09020a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeSearchActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets every bound field to null, so the activity no longer holds the views after
        // unbinding.
        target.hotTag = null;
        target.historyTag = null;
        target.searchView = null;
        target.resultView = null;
        target.searchName = null;
        target.search = null;
        target.thisHint = null;
        target.otherHint = null;
        target.loactionCity = null;
        target.otherCity = null;
        target.loactionNoDate = null;

        // Removes each forwarding listener, which holds the activity, and then drops the view
        // reference.
        view7f090434.setOnClickListener(null);
        view7f090434 = null;
        view7f0900f4.setOnClickListener(null);
        view7f0900f4 = null;
        view7f09020a.setOnClickListener(null);
        view7f09020a = null;
    }
}
