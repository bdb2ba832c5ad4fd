/*
 * Connects an EditEvaluateActivity to its layout: the constructor looks up seven views by resource
 * id and stores them in the activity's fields, and unbind clears them again. These are a title, a
 * right-hand text, a counter text, the text box and three rating bars. unbind works once per
 * binding, and a second call throws.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class EditEvaluateActivity_ViewBinding implements Unbinder {
  private EditEvaluateActivity target;

  public EditEvaluateActivity_ViewBinding(EditEvaluateActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditEvaluateActivity_ViewBinding(EditEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, and the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.textNumber, "field 'textNumber'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", RatingBar.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", RatingBar.class);
    target.taidu = Utils.findRequiredViewAsType(source, R.id.taidu, "field 'taidu'", RatingBar.class);
  }

  @Override
  public void unbind() {
    EditEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvRight = null;
    target.textNumber = null;
    target.content = null;
    target.all = null;
    target.service = null;
    target.taidu = null;
  }
}
