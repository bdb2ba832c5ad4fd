/*
 * Finds the six views SendGoodesIngActivity uses in a view tree and assigns them to its fields:
 * title, list, refresh layout, empty text, post button and hint. findRequiredViewAsType fails if
 * any view is absent or of another type. The one-argument constructor searches the window's decor
 * view. unbind nulls all six fields and refuses a second call with IllegalStateException.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SendGoodesIngActivity_ViewBinding implements Unbinder {
  private SendGoodesIngActivity target;

  public SendGoodesIngActivity_ViewBinding(SendGoodesIngActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendGoodesIngActivity_ViewBinding(SendGoodesIngActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    target.doGo = Utils.findRequiredViewAsType(source, R.id.doGo, "field 'doGo'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  public void unbind() {
    SendGoodesIngActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check instead of
    // clearing again.
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDate = null;
    target.doGo = null;
    target.hint = null;
  }
}
