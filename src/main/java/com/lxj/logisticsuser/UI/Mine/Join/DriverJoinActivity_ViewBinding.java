/*
 * Binds the driver-join screen's views into the fields of a DriverJoinActivity and routes clicks
 * on eight of them to its single onClick(View) method. The constructor looks up every view by id,
 * stores it in the activity's field, and for clickable views also keeps the view here and attaches
 * a debounced listener. unbind() must run at most once after binding: it clears the activity's
 * fields, then detaches and drops each stored listener.
 */
package com.lxj.logisticsuser.UI.Mine.Join;

import android.inputmethodservice.KeyboardView;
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
 * Construction does all the binding, so the activity's fields are usable as soon as this object
 * exists.
 */
public class DriverJoinActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is how a second unbind() call is detected and rejected.
   */
  private DriverJoinActivity target;

  /**
   * Only views that get a click listener are kept in these fields, so unbind() can detach the
   * listener later. Views bound without one (keyboard_view, carCode, name, tel, zaizong) are
   * not kept.
   */
  private View view7f0904ac;

  private View view7f09025f;

  private View view7f0901ca;

  private View view7f0901cb;

  private View view7f0901cc;

  private View view7f0904d5;

  private View view7f090556;

  private View view7f09025e;

  /**
   * Uses the window's decor view as the search root, so any view anywhere in the activity's window
   * can be found by id.
   */
  public DriverJoinActivity_ViewBinding(DriverJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is absent from the layout, so a layout missing any of these
   * thirteen views fails here rather than later with a null field. Every listener calls the same
   * target.onClick, which must tell the views apart by getId().
   */
  public DriverJoinActivity_ViewBinding(final DriverJoinActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are two steps so the untyped view can also be kept for unbind(); castView
    // throws, naming the field, if the layout's view is not a Button.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    view7f0904ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'onClick'");
    target.main = Utils.castView(view, R.id.main, "field 'main'", RelativeLayout.class);
    view7f09025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are fetched and cast in one call and are not kept here.
    target.keyboard_view = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboard_view'", KeyboardView.class);
    target.carCode = Utils.findRequiredViewAsType(source, R.id.carCode, "field 'carCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onClick'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view7f0901cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onClick'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    // carName is an EditText but also routes taps to onClick, the same as the image and button
    // views.
    view = Utils.findRequiredView(source, R.id.carName, "field 'carName' and method 'onClick'");
    target.carName = Utils.castView(view, R.id.carName, "field 'carName'", EditText.class);
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zaizong = Utils.findRequiredViewAsType(source, R.id.zaizong, "field 'zaizong'", EditText.class);
    view = Utils.findRequiredView(source, R.id.typeAndLength, "field 'typeAndLength' and method 'onClick'");
    target.typeAndLength = Utils.castView(view, R.id.typeAndLength, "field 'typeAndLength'", TextView.class);
    view7f090556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.luxian, "field 'luxian' and method 'onClick'");
    target.luxian = Utils.castView(view, R.id.luxian, "field 'luxian'", TextView.class);
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so a repeated call
    // fails fast.
    DriverJoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sure = null;
    target.main = null;
    target.keyboard_view = null;
    target.carCode = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.name = null;
    target.tel = null;
    target.carName = null;
    target.zaizong = null;
    target.typeAndLength = null;
    target.luxian = null;

    // Removing the listeners matters because each anonymous listener holds the activity; leaving
    // them would keep it reachable from the views.
    view7f0904ac.setOnClickListener(null);
    view7f0904ac = null;
    view7f09025f.setOnClickListener(null);
    view7f09025f = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
    view7f090556.setOnClickListener(null);
    view7f090556 = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
  }
}
