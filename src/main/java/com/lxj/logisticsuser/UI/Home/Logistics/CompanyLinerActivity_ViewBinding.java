/*
 * Fills CompanyLinerActivity's four view fields from a root view, taking the window's decor view
 * when no root is given. Each lookup throws, naming the field, if the id is absent or has the
 * wrong type. No click listeners are attached, so unbind only nulls the fields, and calling it a
 * second time throws.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyLinerActivity_ViewBinding implements Unbinder {
  private CompanyLinerActivity target;

  public CompanyLinerActivity_ViewBinding(CompanyLinerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyLinerActivity_ViewBinding(CompanyLinerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyLinerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDate = null;
    target.title = null;
  }
}
