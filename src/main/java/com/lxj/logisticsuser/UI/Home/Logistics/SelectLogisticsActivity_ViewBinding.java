/*
 * Binds views from the SelectLogisticsActivity layout into the activity's fields and sends clicks
 * on five of them to its single onClick method, following ButterKnife's Unbinder contract. The
 * two-argument constructor finds each required view under the given root, casts it to the field's
 * type, and saves its own reference to each clickable view so the listener can be removed later.
 * unbind must run at most once after binding: it nulls the activity fields, then detaches every
 * listener.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectLogisticsActivity_ViewBinding implements Unbinder {
  private SelectLogisticsActivity target;

  /**
   * Saved separately so unbind can still reach the start view after target.start is nulled; the
   * other view fields below serve the same role for their views.
   */
  private View view7f090496;

  private View view7f090156;

  private View view7f090443;

  private View view7f0904b9;

  private View view7f0904ba;

  public SelectLogisticsActivity_ViewBinding(SelectLogisticsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLogisticsActivity_ViewBinding(final SelectLogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tab_tv1 = Utils.findRequiredViewAsType(source, R.id.tab_tv1, "field 'tab_tv1'", TextView.class);
    // The description string names both the field and the method; ButterKnife uses it in the
    // exception thrown when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    view7f090496 = view;
    // The debouncing listener ignores a further click on any debounced view until the main thread
    // resets it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onClick'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", TextView.class);
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tab_tv2 = Utils.findRequiredViewAsType(source, R.id.tab_tv2, "field 'tab_tv2'", TextView.class);
    // tab_v1 and tab_v2 stay plain View, so no cast is done.
    target.tab_v1 = Utils.findRequiredView(source, R.id.tab_v1, "field 'tab_v1'");
    target.tab_v2 = Utils.findRequiredView(source, R.id.tab_v2, "field 'tab_v2'");
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onClick'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", Button.class);
    view7f090443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.selectPlace = Utils.findRequiredViewAsType(source, R.id.selectPlace, "field 'selectPlace'", LinearLayout.class);
    // tab1 and tab2 have no activity field; the saved reference is the only way unbind can reach
    // them.
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onClick'");
    view7f0904b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onClick'");
    view7f0904ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLogisticsActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDate = null;
    target.title = null;
    target.tab_tv1 = null;
    target.start = null;
    target.end = null;
    target.tab_tv2 = null;
    target.tab_v1 = null;
    target.tab_v2 = null;
    target.editName = null;
    target.select = null;
    target.selectPlace = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity.
    view7f090496.setOnClickListener(null);
    view7f090496 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f090443.setOnClickListener(null);
    view7f090443 = null;
    view7f0904b9.setOnClickListener(null);
    view7f0904b9 = null;
    view7f0904ba.setOnClickListener(null);
    view7f0904ba = null;
  }
}
