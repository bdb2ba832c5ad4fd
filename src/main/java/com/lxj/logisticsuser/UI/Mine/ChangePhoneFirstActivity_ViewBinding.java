/*
 * Binds ChangePhoneFirstActivity's next button, name and ID card inputs and phone label with
 * ButterKnife, and sends clicks on next to the activity's onClick. Only next gets a listener, so
 * it alone is kept in viewNext for unbind to detach. unbind clears the four fields and that
 * listener, and it throws if called a second time.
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

public class ChangePhoneFirstActivity_ViewBinding implements Unbinder {
  private ChangePhoneFirstActivity target;

  private View viewNext;

  public ChangePhoneFirstActivity_ViewBinding(ChangePhoneFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneFirstActivity_ViewBinding(final ChangePhoneFirstActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    // The debouncing listener drops a repeat click that arrives before it re-arms on the main
    // thread, so a double tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'idCard'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePhoneFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.name = null;
    target.idCard = null;
    target.phone = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
