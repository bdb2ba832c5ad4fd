/*
 * Binds the title, the top-right text and the address input of the address screen by id, and
 * clears them on unbind.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class ChangeAddressActivity_ViewBinding implements Unbinder {
  private ChangeAddressActivity target;

  public ChangeAddressActivity_ViewBinding(ChangeAddressActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeAddressActivity_ViewBinding(ChangeAddressActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // A missing id or a wrong view type throws here, and the message names the field.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeAddressActivity target = this.target;
    // target is nulled first, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvRight = null;
    target.address = null;
  }
}
