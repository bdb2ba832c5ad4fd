/*
 * Fills NewDetailActivity's three TextView fields with views found by id under a root view, and
 * nulls them again in unbind. A lookup throws at once if an id is missing or its view is not a
 * TextView. unbind is single-use: it clears target and throws on a second call.
 */
package com.lxj.logisticsuser.UI.News;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class NewDetailActivity_ViewBinding implements Unbinder {
  private NewDetailActivity target;

  /**
   * The default root is the window's decor view, so binding has to follow setting the content
   * view.
   */
  public NewDetailActivity_ViewBinding(NewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewDetailActivity_ViewBinding(NewDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textContext = Utils.findRequiredViewAsType(source, R.id.textContext, "field 'textContext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textTitle = null;
    target.textContext = null;
  }
}
