/*
 * Binds SendGoodsActivity's view fields to the views in its layout and routes clicks on twelve
 * views to the activity's single onClick. unbind undoes all of this. The constructor looks up each
 * id through ButterKnife's Utils, which throws if a required view is missing or has the wrong
 * type. Each clickable view is kept in its own field with its handler wrapped in a
 * DebouncingOnClickListener. unbind clears the activity's fields and detaches every listener, and
 * may be called only once.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class SendGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks the binding as already
   * cleared.
   */
  private SendGoodsActivity target;

  /**
   * Each view that gets a click listener is kept here so unbind can detach it. For send, startLoc
   * and endLoc, which have no field in the activity, these are the only references.
   */
  private View view7f09008d;

  private View view7f09051e;

  private View view7f09044d;

  private View view7f090449;

  private View view7f090199;

  private View view7f0902cd;

  private View view7f09009c;

  private View view7f090496;

  private View view7f090156;

  private View view7f090457;

  private View view7f09049b;

  private View view7f09015b;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * activity window.
   */
  public SendGoodsActivity_ViewBinding(SendGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings passed to Utils appear in the exception message when a view is not
   * found or cannot be cast.
   */
  public SendGoodsActivity_ViewBinding(final SendGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the activity field,
    // remembered here, and then given its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09008d = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the one
    // just delivered, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view7f09051e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectTime, "field 'selectTime' and method 'onClick'");
    target.selectTime = Utils.castView(view, R.id.selectTime, "field 'selectTime'", TextView.class);
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectLength, "field 'selectLength' and method 'onClick'");
    target.selectLength = Utils.castView(view, R.id.selectLength, "field 'selectLength'", TextView.class);
    view7f090449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsName, "field 'goodsName' and method 'onClick'");
    target.goodsName = Utils.castView(view, R.id.goodsName, "field 'goodsName'", TextView.class);
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payWay, "field 'payWay' and method 'onClick'");
    target.payWay = Utils.castView(view, R.id.payWay, "field 'payWay'", TextView.class);
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beiZhu, "field 'beiZhu' and method 'onClick'");
    target.beiZhu = Utils.castView(view, R.id.beiZhu, "field 'beiZhu'", TextView.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", EditText.class);
    view7f090496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These inputs and the radio group have no click handling, so only the typed lookup is needed.
    target.zhongliang = Utils.findRequiredViewAsType(source, R.id.zhongliang, "field 'zhongliang'", EditText.class);
    target.tiji = Utils.findRequiredViewAsType(source, R.id.tiji, "field 'tiji'", EditText.class);
    target.selectType = Utils.findRequiredViewAsType(source, R.id.selectType, "field 'selectType'", RadioGroup.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onClick'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", EditText.class);
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // send, startLoc and endLoc are click-only views: found and given a listener, but not assigned
    // into the activity.
    view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
    view7f090457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startLoc, "method 'onClick'");
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endLoc, "method 'onClick'");
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. It nulls the
   * activity's view fields, then removes each listener, so a later click cannot reach onClick
   * through this binding.
   */
  @Override
  public void unbind() {
    SendGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.tvRight = null;
    target.selectTime = null;
    target.selectLength = null;
    target.goodsName = null;
    target.payWay = null;
    target.beiZhu = null;
    target.start = null;
    target.zhongliang = null;
    target.tiji = null;
    target.selectType = null;
    target.money = null;
    target.end = null;

    // Listeners are removed through the stored views, because the activity's fields were nulled
    // just above and three of these views never had an activity field.
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f09051e.setOnClickListener(null);
    view7f09051e = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f090496.setOnClickListener(null);
    view7f090496 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f090457.setOnClickListener(null);
    view7f090457 = null;
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
  }
}
