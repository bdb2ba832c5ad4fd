/*
 * Binds CertificationSuccessActivity's next button, forwards its debounced clicks to onClick, and
 * clears both the field and the listener in unbind.
 */
package com.lxj.logisticsuser.UI.Mine.Certification;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class CertificationSuccessActivity_ViewBinding implements Unbinder {
  private CertificationSuccessActivity target;

  private View nextView;

  public CertificationSuccessActivity_ViewBinding(CertificationSuccessActivity target) {
    // Views are looked up from the decor view, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationSuccessActivity_ViewBinding(final CertificationSuccessActivity target,
      View source) {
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
  }

  @Override
  public void unbind() {
    CertificationSuccessActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;

    // Dropping the listener releases the anonymous callback that holds target.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
