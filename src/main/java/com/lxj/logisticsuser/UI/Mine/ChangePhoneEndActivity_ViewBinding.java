/*
 * Wires the views of ChangePhoneEndActivity to its fields with ButterKnife and routes clicks on
 * the apply button and the getCode view to the activity's single onClick, which tells them apart
 * by view id. The constructor looks up each view and throws if a required one is missing or has
 * the wrong type. It keeps both clicked views so unbind can detach their listeners. unbind may run
 * only once: it nulls the activity's fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class ChangePhoneEndActivity_ViewBinding implements Unbinder {
  private ChangePhoneEndActivity target;

  private View viewApply;

  private View viewGetCode;

  public ChangePhoneEndActivity_ViewBinding(ChangePhoneEndActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneEndActivity_ViewBinding(final ChangePhoneEndActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onClick'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", Button.class);
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply = null;
    target.phone = null;
    target.code = null;
    target.getCode = null;

    viewApply.setOnClickListener(null);
    viewApply = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
  }
}
