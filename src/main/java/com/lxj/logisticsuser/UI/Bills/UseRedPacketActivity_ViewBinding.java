/*
 * Connects the views of UseRedPacketActivity's layout to the activity's fields and clears them
 * again. The constructors look up five views by id and assign them to the activity. unbind sets
 * those fields back to null and may run only once per binding.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UseRedPacketActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the binding as cleared.
     */
    private UseRedPacketActivity target;

    @UiThread
    public UseRedPacketActivity_ViewBinding(UseRedPacketActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UseRedPacketActivity_ViewBinding(UseRedPacketActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the stated
        // class; the quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.noUse = Utils.findRequiredViewAsType(source, R.id.noUse, "field 'noUse'", CheckBox.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UseRedPacketActivity target = this.target;
        // A second unbind call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noDate = null;
        target.title = null;
        target.noUse = null;
        target.refreshLayout = null;
    }
}
