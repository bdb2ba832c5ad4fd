/*
 * Looks up CarTypeActivity's three Switch fields under a root view and clears them in unbind. No
 * click listeners are attached here; the change listeners are set by the activity itself. Calling
 * unbind twice throws.
 */
package com.lxj.logisticsuser.UI.Mine.Driver;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class CarTypeActivity_ViewBinding implements Unbinder {
    private CarTypeActivity target;

    @UiThread
    public CarTypeActivity_ViewBinding(CarTypeActivity target) {
        // The activity's decor view is the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarTypeActivity_ViewBinding(CarTypeActivity target, View source) {
        this.target = target;

        target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
        target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", Switch.class);
        target.switch3 = Utils.findRequiredViewAsType(source, R.id.switch3, "field 'switch3'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarTypeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind stops at the null check.
        this.target = null;

        target.switch1 = null;
        target.switch2 = null;
        target.switch3 = null;
    }
}
