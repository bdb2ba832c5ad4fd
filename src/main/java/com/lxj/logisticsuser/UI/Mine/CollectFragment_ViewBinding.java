/*
 * Binds CollectFragment's list, refresh layout, empty-state label and tab group from the given
 * root view with ButterKnife. No click listeners are set here, because the fragment attaches its
 * own in onActivityCreated. Each lookup throws if the view is missing or has the wrong type.
 * unbind nulls the four fields and throws IllegalStateException on a second call.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    target.typeSelect = Utils.findRequiredViewAsType(source, R.id.typeSelect, "field 'typeSelect'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDate = null;
    target.typeSelect = null;
  }
}
