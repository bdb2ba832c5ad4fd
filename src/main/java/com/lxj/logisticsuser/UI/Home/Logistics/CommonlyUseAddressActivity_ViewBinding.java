/*
 * Fills CommonlyUseAddressActivity's view fields from a root view and sends clicks on its back and
 * add views to its onClick, then reverses all of this in unbind. The one-argument constructor uses
 * the window's decor view as that root. Each lookup throws, with the field or method named in the
 * message, if the id is absent or the view has the wrong type. Clicks go through
 * DebouncingOnClickListener, so a click arriving right after another is dropped.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CommonlyUseAddressActivity_ViewBinding implements Unbinder {
  private CommonlyUseAddressActivity target;

  /**
   * The back and add views are held here only so unbind can remove their listeners.
   */
  private View backView;

  private View addView;

  public CommonlyUseAddressActivity_ViewBinding(CommonlyUseAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonlyUseAddressActivity_ViewBinding(CommonlyUseAddressActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // Back is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    // Add is only a click target and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonlyUseAddressActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.title = null;
    target.back = null;
    target.noDate = null;
    target.search = null;

    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
