/*
 * Connects the profile screen to its layout. Nine views are stored on UserInfoActivity, and five,
 * head included, get click listeners that forward to its onClick. Every lookup searches under the
 * given source view, which the one-argument constructor takes from the window's decor view. unbind
 * undoes both parts: it nulls the stored views and detaches each listener through the views kept
 * in the ClickView fields.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Kept so unbind can remove the listener. addressDetail, selectCity, changePhone and renzheng
   * have no activity field, so these fields are their only references here.
   */
  private View headClickView;

  private View addressDetailClickView;

  private View selectCityClickView;

  private View changePhoneClickView;

  private View renzhengClickView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // head is both a stored field and a click target, so it is found once, cast, and then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    // castView throws if the view is not a RoundedImageView, naming the field in the message.
    target.head = Utils.castView(view, R.id.head, "field 'head'", RoundedImageView.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: findRequiredViewAsType checks the type, and none of them gets a
    // listener.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.addressInfo = Utils.findRequiredViewAsType(source, R.id.addressInfo, "field 'addressInfo'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
    target.zhiwu = Utils.findRequiredViewAsType(source, R.id.zhiwu, "field 'zhiwu'", TextView.class);
    target.companyInfo = Utils.findRequiredViewAsType(source, R.id.companyInfo, "field 'companyInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addressDetail, "method 'onClick'");
    addressDetailClickView = view;
    // Each listener passes the clicked view on, so onClick can switch on its id. The debouncing
    // listener drops a click while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectCity, "method 'onClick'");
    selectCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePhone, "method 'onClick'");
    changePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renzheng, "method 'onClick'");
    renzhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind stops at the check above.
    this.target = null;

    target.head = null;
    target.name = null;
    target.phone = null;
    target.city = null;
    target.addressInfo = null;
    target.companyName = null;
    target.companyAddress = null;
    target.zhiwu = null;
    target.companyInfo = null;

    // Listeners are detached through the stored views because each one holds the activity through
    // its forwarding call.
    headClickView.setOnClickListener(null);
    headClickView = null;
    addressDetailClickView.setOnClickListener(null);
    addressDetailClickView = null;
    selectCityClickView.setOnClickListener(null);
    selectCityClickView = null;
    changePhoneClickView.setOnClickListener(null);
    changePhoneClickView = null;
    renzhengClickView.setOnClickListener(null);
    renzhengClickView = null;
  }
}
