/*
 * Binds a CouponUseingActivity's view fields and its click handler to views found under a root
 * view, and clears them again in unbind. The constructor fills recyclerView, noDate and
 * refreshLayout, then gives the lookHistory view a debouncing listener that forwards to the
 * activity's onClick. unbind nulls all of that and can run only once.
 */
package com.lxj.logisticsuser.UI.Mine.Coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponUseingActivity_ViewBinding implements Unbinder {
    private CouponUseingActivity target;

    /**
     * Keeps the lookHistory view so unbind can remove the click listener it was given.
     */
    private View view7f090256;

    @UiThread
    public CouponUseingActivity_ViewBinding(CouponUseingActivity target) {
        // Uses the window's decor view as the root, so the lookups cover the whole content of the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponUseingActivity_ViewBinding(final CouponUseingActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.lookHistory, "method 'onClick'");
        view7f090256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponUseingActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.noDate = null;
        target.refreshLayout = null;

        view7f090256.setOnClickListener(null);
        view7f090256 = null;
    }
}
