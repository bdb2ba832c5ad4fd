/*
 * Binds MarkListActivity's recyclerView field to the required view with that id, searching from
 * the decor view when only the activity is given, and clears it in unbind, which throws if called
 * a second time.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class MarkListActivity_ViewBinding implements Unbinder {
  private MarkListActivity target;

  public MarkListActivity_ViewBinding(MarkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkListActivity_ViewBinding(MarkListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
