/*
 * Fills WaybillFragment's seven view fields by looking up each id in the given root view with
 * ButterKnife's findRequiredViewAsType, which also checks the view's type. unbind clears those
 * fields again. The constructor must run before the fragment uses the fields.
 */
package com.lxj.logisticsuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaybillFragment_ViewBinding implements Unbinder {
  private WaybillFragment target;

  public WaybillFragment_ViewBinding(WaybillFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    target.doGo = Utils.findRequiredViewAsType(source, R.id.doGo, "field 'doGo'", TextView.class);
    target.unLogin = Utils.findRequiredViewAsType(source, R.id.unLogin, "field 'unLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaybillFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.search = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDate = null;
    target.doGo = null;
    target.unLogin = null;
  }
}
