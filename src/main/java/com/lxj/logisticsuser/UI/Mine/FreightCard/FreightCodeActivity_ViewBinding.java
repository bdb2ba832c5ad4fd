/*
 * Looks up FreightCodeActivity's four views by id inside the given root, assigns them to its
 * fields, and sets those fields to null on unbind. A missing or wrongly typed view fails at bind
 * time with the field name in the message.
 */
package com.lxj.logisticsuser.UI.Mine.FreightCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FreightCodeActivity_ViewBinding implements Unbinder {
  private FreightCodeActivity target;

  public FreightCodeActivity_ViewBinding(FreightCodeActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FreightCodeActivity_ViewBinding(FreightCodeActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cardId = Utils.findRequiredViewAsType(source, R.id.cardId, "field 'cardId'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
  }

  @Override
  public void unbind() {
    FreightCodeActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.cardId = null;
    target.code = null;
  }
}
