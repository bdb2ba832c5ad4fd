/*
 * Connects each annotated view field of FreightDetailsActivity to its view in the layout and
 * clears the fields again in unbind. The one-argument constructor searches from the activity's
 * window decor view, and the two-argument one takes any root view. No click listeners are
 * attached, so unbind only has fields to null.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class FreightDetailsActivity_ViewBinding implements Unbinder {
  private FreightDetailsActivity target;

  public FreightDetailsActivity_ViewBinding(FreightDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightDetailsActivity_ViewBinding(FreightDetailsActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws instead of leaving
    // the field null, so the layout must hold all eleven views before binding.
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.payMoney, "field 'payMoney'", TextView.class);
    target.yfMoney = Utils.findRequiredViewAsType(source, R.id.yfMoney, "field 'yfMoney'", TextView.class);
    target.thMoney = Utils.findRequiredViewAsType(source, R.id.thMoney, "field 'thMoney'", TextView.class);
    target.psMoney = Utils.findRequiredViewAsType(source, R.id.psMoney, "field 'psMoney'", TextView.class);
    target.mjMoney = Utils.findRequiredViewAsType(source, R.id.mjMoney, "field 'mjMoney'", TextView.class);
    target.sdMoney = Utils.findRequiredViewAsType(source, R.id.sdMoney, "field 'sdMoney'", TextView.class);
    target.hbMoney = Utils.findRequiredViewAsType(source, R.id.hbMoney, "field 'hbMoney'", TextView.class);
    target.keep = Utils.findRequiredViewAsType(source, R.id.keep, "field 'keep'", TextView.class);
    target.manjian = Utils.findRequiredViewAsType(source, R.id.manjian, "field 'manjian'", RelativeLayout.class);
    target.shoudan = Utils.findRequiredViewAsType(source, R.id.shoudan, "field 'shoudan'", RelativeLayout.class);
    target.redpacket = Utils.findRequiredViewAsType(source, R.id.redpacket, "field 'redpacket'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FreightDetailsActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payMoney = null;
    target.yfMoney = null;
    target.thMoney = null;
    target.psMoney = null;
    target.mjMoney = null;
    target.sdMoney = null;
    target.hbMoney = null;
    target.keep = null;
    target.manjian = null;
    target.shoudan = null;
    target.redpacket = null;
  }
}
