/*
 * Binds GoodsFragment's annotated fields to views found under the source view and sends clicks on
 * start, select, end and clear to the fragment's onClick through debouncing listeners. The
 * constructor fills the fields and keeps each clickable view. unbind nulls those fields, removes
 * every stored listener and works only once.
 */
package com.lxj.logisticsuser.UI.Home.Goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; null means the bindings were already released.
     */
    private GoodsFragment target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View view7f090496;

    private View view7f090443;

    private View view7f090156;

    private View view7f0900f3;

    public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here with the quoted field name in the
        // message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
        target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
        view7f090496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener forwards the clicked view, and onClick picks the action from its
                // id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onClick'");
        target.select = Utils.castView(view, R.id.select, "field 'select'", TextView.class);
        view7f090443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onClick'");
        target.end = Utils.castView(view, R.id.end, "field 'end'", TextView.class);
        view7f090156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
        target.conditionLiner = Utils.findRequiredViewAsType(source, R.id.conditionLiner, "field 'conditionLiner'", LinearLayout.class);
        target.conditionRecyclerView = Utils.findRequiredViewAsType(source, R.id.conditionRecyclerView, "field 'conditionRecyclerView'", RecyclerView.class);
        // clear has no field, only the click handler, so its view is stored just for unbind.
        view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
        view7f0900f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsFragment target = this.target;
        // A second unbind throws instead of running on fields already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.start = null;
        target.select = null;
        target.end = null;
        target.noDate = null;
        target.conditionLiner = null;
        target.conditionRecyclerView = null;

        // Removing the listeners stops these views from keeping the fragment reachable after
        // unbinding.
        view7f090496.setOnClickListener(null);
        view7f090496 = null;
        view7f090443.setOnClickListener(null);
        view7f090443 = null;
        view7f090156.setOnClickListener(null);
        view7f090156 = null;
        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
    }
}
