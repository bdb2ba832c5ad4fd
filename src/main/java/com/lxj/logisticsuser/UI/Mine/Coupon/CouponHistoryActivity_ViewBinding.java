/*
 * Binds the coupon history screen's list, tab labels, tab indicator views, refresh layout, title
 * and empty-state label to its activity. It sends taps on the tab1 and tab2 containers to the
 * activity's onClick through debounced listeners. unbind clears every field and listener set here.
 * The one-argument constructor uses the window's decor view as the root, and unbind may run only
 * once.
 */
package com.lxj.logisticsuser.UI.Mine.Coupon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponHistoryActivity_ViewBinding implements Unbinder {
  private CouponHistoryActivity target;

  /**
   * Kept only so unbind can remove the listener from the tab1 container; there is no field for it
   * on the activity.
   */
  private View view7f0904b9;

  private View view7f0904ba;

  public CouponHistoryActivity_ViewBinding(CouponHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponHistoryActivity_ViewBinding(final CouponHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabTv1 = Utils.findRequiredViewAsType(source, R.id.tabTv1, "field 'tabTv1'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabTv2 = Utils.findRequiredViewAsType(source, R.id.tabTv2, "field 'tabTv2'", TextView.class);
    // tabV1 and tabV2 are plain View fields, so they are looked up without a type cast.
    target.tabV1 = Utils.findRequiredView(source, R.id.tabV1, "field 'tabV1'");
    target.tabV2 = Utils.findRequiredView(source, R.id.tabV2, "field 'tabV2'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    // Lookup for the listener only: tab1 is required in the layout even though the activity keeps
    // no reference to it.
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onClick'");
    view7f0904b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onClick'");
    view7f0904ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponHistoryActivity target = this.target;
    // Nulling target before clearing makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tabTv1 = null;
    target.title = null;
    target.tabTv2 = null;
    target.tabV1 = null;
    target.tabV2 = null;
    target.refreshLayout = null;
    target.noDate = null;

    // Both tab listeners are removed so the views no longer call the released activity.
    view7f0904b9.setOnClickListener(null);
    view7f0904b9 = null;
    view7f0904ba.setOnClickListener(null);
    view7f0904ba = null;
  }
}
