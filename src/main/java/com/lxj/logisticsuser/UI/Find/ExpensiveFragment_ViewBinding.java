/*
 * Connects ExpensiveFragment to its layout through Butter Knife: the constructor looks up each
 * view by id, stores it in the fragment's fields, and routes clicks from six views to onClidk.
 * unbind reverses this: it nulls the fields, detaches each click listener, and can run only once
 * per binding. The fragment's own code relies on every field being set here before
 * onActivityCreated uses it.
 */
package com.lxj.logisticsuser.UI.Find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ExpensiveFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private ExpensiveFragment target;

  /**
   * Each view with a click listener is kept here so unbind can detach its listener. For buyList
   * and showDialoge this is the only reference, because the fragment has no field for them.
   */
  private View tab1Click;
  private View tab2Click;
  private View searchClick;
  private View selectCityClick;
  private View buyListClick;
  private View showDialogeClick;

  public ExpensiveFragment_ViewBinding(final ExpensiveFragment target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the id is absent from the layout or the view has a
    // different type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rexiaoRecyclerView = Utils.findRequiredViewAsType(source, R.id.rexiaoRecyclerView, "field 'rexiaoRecyclerView'", RecyclerView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    // One lookup serves both the tab1 field and its click listener; the message names both uses
    // for the failure case.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClidk'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", TextView.class);
    tab1Click = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to
    // onClidk, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClidk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClidk'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", TextView.class);
    tab2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClidk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClidk'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClidk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectCity, "field 'selectCity' and method 'onClidk'");
    target.selectCity = Utils.castView(view, R.id.selectCity, "field 'selectCity'", TextView.class);
    selectCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClidk(p0);
      }
    });
    target.rexiaoView = Utils.findRequiredViewAsType(source, R.id.rexiaoView, "field 'rexiaoView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cardRecyclerView = Utils.findRequiredViewAsType(source, R.id.cardRecyclerView, "field 'cardRecyclerView'", RecyclerView.class);
    // Bound only for its click; onClidk opens the purchase list from it.
    view = Utils.findRequiredView(source, R.id.buyList, "method 'onClidk'");
    buyListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClidk(p0);
      }
    });
    // Bound only for its click, which shows the card info dialog.
    view = Utils.findRequiredView(source, R.id.showDialoge, "method 'onClidk'");
    showDialogeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClidk(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpensiveFragment target = this.target;
    // Guards against a repeat unbind, which would otherwise hit the already-cleared click view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views of a layout that is no longer
    // shown.
    target.banner = null;
    target.rexiaoRecyclerView = null;
    target.noDate = null;
    target.tab1 = null;
    target.tab2 = null;
    target.search = null;
    target.selectCity = null;
    target.rexiaoView = null;
    target.refreshLayout = null;
    target.cardRecyclerView = null;

    // Removing each listener drops the reference from the view back to the fragment, held through
    // the listener's captured target.
    tab1Click.setOnClickListener(null);
    tab1Click = null;
    tab2Click.setOnClickListener(null);
    tab2Click = null;
    searchClick.setOnClickListener(null);
    searchClick = null;
    selectCityClick.setOnClickListener(null);
    selectCityClick = null;
    buyListClick.setOnClickListener(null);
    buyListClick = null;
    showDialogeClick.setOnClickListener(null);
    showDialogeClick = null;
  }
}
