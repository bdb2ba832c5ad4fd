/*
 * Connects CarsFragment to its inflated layout. The constructor finds each required view under
 * source, casts it and stores it in the fragment's fields. It also routes clicks on start, end,
 * select and clear to CarsFragment.onClick. unbind reverses this and may run only once; a second
 * call throws because target is already cleared.
 */
package com.lxj.logisticsuser.UI.Home.Cars;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarsFragment_ViewBinding implements Unbinder {
  private CarsFragment target;

  /**
   * Clickable views are kept so unbind can detach their listeners; select and clear have no
   * matching fragment field.
   */
  private View startView;
  private View endView;
  private View selectView;
  private View clearView;

  /**
   * The root view is passed in explicitly; each findRequired lookup fails if its id is missing or
   * of the wrong type, so the layout must contain all nine ids.
   */
  public CarsFragment_ViewBinding(final CarsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    startView = view;
    // DebouncingOnClickListener forwards the click through doClick while guarding against rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onClick'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    target.conditionLiner = Utils.findRequiredViewAsType(source, R.id.conditionLiner, "field 'conditionLiner'", LinearLayout.class);
    target.conditionRecyclerView = Utils.findRequiredViewAsType(source, R.id.conditionRecyclerView, "field 'conditionRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select, "method 'onClick'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.start = null;
    target.end = null;
    target.noDate = null;
    target.conditionLiner = null;
    target.conditionRecyclerView = null;

    // Removing the listeners drops the views' references back to the fragment once bindings are
    // cleared.
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
