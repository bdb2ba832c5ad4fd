/*
 * Connects GoodsDetailActivity to its layout. The constructor looks up each required view in
 * source, casts it and stores it in the activity's fields. It also attaches debouncing click
 * listeners that forward every click to the activity's onClick. The views that received listeners
 * are kept here so that unbind can detach them; unbind also clears every bound field and the
 * target, and a second call throws.
 */
package com.lxj.logisticsuser.UI.Home.Goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder, whose unbind call releases the bindings made in the
 * constructor.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null target marks the bindings as already
   * cleared.
   */
  private GoodsDetailActivity target;

  /**
   * These are kept only so unbind can remove their listeners. userInfo, callPhone, talk and
   * loodLoaction have listeners but no field in the activity.
   */
  private View tvRightView;
  private View ivRightView;
  private View userInfoView;
  private View callPhoneView;
  private View talkView;
  private View loodLoactionView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Binds against the window's decor view, so views are searched across the whole activity
    // window. The content view must already be set, because the required lookups throw when a view
    // is missing.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string names the
    // field and the method, so the error points at this binding.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.startName = Utils.findRequiredViewAsType(source, R.id.startName, "field 'startName'", TextView.class);
    target.startDetail = Utils.findRequiredViewAsType(source, R.id.startDetail, "field 'startDetail'", TextView.class);
    target.endName = Utils.findRequiredViewAsType(source, R.id.endName, "field 'endName'", TextView.class);
    target.endDetail = Utils.findRequiredViewAsType(source, R.id.endDetail, "field 'endDetail'", TextView.class);
    target.keep = Utils.findRequiredViewAsType(source, R.id.keep, "field 'keep'", TextView.class);
    target.getTime = Utils.findRequiredViewAsType(source, R.id.getTime, "field 'getTime'", TextView.class);
    target.carDes = Utils.findRequiredViewAsType(source, R.id.carDes, "field 'carDes'", TextView.class);
    target.goodInfo = Utils.findRequiredViewAsType(source, R.id.goodInfo, "field 'goodInfo'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.reMark = Utils.findRequiredViewAsType(source, R.id.reMark, "field 'reMark'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.zhiwu = Utils.findRequiredViewAsType(source, R.id.zhiwu, "field 'zhiwu'", TextView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.userType, "field 'userType'", ImageView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.userLevel, "field 'userLevel'", ImageView.class);
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.buttonView, "field 'buttonView'", LinearLayout.class);
    target.sendHead = Utils.findRequiredViewAsType(source, R.id.sendHead, "field 'sendHead'", RoundedImageView.class);
    // These ids have only click handlers, so the view is found without a cast and only the
    // listener's view is kept.
    view = Utils.findRequiredView(source, R.id.userInfo, "method 'onClick'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callPhone, "method 'onClick'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.talk, "method 'onClick'");
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loodLoaction, "method 'onClick'");
    loodLoactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tvRight = null;
    target.title = null;
    target.ivRight = null;
    target.startName = null;
    target.startDetail = null;
    target.endName = null;
    target.endDetail = null;
    target.keep = null;
    target.getTime = null;
    target.carDes = null;
    target.goodInfo = null;
    target.payType = null;
    target.reMark = null;
    target.price = null;
    target.userName = null;
    target.zhiwu = null;
    target.userType = null;
    target.userLevel = null;
    target.buttonView = null;
    target.sendHead = null;

    // Removing the listeners drops their references to the target activity before the view
    // references themselves are cleared.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    loodLoactionView.setOnClickListener(null);
    loodLoactionView = null;
  }
}
