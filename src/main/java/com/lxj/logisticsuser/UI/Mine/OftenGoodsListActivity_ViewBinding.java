/*
 * Binds the five views that OftenGoodsListActivity declares, looking each up by id, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view, so it
 * must run after the content view has been set. findRequiredViewAsType fails if a view is missing
 * or has a different type.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OftenGoodsListActivity_ViewBinding implements Unbinder {
  private OftenGoodsListActivity target;

  public OftenGoodsListActivity_ViewBinding(OftenGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OftenGoodsListActivity_ViewBinding(OftenGoodsListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    target.doGo = Utils.findRequiredViewAsType(source, R.id.doGo, "field 'doGo'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OftenGoodsListActivity target = this.target;
    // unbind may run only once. target is set to null first, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.noDate = null;
    target.doGo = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
