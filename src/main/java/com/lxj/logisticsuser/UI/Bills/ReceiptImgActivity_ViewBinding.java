/*
 * Binds ReceiptImgActivity's sure, upImg and titleView fields to views in its layout and sends
 * taps on sure and upImg to the activity's onClick. unbind reverses this and throws
 * IllegalStateException if it runs twice.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class ReceiptImgActivity_ViewBinding implements Unbinder {
  private ReceiptImgActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View sureView;

  private View upImgView;

  public ReceiptImgActivity_ViewBinding(ReceiptImgActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptImgActivity_ViewBinding(final ReceiptImgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    // Debouncing keeps a fast double tap from sending addReceipt twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upImg, "field 'upImg' and method 'onClick'");
    target.upImg = Utils.castView(view, R.id.upImg, "field 'upImg'", ImageView.class);
    upImgView = view;
    // Debouncing keeps a fast double tap from opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiptImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail.
    this.target = null;

    target.sure = null;
    target.upImg = null;
    target.titleView = null;

    sureView.setOnClickListener(null);
    sureView = null;
    upImgView.setOnClickListener(null);
    upImgView = null;
  }
}
