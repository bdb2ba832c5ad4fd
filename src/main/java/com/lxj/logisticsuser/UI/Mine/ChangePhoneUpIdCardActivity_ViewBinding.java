/*
 * Binds ChangePhoneUpIdCardActivity's next button and the front and back ImageViews with
 * ButterKnife. All three get a debounced listener that forwards to the activity's onClick, where
 * the view id picks the action. Each clicked view is kept in its own field so unbind can remove
 * its listener. unbind nulls the activity's three fields, detaches the listeners, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class ChangePhoneUpIdCardActivity_ViewBinding implements Unbinder {
  private ChangePhoneUpIdCardActivity target;

  private View viewNext;

  private View viewFirst;

  private View viewSecond;

  public ChangePhoneUpIdCardActivity_ViewBinding(ChangePhoneUpIdCardActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneUpIdCardActivity_ViewBinding(final ChangePhoneUpIdCardActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shared local view is reassigned for each binding; the per-view fields keep the
    // references unbind needs.
    view = Utils.findRequiredView(source, R.id.first, "field 'first' and method 'onClick'");
    target.first = Utils.castView(view, R.id.first, "field 'first'", ImageView.class);
    viewFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second, "field 'second' and method 'onClick'");
    target.second = Utils.castView(view, R.id.second, "field 'second'", ImageView.class);
    viewSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneUpIdCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.first = null;
    target.second = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewFirst.setOnClickListener(null);
    viewFirst = null;
    viewSecond.setOnClickListener(null);
    viewSecond = null;
  }
}
