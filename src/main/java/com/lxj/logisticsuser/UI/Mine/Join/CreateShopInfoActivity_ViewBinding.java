/*
 * Binds the views of CreateShopInfoActivity's layout to that activity's fields and sends clicks on
 * eleven of those views to the activity's single onClick(View) method. The constructor looks up
 * every view by id, checks its type and stores it on the target. Clickable views are also kept in
 * this class's own fields so that unbind() can later detach their listeners and release them.
 * unbind() may run only once per binding, and after it the activity's bound fields are null.
 */
package com.lxj.logisticsuser.UI.Mine.Join;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

/**
 * Holds the link between one activity instance and its views; an instance is meant to be created
 * once per activity and unbound once.
 */
public class CreateShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); a null value is how unbind() detects
   * that it was already called.
   */
  private CreateShopInfoActivity target;

  /**
   * Each view… field keeps a clicked view (here the one bound to target.sure) so unbind() can
   * remove its listener; the field names are used as they stand.
   */
  private View view7f0904ac;

  private View view7f090445;

  private View view7f0901ca;

  private View view7f0901cb;

  private View view7f0901cc;

  private View view7f0901cd;

  private View view7f0901ce;

  private View view7f0901cf;

  private View view7f09044a;

  private View view7f090230;

  private View view7f090420;

  /**
   * Uses the window's decor view as the search root, so all lookups cover the whole activity
   * window; the layout must already be set, or the first required lookup throws.
   */
  public CreateShopInfoActivity_ViewBinding(CreateShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is absent from source, and the quoted description
   * names the field or method in that error.
   */
  public CreateShopInfoActivity_ViewBinding(final CreateShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // castView checks that the found view is a Button and throws with the given description if it
    // is not, so a layout type change fails here, not later in the activity.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    view7f0904ac = view;
    // ButterKnife's debouncing listener ignores a second click arriving before the first has been
    // handled, so a fast double tap on any of these views calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are only looked up and cast in one step; nothing about them is
    // kept here, so unbind() just nulls the activity field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.linerNumber = Utils.findRequiredViewAsType(source, R.id.linerNumber, "field 'linerNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectCity, "field 'selectCity' and method 'onClick'");
    target.selectCity = Utils.castView(view, R.id.selectCity, "field 'selectCity'", TextView.class);
    view7f090445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onClick'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view7f0901cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onClick'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onClick'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onClick'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img6, "field 'img6' and method 'onClick'");
    target.img6 = Utils.castView(view, R.id.img6, "field 'img6'", ImageView.class);
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.zuoji = Utils.findRequiredViewAsType(source, R.id.zuoji, "field 'zuoji'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selectMap, "field 'selectMap' and method 'onClick'");
    target.selectMap = Utils.castView(view, R.id.selectMap, "field 'selectMap'", ImageView.class);
    view7f09044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liners, "field 'liners' and method 'onClick'");
    target.liners = Utils.castView(view, R.id.liners, "field 'liners'", RelativeLayout.class);
    view7f090230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rule view gets a click listener but no activity field, so this binding's field is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.rule, "method 'onClick'");
    view7f090420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: clears the activity's view fields, then removes every listener set
   * in the constructor.
   */
  @Override
  public void unbind() {
    CreateShopInfoActivity target = this.target;
    // A second call throws instead of silently passing, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the activity; any later access to these
    // fields in the activity throws a NullPointerException.
    target.sure = null;
    target.title = null;
    target.linerNumber = null;
    target.selectCity = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.companyName = null;
    target.name = null;
    target.zuoji = null;
    target.tel = null;
    target.address = null;
    target.selectMap = null;
    target.liners = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // keeping the activity reachable.
    view7f0904ac.setOnClickListener(null);
    view7f0904ac = null;
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f09044a.setOnClickListener(null);
    view7f09044a = null;
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
    view7f090420.setOnClickListener(null);
    view7f090420 = null;
  }
}
