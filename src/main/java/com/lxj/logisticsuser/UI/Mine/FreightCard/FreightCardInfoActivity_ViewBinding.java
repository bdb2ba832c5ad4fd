/*
 * Assigns FreightCardInfoActivity's twelve view fields by id and routes clicks on four of them
 * (tvRight, erCode, callPhone, shopInfo) to the activity's onClick. Those four views are also kept
 * here so unbind can detach their listeners after it clears the fields. A missing or wrongly typed
 * view fails at bind time with an error naming the field.
 */
package com.lxj.logisticsuser.UI.Mine.FreightCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FreightCardInfoActivity_ViewBinding implements Unbinder {
  private FreightCardInfoActivity target;

  /**
   * These four references exist only so unbind can remove the listeners set below; the matching
   * fields on target are cleared separately.
   */
  private View tvRightView;
  private View erCodeView;
  private View callPhoneView;
  private View shopInfoView;

  public FreightCardInfoActivity_ViewBinding(FreightCardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightCardInfoActivity_ViewBinding(final FreightCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView followed by castView, so one View reference both fills
    // the field and receives the listener. The message names the field and the method for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and the activity's onClick switches on its id.
        target.onClick(p0);
      }
    });
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.erCode, "field 'erCode' and method 'onClick'");
    target.erCode = Utils.castView(view, R.id.erCode, "field 'erCode'", ImageView.class);
    erCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same forwarding as tvRight; onClick lets this id through even when the activity has no
        // bean.
        target.onClick(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.cardHead = Utils.findRequiredViewAsType(source, R.id.cardHead, "field 'cardHead'", RoundedImageView.class);
    target.cardId = Utils.findRequiredViewAsType(source, R.id.cardId, "field 'cardId'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.keep = Utils.findRequiredViewAsType(source, R.id.keep, "field 'keep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onClick'");
    target.callPhone = Utils.castView(view, R.id.callPhone, "field 'callPhone'", ImageView.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopInfo, "field 'shopInfo' and method 'onClick'");
    target.shopInfo = Utils.castView(view, R.id.shopInfo, "field 'shopInfo'", RelativeLayout.class);
    shopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreightCardInfoActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.cardName = null;
    target.erCode = null;
    target.head = null;
    target.cardHead = null;
    target.cardId = null;
    target.money = null;
    target.name = null;
    target.address = null;
    target.keep = null;
    target.callPhone = null;
    target.shopInfo = null;

    // Listeners are removed through the kept views and not through target's fields, because those
    // fields were just set to null.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    erCodeView.setOnClickListener(null);
    erCodeView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    shopInfoView.setOnClickListener(null);
    shopInfoView = null;
  }
}
