/*
 * Attaches CarLinersActivity's six view fields to views found under a root view and detaches them
 * in unbind. The sure button is assigned as a Button and is also given a debouncing listener that
 * forwards clicks to the activity's onClick. The other five are plain typed lookups. unbind clears
 * everything once and throws on a second call.
 */
package com.lxj.logisticsuser.UI.Mine.Driver;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CarLinersActivity_ViewBinding implements Unbinder {
    private CarLinersActivity target;

    /**
     * Kept so unbind can remove the click listener from the sure button.
     */
    private View view7f0904ac;

    @UiThread
    public CarLinersActivity_ViewBinding(CarLinersActivity target) {
        // The decor view of the activity window is the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarLinersActivity_ViewBinding(final CarLinersActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Throws if the layout has no view with this id, naming both the field and the method in
        // the message.
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
        view7f0904ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout's recyclerView must be a SwipeRecyclerView, or this typed lookup throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarLinersActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.tvRight = null;
        target.noDate = null;
        target.refreshLayout = null;
        target.sure = null;
        target.recyclerView = null;

        view7f0904ac.setOnClickListener(null);
        view7f0904ac = null;
    }
}
