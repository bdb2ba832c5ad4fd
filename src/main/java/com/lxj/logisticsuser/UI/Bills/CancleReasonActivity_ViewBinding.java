/*
 * Binds the next button, the reason radio group and the free-text field of a CancleReasonActivity,
 * and sends debounced clicks on next to the activity's onClick. unbind clears the three fields and
 * the listener, and throws if called a second time.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class CancleReasonActivity_ViewBinding implements Unbinder {
  private CancleReasonActivity target;

  private View nextView;

  @UiThread
  public CancleReasonActivity_ViewBinding(CancleReasonActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancleReasonActivity_ViewBinding(final CancleReasonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // selectType and otherReason get no listeners here; the activity attaches its own in initData,
    // after this binding has filled these fields.
    target.selectType = Utils.findRequiredViewAsType(source, R.id.selectType, "field 'selectType'", RadioGroup.class);
    target.otherReason = Utils.findRequiredViewAsType(source, R.id.otherReason, "field 'otherReason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancleReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.selectType = null;
    target.otherReason = null;

    // The listener captured the activity as target, so it is removed before nextView is dropped;
    // this cuts the view's link back to the activity.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
