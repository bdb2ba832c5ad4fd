/*
 * Binds FeedbackActivity's five views to its fields and sends clicks on the submit view and the
 * type-select view to the activity's onClick, which switches on the view id. References to those
 * two clickable views are kept, so unbind can remove their listeners as well as clear the fields.
 * A second call to unbind throws.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Held only so that unbind can remove the click listener set on this view.
   */
  private View tvRightView;

  private View selectTypeView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and the message names both, so a missing
    // view can be traced.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, then forwards to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectType, "field 'selectType' and method 'onClick'");
    target.selectType = Utils.castView(view, R.id.selectType, "field 'selectType'", TextView.class);
    selectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.callTel = Utils.findRequiredViewAsType(source, R.id.callTel, "field 'callTel'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.selectType = null;
    target.phone = null;
    target.callTel = null;
    target.content = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into an unbound activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    selectTypeView.setOnClickListener(null);
    selectTypeView = null;
  }
}
