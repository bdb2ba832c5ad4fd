/*
 * Connects BankListActivity's five view fields to its layout and sends clicks on tvRight to the
 * activity's onClick. Each id is looked up as required, so binding fails if a view is missing.
 * tvRight is kept separately so that unbind can remove its listener before clearing the fields,
 * and a second unbind throws.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  private View view2131297566;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target) {
    // Binding against the decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListActivity_ViewBinding(final BankListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    // tvRight is the only clickable view here, matching the single id that onClick checks.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view2131297566 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap opens one password dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refreshLayout = null;
    target.noDate = null;
    target.tvRight = null;
    target.recyclerView = null;

    // The listener is removed before the reference is dropped, so tvRight no longer calls into the
    // unbound activity.
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
  }
}
