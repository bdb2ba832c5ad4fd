/*
 * Connects AppointActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id under a root view, casts it to the field's type and stores
 * it on the activity. Ten clickable views also get a listener that forwards to target.onClick,
 * which then switches on the view id. The clickable views are kept in private fields so that
 * unbind can detach their listeners after clearing the activity's fields, and unbind may run only
 * once.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AppointActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once set to null it marks the binding as cleared.
   */
  private AppointActivity target;

  /**
   * Kept only so unbind can remove their click listeners; the seletWl and save views have no
   * activity field and are referenced only here.
   */
  private View backView;
  private View payWayView;
  private View beiZhuView;
  private View startView;
  private View endView;
  private View incrementView;
  private View goodInfoView;
  private View lianxiView;
  private View seletWlView;
  private View saveView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this is called.
   */
  public AppointActivity_ViewBinding(AppointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing and puts the description string in the message, so a
   * layout lacking any of these ids fails here rather than at first use.
   */
  public AppointActivity_ViewBinding(final AppointActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // A clickable view is found once as a plain View and then cast, so the same instance both
    // fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // handing the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payWay, "field 'payWay' and method 'onClick'");
    target.payWay = Utils.castView(view, R.id.payWay, "field 'payWay'", TextView.class);
    payWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beiZhu, "field 'beiZhu' and method 'onClick'");
    target.beiZhu = Utils.castView(view, R.id.beiZhu, "field 'beiZhu'", TextView.class);
    beiZhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", RelativeLayout.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onClick'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", RelativeLayout.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.increment, "field 'increment' and method 'onClick'");
    target.increment = Utils.castView(view, R.id.increment, "field 'increment'", TextView.class);
    incrementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodInfo, "field 'goodInfo' and method 'onClick'");
    target.goodInfo = Utils.castView(view, R.id.goodInfo, "field 'goodInfo'", TextView.class);
    goodInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound without listeners.
    target.hintStart = Utils.findRequiredViewAsType(source, R.id.hintStart, "field 'hintStart'", TextView.class);
    target.hintEnd = Utils.findRequiredViewAsType(source, R.id.hintEnd, "field 'hintEnd'", TextView.class);
    target.startshow = Utils.findRequiredViewAsType(source, R.id.startshow, "field 'startshow'", LinearLayout.class);
    target.endshow = Utils.findRequiredViewAsType(source, R.id.endshow, "field 'endshow'", LinearLayout.class);
    target.startnameandphone = Utils.findRequiredViewAsType(source, R.id.startnameandphone, "field 'startnameandphone'", TextView.class);
    target.startaddress = Utils.findRequiredViewAsType(source, R.id.startaddress, "field 'startaddress'", TextView.class);
    target.endnameandphone = Utils.findRequiredViewAsType(source, R.id.endnameandphone, "field 'endnameandphone'", TextView.class);
    target.endaddress = Utils.findRequiredViewAsType(source, R.id.endaddress, "field 'endaddress'", TextView.class);
    target.companyinfo = Utils.findRequiredViewAsType(source, R.id.companyinfo, "field 'companyinfo'", RelativeLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.seletCompany = Utils.findRequiredViewAsType(source, R.id.seletCompany, "field 'seletCompany'", TextView.class);
    target.companyname = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'companyname'", TextView.class);
    target.companyship = Utils.findRequiredViewAsType(source, R.id.companyship, "field 'companyship'", TextView.class);
    target.companylevel = Utils.findRequiredViewAsType(source, R.id.companylevel, "field 'companylevel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lianxi, "field 'lianxi' and method 'onClick'");
    target.lianxi = Utils.castView(view, R.id.lianxi, "field 'lianxi'", ImageView.class);
    lianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.calltel = Utils.findRequiredViewAsType(source, R.id.calltel, "field 'calltel'", ImageView.class);
    target.selectType = Utils.findRequiredViewAsType(source, R.id.selectType, "field 'selectType'", RadioGroup.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", RadioButton.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", RadioButton.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'type3'", RadioButton.class);
    // The description names only the method because the activity declares no field for this view;
    // the same applies to save below.
    view = Utils.findRequiredView(source, R.id.seletWl, "method 'onClick'");
    seletWlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppointActivity target = this.target;
    // A second call throws here, because target is set to null before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer holds its views after unbinding.
    target.title = null;
    target.back = null;
    target.payWay = null;
    target.beiZhu = null;
    target.start = null;
    target.end = null;
    target.increment = null;
    target.goodInfo = null;
    target.hintStart = null;
    target.hintEnd = null;
    target.startshow = null;
    target.endshow = null;
    target.startnameandphone = null;
    target.startaddress = null;
    target.endnameandphone = null;
    target.endaddress = null;
    target.companyinfo = null;
    target.head = null;
    target.seletCompany = null;
    target.companyname = null;
    target.companyship = null;
    target.companylevel = null;
    target.lianxi = null;
    target.calltel = null;
    target.selectType = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity through the anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    payWayView.setOnClickListener(null);
    payWayView = null;
    beiZhuView.setOnClickListener(null);
    beiZhuView = null;
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    incrementView.setOnClickListener(null);
    incrementView = null;
    goodInfoView.setOnClickListener(null);
    goodInfoView = null;
    lianxiView.setOnClickListener(null);
    lianxiView = null;
    seletWlView.setOnClickListener(null);
    seletWlView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
