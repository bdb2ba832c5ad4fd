/*
 * Binds the ID-photo upload screen's next button and two image views to its activity. It sends
 * taps on all three to the activity's onClick through debounced listeners. unbind clears the
 * fields and removes the listeners. The one-argument constructor binds under the window's decor
 * view, and unbind may run only once.
 */
package com.lxj.logisticsuser.UI.Mine.Certification;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class CertificationUpPicActivity_ViewBinding implements Unbinder {
  private CertificationUpPicActivity target;

  /**
   * Each of these three views is kept so unbind can remove its click listener.
   */
  private View view7f090296;

  private View view7f0901cb;

  private View view7f0901ca;

  public CertificationUpPicActivity_ViewBinding(CertificationUpPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationUpPicActivity_ViewBinding(final CertificationUpPicActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source, so the layout must contain next, img2
    // and img1.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast fails if the view with this id is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onClick'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view7f0901cb = view;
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
  }

  @Override
  public void unbind() {
    CertificationUpPicActivity target = this.target;
    // Nulling target first makes any second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.img2 = null;
    target.img1 = null;

    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
  }
}
