/*
 * Connects the pay-password confirmation screen to its layout by finding the title and the second
 * password field by id. A missing or mistyped view makes the lookup throw, with the field
 * description in the message. unbind nulls both fields and throws if called again.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class SettPayPasswordAgainActivity_ViewBinding implements Unbinder {
  private SettPayPasswordAgainActivity target;

  public SettPayPasswordAgainActivity_ViewBinding(SettPayPasswordAgainActivity target) {
    // Searches from the window's decor view, so the content layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettPayPasswordAgainActivity_ViewBinding(SettPayPasswordAgainActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pass_word_second = Utils.findRequiredViewAsType(source, R.id.pass_word_second, "field 'pass_word_second'", EditText.class);
  }

  @Override
  public void unbind() {
    SettPayPasswordAgainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pass_word_second = null;
  }
}
