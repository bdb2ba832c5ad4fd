/*
 * Binds the title of a ScanCodeLoginActivity and attaches debouncing click listeners to the yes
 * and no buttons, each forwarding the clicked view to the activity's onClick. The button views are
 * kept in view7f0905b0 and view7f090297 so that unbind can detach their listeners. unbind also
 * clears the title and throws on a second call.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class ScanCodeLoginActivity_ViewBinding implements Unbinder {
  private ScanCodeLoginActivity target;

  private View view7f0905b0;

  private View view7f090297;

  public ScanCodeLoginActivity_ViewBinding(ScanCodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it and call its onClick.
   */
  public ScanCodeLoginActivity_ViewBinding(final ScanCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yes, "method 'onClick'");
    view7f0905b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "method 'onClick'");
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Detaching the listeners stops later clicks from reaching an activity whose bound fields are
    // already cleared.
    view7f0905b0.setOnClickListener(null);
    view7f0905b0 = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
  }
}
