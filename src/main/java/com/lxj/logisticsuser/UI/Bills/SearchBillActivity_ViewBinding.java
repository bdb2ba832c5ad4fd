/*
 * Looks up SearchBillActivity's views by id and connects clicks on the search view to onClick
 * through a debouncing listener that collapses rapid repeat taps. unbind clears the same fields
 * and removes that listener, and it can run only once.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchBillActivity_ViewBinding implements Unbinder {
  private SearchBillActivity target;

  /**
   * Kept so unbind can remove the click listener set on the search view.
   */
  private View view7f090434;

  public SearchBillActivity_ViewBinding(SearchBillActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchBillActivity_ViewBinding(final SearchBillActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view7f090434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchName = Utils.findRequiredViewAsType(source, R.id.searchName, "field 'searchName'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchBillActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDate = null;
    target.search = null;
    target.searchName = null;

    view7f090434.setOnClickListener(null);
    view7f090434 = null;
  }
}
