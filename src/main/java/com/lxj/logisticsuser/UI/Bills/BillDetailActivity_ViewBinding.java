/*
 * Binds the views of a bill detail screen into fields of a BillDetailActivity and routes clicks
 * from twelve views to its single onClick method. The constructor looks up each view by id under a
 * source view and stores typed references on the activity. For each clickable view it installs a
 * debouncing listener, and it keeps that view in a private field of this class. unbind reverses
 * this: it clears every activity field, detaches each listener and drops this class's own
 * references. Binding must happen after the layout is inflated, and unbind may run only once.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lxj.logisticsuser.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing Unbinder lets the activity keep this object and release all bound views and
 * listeners through one unbind call.
 */
public class BillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private BillDetailActivity target;

  /**
   * Each View field below holds a view with an installed click listener so that unbind can reach
   * it and remove the listener. For the seven click-only views that have no activity field, these
   * are the only references kept.
   */
  private View lookDetailView;

  private View lookBackImgView;

  private View sendHeadView;

  private View doing1View;

  private View doing2View;

  private View loolMarkView;

  private View callPhoneView;

  private View driverCallPhoneView;

  private View callImCompanyView;

  private View driverCallImView;

  private View copyView;

  private View goCompanyView;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    // Reused reference for each view that gets a listener, so the same view object is both cast
    // into the activity field and stored in this class's field.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ordeType = Utils.findRequiredViewAsType(source, R.id.ordeType, "field 'ordeType'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.isClose = Utils.findRequiredViewAsType(source, R.id.isClose, "field 'isClose'", ImageView.class);
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.buttonView, "field 'buttonView'", NestedScrollView.class);
    target.topHint = Utils.findRequiredViewAsType(source, R.id.topHint, "field 'topHint'", LinearLayout.class);
    // bgWhite is taken as a plain View, with no type check.
    target.bgWhite = Utils.findRequiredView(source, R.id.bgWhite, "field 'bgWhite'");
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
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.creTime = Utils.findRequiredViewAsType(source, R.id.creTime, "field 'creTime'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.payWay, "field 'payWay'", TextView.class);
    // Looked up once as an untyped View, then cast for the activity field; the uncast reference is
    // what unbind later uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.lookDetail, "field 'lookDetail' and method 'onClick'");
    target.lookDetail = Utils.castView(view, R.id.lookDetail, "field 'lookDetail'", TextView.class);
    lookDetailView = view;
    // DebouncingOnClickListener calls doClick and ignores further clicks on any such listener
    // until a re-enable posted to the main thread has run, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, so the activity must tell these clicks
        // apart by the view's id.
        target.onClick(p0);
      }
    });
    target.sureType = Utils.findRequiredViewAsType(source, R.id.sureType, "field 'sureType'", LinearLayout.class);
    target.sureText = Utils.findRequiredViewAsType(source, R.id.sureText, "field 'sureText'", TextView.class);
    target.lastTime = Utils.findRequiredViewAsType(source, R.id.lastTime, "field 'lastTime'", TextView.class);
    target.companyInfo = Utils.findRequiredViewAsType(source, R.id.companyInfo, "field 'companyInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lookBackImg, "field 'lookBackImg' and method 'onClick'");
    target.lookBackImg = Utils.castView(view, R.id.lookBackImg, "field 'lookBackImg'", LinearLayout.class);
    lookBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendHead, "field 'sendHead' and method 'onClick'");
    target.sendHead = Utils.castView(view, R.id.sendHead, "field 'sendHead'", RoundedImageView.class);
    sendHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.stars = Utils.findRequiredViewAsType(source, R.id.stars, "field 'stars'", TextView.class);
    target.orders = Utils.findRequiredViewAsType(source, R.id.orders, "field 'orders'", TextView.class);
    target.orderHint = Utils.findRequiredViewAsType(source, R.id.orderHint, "field 'orderHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doing1, "field 'doing1' and method 'onClick'");
    target.doing1 = Utils.castView(view, R.id.doing1, "field 'doing1'", Button.class);
    doing1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doing2, "field 'doing2' and method 'onClick'");
    target.doing2 = Utils.castView(view, R.id.doing2, "field 'doing2'", Button.class);
    doing2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cancleLiner = Utils.findRequiredViewAsType(source, R.id.cancleLiner, "field 'cancleLiner'", LinearLayout.class);
    target.cancleText = Utils.findRequiredViewAsType(source, R.id.cancleText, "field 'cancleText'", TextView.class);
    target.driverInfo = Utils.findRequiredViewAsType(source, R.id.driverInfo, "field 'driverInfo'", LinearLayout.class);
    target.derivrHead = Utils.findRequiredViewAsType(source, R.id.derivrHead, "field 'derivrHead'", RoundedImageView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.platNum1 = Utils.findRequiredViewAsType(source, R.id.platNum1, "field 'platNum1'", TextView.class);
    target.platNum2 = Utils.findRequiredViewAsType(source, R.id.platNum2, "field 'platNum2'", TextView.class);
    target.changeDriver = Utils.findRequiredViewAsType(source, R.id.changeDriver, "field 'changeDriver'", TextView.class);
    // From here on, views are bound for clicks only: the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.loolMark, "method 'onClick'");
    loolMarkView = view;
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
    view = Utils.findRequiredView(source, R.id.driverCallPhone, "method 'onClick'");
    driverCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callImCompany, "method 'onClick'");
    callImCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverCallIm, "method 'onClick'");
    driverCallImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goCompany, "method 'onClick'");
    goCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the check above even
    // if a step below throws.
    this.target = null;

    // Nulls all forty-one view fields on the activity so that it no longer holds views from the
    // released layout.
    target.title = null;
    target.ordeType = null;
    target.mapView = null;
    target.isClose = null;
    target.buttonView = null;
    target.topHint = null;
    target.bgWhite = null;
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
    target.orderId = null;
    target.creTime = null;
    target.payWay = null;
    target.lookDetail = null;
    target.sureType = null;
    target.sureText = null;
    target.lastTime = null;
    target.companyInfo = null;
    target.lookBackImg = null;
    target.sendHead = null;
    target.companyName = null;
    target.stars = null;
    target.orders = null;
    target.orderHint = null;
    target.doing1 = null;
    target.doing2 = null;
    target.cancleLiner = null;
    target.cancleText = null;
    target.driverInfo = null;
    target.derivrHead = null;
    target.driverName = null;
    target.platNum1 = null;
    target.platNum2 = null;
    target.changeDriver = null;

    // Each listener captured the activity as its final target, so removing the listener breaks
    // that link from the view. The private field is then dropped.
    lookDetailView.setOnClickListener(null);
    lookDetailView = null;
    lookBackImgView.setOnClickListener(null);
    lookBackImgView = null;
    sendHeadView.setOnClickListener(null);
    sendHeadView = null;
    doing1View.setOnClickListener(null);
    doing1View = null;
    doing2View.setOnClickListener(null);
    doing2View = null;
    loolMarkView.setOnClickListener(null);
    loolMarkView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    driverCallPhoneView.setOnClickListener(null);
    driverCallPhoneView = null;
    callImCompanyView.setOnClickListener(null);
    callImCompanyView = null;
    driverCallImView.setOnClickListener(null);
    driverCallImView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    goCompanyView.setOnClickListener(null);
    goCompanyView = null;
  }
}
