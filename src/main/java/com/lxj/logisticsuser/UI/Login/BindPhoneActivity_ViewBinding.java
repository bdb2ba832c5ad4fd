/*
 * Connects BindPhoneActivity's annotated fields to views found under the activity window's decor
 * view, and routes clicks on getCode and login to its onClick. unbind reverses this once by
 * clearing the fields and listeners; a second call throws IllegalStateException.
 */
package com.lxj.logisticsuser.UI.Login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private BindPhoneActivity target;

    /**
     * Kept so unbind can remove the listeners set on the getCode and login views.
     */
    private View view7f09018c;
    private View view7f09024d;

    /**
     * The window's decor view is the search root, so every bound id must already be present in the
     * activity's content.
     */
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if an id is absent or has the wrong type, and they name
        // the field in the message.
        target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        view7f09018c = view;
        // DebouncingOnClickListener drops clicks that arrive right after another bound click,
        // which limits repeat captcha requests from a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
        view7f09024d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rule = null;
        target.getCode = null;
        target.phone = null;
        target.code = null;
        target.login = null;

        // Listeners are removed so these views no longer call back into the activity whose fields
        // were just cleared.
        view7f09018c.setOnClickListener(null);
        view7f09018c = null;
        view7f09024d.setOnClickListener(null);
        view7f09024d = null;
    }
}
