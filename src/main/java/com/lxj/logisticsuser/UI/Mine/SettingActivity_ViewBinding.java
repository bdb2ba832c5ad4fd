/*
 * Connects the settings screen to its layout. loginOut and above are stored on the activity, and
 * seven views, those two included, get a click listener that forwards to SettingActivity.onClick.
 * Each clickable view is also kept in its own field, so unbind can detach every listener, even for
 * views the activity never stores. The one-argument constructor searches from the window's decor
 * view.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Held only so unbind can remove this view's listener. The same applies to every ClickView field
   * below.
   */
  private View loginOutClickView;

  private View aboveClickView;

  private View hezuoClickView;

  private View privacyClickView;

  private View pushClickView;

  private View markClickView;

  private View zhuxiaoClickView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source, using the description string in the
   * message. So all seven ids must be present in the layout.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginOut, "field 'loginOut' and method 'onClick'");
    target.loginOut = Utils.castView(view, R.id.loginOut, "field 'loginOut'", Button.class);
    loginOutClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.above, "field 'above' and method 'onClick'");
    target.above = Utils.castView(view, R.id.above, "field 'above'", TextView.class);
    aboveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From hezuo on, views are bound for clicks only and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.hezuo, "method 'onClick'");
    hezuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
    privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "method 'onClick'");
    pushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark, "method 'onClick'");
    markClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuxiao, "method 'onClick'");
    zhuxiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind fail at the check above, rather than on the
    // already-nulled click views below.
    this.target = null;

    target.loginOut = null;
    target.above = null;

    // Removing the listeners breaks each view's reference back to the activity through its
    // forwarding callback.
    loginOutClickView.setOnClickListener(null);
    loginOutClickView = null;
    aboveClickView.setOnClickListener(null);
    aboveClickView = null;
    hezuoClickView.setOnClickListener(null);
    hezuoClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
    pushClickView.setOnClickListener(null);
    pushClickView = null;
    markClickView.setOnClickListener(null);
    markClickView = null;
    zhuxiaoClickView.setOnClickListener(null);
    zhuxiaoClickView = null;
  }
}
