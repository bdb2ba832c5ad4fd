/*
 * Binds the six views of PayToShopActivity by id and sends taps on the pay button to its onClick.
 * The button is also kept in payView so that unbind can remove the listener as well as clearing
 * the fields. The constructor fails if any required view is missing from the layout or has a
 * different type.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PayToShopActivity_ViewBinding implements Unbinder {
  private PayToShopActivity target;

  private View payView;

  public PayToShopActivity_ViewBinding(PayToShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayToShopActivity_ViewBinding(final PayToShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    payView = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after the previous
    // one, so a quick double tap on pay reaches onClick once instead of opening two dialogs or
    // sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cardInfo = Utils.findRequiredViewAsType(source, R.id.cardInfo, "field 'cardInfo'", RelativeLayout.class);
    target.headTop = Utils.findRequiredViewAsType(source, R.id.headTop, "field 'headTop'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.oldPrice, "field 'oldPrice'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
  }

  @Override
  public void unbind() {
    PayToShopActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay = null;
    target.cardInfo = null;
    target.headTop = null;
    target.name = null;
    target.oldPrice = null;
    target.number = null;

    // The listener is removed through the stored view because the field target.pay has just been
    // set to null.
    payView.setOnClickListener(null);
    payView = null;
  }
}
