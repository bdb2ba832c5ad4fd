/*
 * Binds DriverInfoActivity's annotated view fields to views found by id under a root view. Clicks
 * on loaction, tvRight, im and phoneCall are routed to the activity's onClick through debouncing
 * listeners. The views carrying listeners are kept in fields so that unbind can detach them.
 * unbind clears every field and listener that was set, and works only once.
 */
package com.lxj.logisticsuser.UI.Home.Cars;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DriverInfoActivity_ViewBinding implements Unbinder {
  private DriverInfoActivity target;

  private View loactionView;

  private View tvRightView;

  private View imView;

  private View phoneCallView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set, or
   * the required lookups will fail.
   */
  public DriverInfoActivity_ViewBinding(DriverInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if its id is missing from the root. The quoted text names
   * the field or method, for use in that error.
   */
  public DriverInfoActivity_ViewBinding(final DriverInfoActivity target, View source) {
    this.target = target;

    View view;
    target.linerRecyclerView = Utils.findRequiredViewAsType(source, R.id.linerRecyclerView, "field 'linerRecyclerView'", RecyclerView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    target.chepai = Utils.findRequiredViewAsType(source, R.id.chepai, "field 'chepai'", LinearLayout.class);
    target.platNum1 = Utils.findRequiredViewAsType(source, R.id.platNum1, "field 'platNum1'", TextView.class);
    target.platNum2 = Utils.findRequiredViewAsType(source, R.id.platNum2, "field 'platNum2'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", TextView.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", TextView.class);
    target.zaizhong = Utils.findRequiredViewAsType(source, R.id.zaizhong, "field 'zaizhong'", TextView.class);
    // loaction is both a field and a click source. The raw view is kept in loactionView so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.loaction, "field 'loaction' and method 'onClick'");
    target.loaction = Utils.castView(view, R.id.loaction, "field 'loaction'", RelativeLayout.class);
    loactionView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.loactionAddress = Utils.findRequiredViewAsType(source, R.id.loactionAddress, "field 'loactionAddress'", TextView.class);
    target.isMine = Utils.findRequiredViewAsType(source, R.id.isMine, "field 'isMine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // im and phoneCall have no activity field, only a listener, so these binding fields are the
    // only references used to detach them.
    view = Utils.findRequiredView(source, R.id.im, "method 'onClick'");
    imView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneCall, "method 'onClick'");
    phoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * target is cleared first, so a second call finds null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    DriverInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linerRecyclerView = null;
    target.head = null;
    target.name = null;
    target.noDate = null;
    target.chepai = null;
    target.platNum1 = null;
    target.platNum2 = null;
    target.carType = null;
    target.length = null;
    target.zaizhong = null;
    target.loaction = null;
    target.loactionAddress = null;
    target.isMine = null;
    target.tvRight = null;

    // Detaching the listeners stops these views from calling back into the activity after unbind.
    loactionView.setOnClickListener(null);
    loactionView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    imView.setOnClickListener(null);
    imView = null;
    phoneCallView.setOnClickListener(null);
    phoneCallView = null;
  }
}
