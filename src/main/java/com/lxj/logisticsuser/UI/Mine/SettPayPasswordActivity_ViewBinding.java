/*
 * Connects the pay-password entry screen to its layout by finding the title label and the first
 * password field by id under the source view. Each is stored on the activity. unbind clears both
 * fields so the activity no longer holds these views.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class SettPayPasswordActivity_ViewBinding implements Unbinder {
  private SettPayPasswordActivity target;

  public SettPayPasswordActivity_ViewBinding(SettPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettPayPasswordActivity_ViewBinding(SettPayPasswordActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pass_word_first = Utils.findRequiredViewAsType(source, R.id.pass_word_first, "field 'pass_word_first'", EditText.class);
  }

  @Override
  public void unbind() {
    SettPayPasswordActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pass_word_first = null;
  }
}
