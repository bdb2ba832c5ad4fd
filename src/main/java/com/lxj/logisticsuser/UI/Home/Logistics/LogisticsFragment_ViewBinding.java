/*
 * Wires LogisticsFragment to its layout. It finds the four annotated fields by id and sends clicks
 * on search, search_liner, start and end to the fragment's single onClick. The views that received
 * listeners are kept so that unbind can detach them and clear the fragment's fields.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.stx.xhb.xbanner.XBanner;

public class LogisticsFragment_ViewBinding implements Unbinder {
  private LogisticsFragment target;

  /**
   * Each of these four fields holds one clicked view, kept only so unbind can remove its listener.
   */
  private View view7f090434;

  private View view7f09043d;

  private View view7f090496;

  private View view7f090156;

  public LogisticsFragment_ViewBinding(final LogisticsFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout, so a broken layout fails at
    // bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", Button.class);
    view7f090434 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.startPlace = Utils.findRequiredViewAsType(source, R.id.startPlace, "field 'startPlace'", TextView.class);
    target.endPlace = Utils.findRequiredViewAsType(source, R.id.endPlace, "field 'endPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_liner, "method 'onClick'");
    view7f09043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
    view7f090496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "method 'onClick'");
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.search = null;
    target.startPlace = null;
    target.endPlace = null;

    // Removing the listeners drops their references to the fragment after unbinding.
    view7f090434.setOnClickListener(null);
    view7f090434 = null;
    view7f09043d.setOnClickListener(null);
    view7f09043d = null;
    view7f090496.setOnClickListener(null);
    view7f090496 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
  }
}
