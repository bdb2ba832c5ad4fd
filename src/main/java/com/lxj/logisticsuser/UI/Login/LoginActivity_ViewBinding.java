/*
 * Binds LoginActivity's five fields to views under the window's decor view and sends clicks from
 * rule, getCode, login and bind_phone to its single onClick, which switches on the view id. unbind
 * runs once, nulling the fields and detaching all four listeners; calling it again throws
 * IllegalStateException.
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

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * There is one reference per clickable view, held so unbind can remove its listener;
     * bind_phone has only this reference and no field in the activity.
     */
    private View view7f090420;
    private View view7f09018c;
    private View view7f09024d;
    private View view7f0900a1;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view is the lookup root, so the activity's content must already contain every
        // bound id.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // rule is both a field and a click target, because onClick opens the agreement screen for
        // it.
        view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onClick'");
        target.rule = Utils.castView(view, R.id.rule, "field 'rule'", TextView.class);
        view7f090420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        view7f09018c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
        view7f09024d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
        // bind_phone is looked up only for its listener, yet findRequiredView still throws if the
        // layout lacks it.
        view = Utils.findRequiredView(source, R.id.bind_phone, "method 'onClick'");
        view7f0900a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind hits the check above instead of
        // dereferencing views that are already null.
        this.target = null;

        target.rule = null;
        target.getCode = null;
        target.login = null;
        target.phone = null;
        target.code = null;

        // All four stored views lose their listeners, so later taps do not reach the activity
        // whose fields were just cleared.
        view7f090420.setOnClickListener(null);
        view7f090420 = null;
        view7f09018c.setOnClickListener(null);
        view7f09018c = null;
        view7f09024d.setOnClickListener(null);
        view7f09024d = null;
        view7f0900a1.setOnClickListener(null);
        view7f0900a1 = null;
    }
}
