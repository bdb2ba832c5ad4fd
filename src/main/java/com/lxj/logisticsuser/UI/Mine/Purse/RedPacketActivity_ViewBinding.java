/*
 * Connects RedPacketActivity's list, empty-state label and refresh layout to the inflated layout
 * by id, and fails at bind time if any of them is missing. The one-argument constructor searches
 * from the window's decor view. unbind clears the three fields and throws if it is called a second
 * time.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketActivity_ViewBinding(RedPacketActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDate = null;
    target.refreshLayout = null;
  }
}
