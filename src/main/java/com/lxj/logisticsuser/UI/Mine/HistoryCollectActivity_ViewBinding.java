/*
 * Looks up the tab strip and the pager of HistoryCollectActivity and stores them in its fields,
 * throwing if either id is absent or has the wrong type. unbind clears both fields and drops the
 * activity reference, and calling it twice throws.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.logisticsuser.R;

public class HistoryCollectActivity_ViewBinding implements Unbinder {
  private HistoryCollectActivity target;

  @UiThread
  public HistoryCollectActivity_ViewBinding(HistoryCollectActivity target) {
    // With no root given, the search starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryCollectActivity_ViewBinding(HistoryCollectActivity target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
