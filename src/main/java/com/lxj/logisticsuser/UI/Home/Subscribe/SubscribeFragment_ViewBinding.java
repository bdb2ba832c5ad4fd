/*
 * Assigns SubscribeFragment's annotated fields from the inflated layout, wires the add button's
 * clicks to SubscribeFragment.onClick, and undoes all of it in unbind. The constructor must run
 * before the fragment reads any of those fields, and unbind may run only once per binding.
 */
package com.lxj.logisticsuser.UI.Home.Subscribe;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SubscribeFragment_ViewBinding implements Unbinder {
  private SubscribeFragment target;

  private View addView;

  /**
   * The findRequired helpers throw when an id is missing from the layout or the view has another
   * type. DebouncingOnClickListener drops clicks that come too close together before calling
   * onClick.
   */
  @UiThread
  public SubscribeFragment_ViewBinding(final SubscribeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
    // The button is kept separately so unbind can still remove its click listener after target.add
    // has been set to null.
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", TextView.class);
    target.tjnodate = Utils.findRequiredViewAsType(source, R.id.tjnodate, "field 'tjnodate'", TextView.class);
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.isOpen, "field 'isOpen'", Switch.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tuijianrecyclerView = Utils.findRequiredViewAsType(source, R.id.tuijianrecyclerView, "field 'tuijianrecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.unLogin = Utils.findRequiredViewAsType(source, R.id.unLogin, "field 'unLogin'", LinearLayout.class);
    target.showDate = Utils.findRequiredViewAsType(source, R.id.showDate, "field 'showDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeFragment target = this.target;
    // A second unbind call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
    target.nodate = null;
    target.tjnodate = null;
    target.isOpen = null;
    target.recyclerView = null;
    target.tuijianrecyclerView = null;
    target.refreshLayout = null;
    target.unLogin = null;
    target.showDate = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
