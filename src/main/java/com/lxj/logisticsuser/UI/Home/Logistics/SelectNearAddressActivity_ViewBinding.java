/*
 * Binds the eight view fields of SelectNearAddressActivity by looking up their ids in a root view,
 * and clears them again on unbind. findRequiredViewAsType requires each id to be present with the
 * given view type.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class SelectNearAddressActivity_ViewBinding implements Unbinder {
  private SelectNearAddressActivity target;

  public SelectNearAddressActivity_ViewBinding(SelectNearAddressActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectNearAddressActivity_ViewBinding(SelectNearAddressActivity target, View source) {
    this.target = target;

    target.nearRecyclerview = Utils.findRequiredViewAsType(source, R.id.nearRecyclerview, "field 'nearRecyclerview'", RecyclerView.class);
    target.offenRecyclerview = Utils.findRequiredViewAsType(source, R.id.offenRecyclerview, "field 'offenRecyclerview'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.isClose = Utils.findRequiredViewAsType(source, R.id.isClose, "field 'isClose'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.nowAddress = Utils.findRequiredViewAsType(source, R.id.nowAddress, "field 'nowAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectNearAddressActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearRecyclerview = null;
    target.offenRecyclerview = null;
    target.search = null;
    target.isClose = null;
    target.title = null;
    target.back = null;
    target.ivRight = null;
    target.nowAddress = null;
  }
}
