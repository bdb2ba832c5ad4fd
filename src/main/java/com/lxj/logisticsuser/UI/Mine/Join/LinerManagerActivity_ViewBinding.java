/*
 * Looks up LinerManagerActivity's views in a given root and stores them in the activity's fields.
 * It wires tvRight and sure to the activity's onClick through a debouncing listener. The two
 * clickable views are also kept here so unbind can detach their listeners later. unbind nulls
 * every bound field, listener and the target, so a second call throws instead of acting twice.
 */
package com.lxj.logisticsuser.UI.Mine.Join;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds LinerManagerActivity's six view fields and its tvRight and sure clicks. unbind clears them, once.
 */
public class LinerManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it as the marker that the bindings are already cleared.
     */
    private LinerManagerActivity target;

    private View viewTvRight;

    private View viewSure;

    @UiThread
    public LinerManagerActivity_ViewBinding(LinerManagerActivity target) {
        // With no root given, the window's whole decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinerManagerActivity_ViewBinding(final LinerManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the id is missing from the layout, so
        // a missing view is reported at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        // DebouncingOnClickListener drops a repeat click that comes before the previous one is
        // handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LinerManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that the check above fires on any later call.
        this.target = null;

        target.tvRight = null;
        target.title = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.sure = null;
        target.noDate = null;

        // Listeners are removed through the kept views, because the activity's fields have already
        // been set to null.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
