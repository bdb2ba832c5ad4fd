/*
 * Connects PayMoneyActivity's @BindView fields to the views in its layout and sends taps on
 * selectHong to the activity's onClick. The constructor looks up each id under the given root and
 * assigns the field. unbind nulls every field, detaches the click listener and marks the binding
 * as cleared.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class PayMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind then throws IllegalStateException.
   */
  private PayMoneyActivity target;

  /**
   * Kept so unbind can remove the listener after the activity field is cleared.
   */
  private View selectHongView;

  public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the field in its message, if the layout lacks the id or
    // the view has another type.
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.payMoney, "field 'payMoney'", TextView.class);
    target.manjianMoney = Utils.findRequiredViewAsType(source, R.id.manjianMoney, "field 'manjianMoney'", TextView.class);
    target.shouMoney = Utils.findRequiredViewAsType(source, R.id.shouMoney, "field 'shouMoney'", TextView.class);
    target.hongMoney = Utils.findRequiredViewAsType(source, R.id.hongMoney, "field 'hongMoney'", TextView.class);
    // selectHong needs both the field and the click handler, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.selectHong, "field 'selectHong' and method 'onClick'");
    target.selectHong = Utils.castView(view, R.id.selectHong, "field 'selectHong'", RelativeLayout.class);
    selectHongView = view;
    // The debouncing listener drops taps that follow too quickly, so a burst of taps opens the red
    // packet picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.allMoney, "field 'allMoney'", TextView.class);
    target.lastTime = Utils.findRequiredViewAsType(source, R.id.lastTime, "field 'lastTime'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.yeCheck = Utils.findRequiredViewAsType(source, R.id.yeCheck, "field 'yeCheck'", CheckBox.class);
    target.wxCheck = Utils.findRequiredViewAsType(source, R.id.wxCheck, "field 'wxCheck'", CheckBox.class);
    target.zfbCheck = Utils.findRequiredViewAsType(source, R.id.zfbCheck, "field 'zfbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PayMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.payMoney = null;
    target.manjianMoney = null;
    target.shouMoney = null;
    target.hongMoney = null;
    target.selectHong = null;
    target.allMoney = null;
    target.lastTime = null;
    target.account = null;
    target.yeCheck = null;
    target.wxCheck = null;
    target.zfbCheck = null;

    // Removing the listener keeps later taps from reaching the released activity.
    selectHongView.setOnClickListener(null);
    selectHongView = null;
  }
}
