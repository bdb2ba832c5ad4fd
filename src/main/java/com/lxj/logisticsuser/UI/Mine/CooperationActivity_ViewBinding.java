/*
 * Puts the title view of CooperationActivity into its field and clears it again on unbind. The
 * one-argument constructor searches the activity window's decor view, and the two-argument form
 * searches any root it is given.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class CooperationActivity_ViewBinding implements Unbinder {
  private CooperationActivity target;

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target, View source) {
    this.target = target;

    // Throws if the searched view has no view with this id, or if that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
