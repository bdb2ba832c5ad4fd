/*
 * Binds ErrorChangeActivity's single tvRight field to the view with that id, searching the window
 * decor view by default, and clears it on unbind. Unbinding a second time throws
 * IllegalStateException because target is already null.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class ErrorChangeActivity_ViewBinding implements Unbinder {
  private ErrorChangeActivity target;

  public ErrorChangeActivity_ViewBinding(ErrorChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorChangeActivity_ViewBinding(ErrorChangeActivity target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
  }
}
