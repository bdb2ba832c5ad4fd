/*
 * Butter Knife binding for FindSecondFragment: looks up its banner and recyclerView by id and
 * clears both in unbind, with no click handlers.
 */
package com.lxj.logisticsuser.UI.Find;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.youth.banner.Banner;

public class FindSecondFragment_ViewBinding implements Unbinder {
  private FindSecondFragment target;

  public FindSecondFragment_ViewBinding(FindSecondFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindSecondFragment target = this.target;
    // A second unbind on the same binding throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerView = null;
  }
}
