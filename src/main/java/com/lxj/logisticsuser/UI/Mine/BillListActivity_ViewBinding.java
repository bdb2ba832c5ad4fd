/*
 * Binds the list, the refresh layout and the empty-state text view of the bill screen by id, and
 * releases them on unbind.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  public BillListActivity_ViewBinding(BillListActivity target) {
    // When no root view is given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BillListActivity_ViewBinding(BillListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and names the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
  }

  @Override
  public void unbind() {
    BillListActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDate = null;
  }
}
