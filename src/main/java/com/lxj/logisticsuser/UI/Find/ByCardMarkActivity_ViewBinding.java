/*
 * Binds ByCardMarkActivity's list, header text and empty-state view from the window, and clears
 * those fields on unbind, which may run only once.
 */
package com.lxj.logisticsuser.UI.Find;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class ByCardMarkActivity_ViewBinding implements Unbinder {
    private ByCardMarkActivity target;

    @UiThread
    public ByCardMarkActivity_ViewBinding(ByCardMarkActivity target) {
        // Uses the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ByCardMarkActivity_ViewBinding(ByCardMarkActivity target, View source) {
        this.target = target;

        // Throws if an id is missing from the layout or its view is of another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ByCardMarkActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvRight = null;
        target.noDate = null;
    }
}
