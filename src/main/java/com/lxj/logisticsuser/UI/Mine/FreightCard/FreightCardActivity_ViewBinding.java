/*
 * Assigns FreightCardActivity's four view fields from views found by id, and clears them again on
 * unbind. findRequiredViewAsType fails with an error naming the field if a view is missing or has
 * the wrong type.
 */
package com.lxj.logisticsuser.UI.Mine.FreightCard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class FreightCardActivity_ViewBinding implements Unbinder {
  private FreightCardActivity target;

  public FreightCardActivity_ViewBinding(FreightCardActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FreightCardActivity_ViewBinding(FreightCardActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    target.buyNewCard = Utils.findRequiredViewAsType(source, R.id.buyNewCard, "field 'buyNewCard'", TextView.class);
  }

  @Override
  public void unbind() {
    FreightCardActivity target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvRight = null;
    target.noDate = null;
    target.buyNewCard = null;
  }
}
