/*
 * Finds StartUpActivity's viewPager under a root view and clears it in unbind(), which throws if
 * it is called a second time.
 */
package com.lxj.logisticsuser;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StartUpActivity_ViewBinding implements Unbinder {
  private StartUpActivity target;

  /**
   * Uses the window's decor view as root, so the content view must already be set or the required
   * viewPager lookup throws.
   */
  public StartUpActivity_ViewBinding(StartUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartUpActivity_ViewBinding(StartUpActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StartUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
