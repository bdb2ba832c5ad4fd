/*
 * Binds the title view and attaches ButterKnife click listeners to the user and ys views, both of
 * which call PrivacyActivity.onClick. The two clickable views are kept in fields so that unbind
 * can remove their listeners. The title has no listener, so it needs no such field.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View userView;

  private View ysView;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user, "method 'onClick'");
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The local view variable is reused, so each clickable view is saved to its own field right
    // after the lookup so that unbind can still reach it.
    view = Utils.findRequiredView(source, R.id.ys, "method 'onClick'");
    ysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // A null target means unbind has already run, so it throws instead of touching the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    userView.setOnClickListener(null);
    userView = null;
    ysView.setOnClickListener(null);
    ysView = null;
  }
}
