/*
 * Looks up the title and version text views by id, stores them in the activity's fields, and
 * clears them again on unbind.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class AboveActivity_ViewBinding implements Unbinder {
  private AboveActivity target;

  public AboveActivity_ViewBinding(AboveActivity target) {
    // When no root view is given, the views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboveActivity_ViewBinding(AboveActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
  }

  @Override
  public void unbind() {
    AboveActivity target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.versionName = null;
  }
}
