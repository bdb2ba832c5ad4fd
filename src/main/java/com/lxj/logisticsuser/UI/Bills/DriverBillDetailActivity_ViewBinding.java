/*
 * Connects the detail activity to its layout. The constructor finds each view by id under a root
 * view, writes it into the activity's matching field, and puts debounced click listeners on the
 * bottom bar and the price link; both listeners forward to the activity's onClick. unbind undoes
 * this by clearing the fields and removing the listeners, and it may be called only once.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class DriverBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. A null value marks the binding as already
   * released.
   */
  private DriverBillDetailActivity target;

  /**
   * Held only so that unbind can detach this view's listener.
   */
  private View buttonviewView;

  private View lookPriceView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * layout must already be inflated, because a required lookup fails when an id is absent.
   */
  public DriverBillDetailActivity_ViewBinding(DriverBillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverBillDetailActivity_ViewBinding(final DriverBillDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is missing or the view has a
    // different type. The quoted description names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.creTime = Utils.findRequiredViewAsType(source, R.id.creTime, "field 'creTime'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.typeButton = Utils.findRequiredViewAsType(source, R.id.typeButton, "field 'typeButton'", TextView.class);
    target.typeHint = Utils.findRequiredViewAsType(source, R.id.typeHint, "field 'typeHint'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.sendName = Utils.findRequiredViewAsType(source, R.id.sendName, "field 'sendName'", TextView.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.startAddress, "field 'startAddress'", TextView.class);
    target.startNameAndePhone = Utils.findRequiredViewAsType(source, R.id.startNameAndePhone, "field 'startNameAndePhone'", TextView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.endAddress, "field 'endAddress'", TextView.class);
    target.endNameAndePhone = Utils.findRequiredViewAsType(source, R.id.endNameAndePhone, "field 'endNameAndePhone'", TextView.class);
    target.goodInfo = Utils.findRequiredViewAsType(source, R.id.goodInfo, "field 'goodInfo'", TextView.class);
    target.needQiandan = Utils.findRequiredViewAsType(source, R.id.needQiandan, "field 'needQiandan'", TextView.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.goodPrice, "field 'goodPrice'", TextView.class);
    target.daiShou = Utils.findRequiredViewAsType(source, R.id.daiShou, "field 'daiShou'", TextView.class);
    target.tiSong = Utils.findRequiredViewAsType(source, R.id.tiSong, "field 'tiSong'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // This view is both a bound field and a click source, so it is looked up once, then cast and
    // given a listener. Its description mentions both uses.
    view = Utils.findRequiredView(source, R.id.buttonview, "field 'buttonview' and method 'onClick'");
    target.buttonview = Utils.castView(view, R.id.buttonview, "field 'buttonview'", LinearLayout.class);
    buttonviewView = view;
    // The debouncing listener ignores a click that comes while an earlier one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.priceLiner = Utils.findRequiredViewAsType(source, R.id.priceLiner, "field 'priceLiner'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The price link has no field in the activity; only its listener is set up and its view kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.lookPrice, "method 'onClick'");
    lookPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DriverBillDetailActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.creTime = null;
    target.orderId = null;
    target.typeButton = null;
    target.typeHint = null;
    target.payType = null;
    target.sendName = null;
    target.startAddress = null;
    target.startNameAndePhone = null;
    target.endAddress = null;
    target.endNameAndePhone = null;
    target.goodInfo = null;
    target.needQiandan = null;
    target.goodPrice = null;
    target.daiShou = null;
    target.tiSong = null;
    target.remark = null;
    target.buttonview = null;
    target.priceLiner = null;
    target.price = null;

    // Removing the listeners stops the views from keeping references to the activity through their
    // callbacks.
    buttonviewView.setOnClickListener(null);
    buttonviewView = null;
    lookPriceView.setOnClickListener(null);
    lookPriceView = null;
  }
}
