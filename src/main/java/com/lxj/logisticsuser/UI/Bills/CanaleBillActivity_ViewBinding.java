/*
 * Binds the next button of a CanaleBillActivity into its field and sends its clicks, debounced, to
 * the activity's onClick. unbind undoes both and may run only once.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class CanaleBillActivity_ViewBinding implements Unbinder {
  private CanaleBillActivity target;

  private View nextView;

  @UiThread
  public CanaleBillActivity_ViewBinding(CanaleBillActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the lookup
    // of next throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanaleBillActivity_ViewBinding(final CanaleBillActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    // The listener holds the activity, which is why unbind must detach it from nextView.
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
    CanaleBillActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
