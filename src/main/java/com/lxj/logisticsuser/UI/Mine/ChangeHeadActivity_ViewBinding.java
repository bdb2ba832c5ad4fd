/*
 * Binds the submit button and the two image views of the head-change screen, and sends their
 * clicks to the activity's onClick. Each clicked view is also kept in its own field so that unbind
 * can remove its listener.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ChangeHeadActivity_ViewBinding implements Unbinder {
  private ChangeHeadActivity target;

  private View upView;

  private View headView;

  private View secondView;

  public ChangeHeadActivity_ViewBinding(ChangeHeadActivity target) {
    // When no root view is given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeHeadActivity_ViewBinding(final ChangeHeadActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.up, "field 'up' and method 'onClick'");
    target.up = Utils.castView(view, R.id.up, "field 'up'", Button.class);
    upView = view;
    // A debouncing listener forwards the click to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", RoundedImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second, "field 'second' and method 'onClick'");
    target.second = Utils.castView(view, R.id.second, "field 'second'", ImageView.class);
    secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw before any field is touched.
    this.target = null;

    target.up = null;
    target.head = null;
    target.second = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbind.
    upView.setOnClickListener(null);
    upView = null;
    headView.setOnClickListener(null);
    headView = null;
    secondView.setOnClickListener(null);
    secondView = null;
  }
}
