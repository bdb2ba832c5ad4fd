/*
 * Binds the join screen's three status text views into JoinInActivity and sends clicks on those
 * and on an add-commercial view to its onClick(View). Each clickable view is kept here so
 * unbind(), which may be called only once, can remove its listener after clearing the activity's
 * fields.
 */
package com.lxj.logisticsuser.UI.Mine.Join;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class JoinInActivity_ViewBinding implements Unbinder {
  private JoinInActivity target;

  private View view7f090100;

  private View view7f090149;

  private View view7f0900f0;

  private View view7f090077;

  /**
   * Searches the whole window's decor view for the ids.
   */
  public JoinInActivity_ViewBinding(JoinInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinInActivity_ViewBinding(final JoinInActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.companyJoin, "field 'companyJoin' and method 'onClick'");
    target.companyJoin = Utils.castView(view, R.id.companyJoin, "field 'companyJoin'", TextView.class);
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverJoin, "field 'driverJoin' and method 'onClick'");
    target.driverJoin = Utils.castView(view, R.id.driverJoin, "field 'driverJoin'", TextView.class);
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityManager, "field 'cityManager' and method 'onClick'");
    target.cityManager = Utils.castView(view, R.id.cityManager, "field 'cityManager'", TextView.class);
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // addCommercial has no field in the activity, so only its listener is bound. The lookup still
    // throws if the layout lacks that id.
    view = Utils.findRequiredView(source, R.id.addCommercial, "method 'onClick'");
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws because target is already null. Detaching listeners removes the views'
   * references to the activity.
   */
  @Override
  public void unbind() {
    JoinInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyJoin = null;
    target.driverJoin = null;
    target.cityManager = null;

    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
  }
}
