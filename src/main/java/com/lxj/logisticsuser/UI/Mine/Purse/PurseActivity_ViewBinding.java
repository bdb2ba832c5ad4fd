/*
 * Connects PurseActivity's view fields and click handling to the inflated layout. The constructor
 * looks up each required view by id, casts it to the field's type and assigns it straight into the
 * activity's package-visible fields. Six views also get a debouncing listener that forwards to
 * PurseActivity.onClick, which then switches on the view id. unbind reverses this by clearing the
 * fields and listeners, and it can run only once per binding.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class PurseActivity_ViewBinding implements Unbinder {
  private PurseActivity target;

  private View tvRightClickable;

  private View forgetPasswordClickable;

  private View bankCardClickable;

  private View redPacketClickable;

  private View tixianClickable;

  private View payPasswordClickable;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public PurseActivity_ViewBinding(PurseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurseActivity_ViewBinding(final PurseActivity target, View source) {
    this.target = target;

    View view;
    // tvRight and forgetPassword are both a field and a click source, so the same found view is
    // cast into the field and also kept for its listener. findRequiredView fails at bind time if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    // Each clickable view is kept in its own field because unbind needs it to remove the listener
    // later.
    tvRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.doing = Utils.findRequiredViewAsType(source, R.id.doing, "field 'doing'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.cardNum, "field 'cardNum'", TextView.class);
    target.redNum = Utils.findRequiredViewAsType(source, R.id.redNum, "field 'redNum'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forgetPassword, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = Utils.castView(view, R.id.forgetPassword, "field 'forgetPassword'", RelativeLayout.class);
    forgetPasswordClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bankCard, redPacket, tixian and payPassword are click sources only; no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.bankCard, "method 'onClick'");
    bankCardClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redPacket, "method 'onClick'");
    redPacketClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian, "method 'onClick'");
    tixianClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payPassword, "method 'onClick'");
    payPasswordClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of touching released views. The fields
   * are nulled so the activity no longer holds the views, and the listeners are removed so the
   * views no longer reach back to the activity.
   */
  @Override
  public void unbind() {
    PurseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.money = null;
    target.doing = null;
    target.cardNum = null;
    target.redNum = null;
    target.password = null;
    target.forgetPassword = null;

    tvRightClickable.setOnClickListener(null);
    tvRightClickable = null;
    forgetPasswordClickable.setOnClickListener(null);
    forgetPasswordClickable = null;
    bankCardClickable.setOnClickListener(null);
    bankCardClickable = null;
    redPacketClickable.setOnClickListener(null);
    redPacketClickable = null;
    tixianClickable.setOnClickListener(null);
    tixianClickable = null;
    payPasswordClickable.setOnClickListener(null);
    payPasswordClickable = null;
  }
}
