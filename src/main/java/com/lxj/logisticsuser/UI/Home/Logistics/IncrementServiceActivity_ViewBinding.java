/*
 * Binds IncrementServiceActivity's five view fields and routes clicks on the save button to the
 * activity's onClick. unbind nulls the fields, detaches that click listener, and throws if called
 * twice.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class IncrementServiceActivity_ViewBinding implements Unbinder {
  private IncrementServiceActivity target;

  private View saveView;

  public IncrementServiceActivity_ViewBinding(IncrementServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncrementServiceActivity_ViewBinding(final IncrementServiceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Fetched as a plain View first because it is needed both for the Button cast and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    // Kept so unbind can remove the listener after the activity's own save field has been nulled.
    saveView = view;
    // ButterKnife's debouncing listener passes one click to onClick and ignores repeat clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.jiazhi = Utils.findRequiredViewAsType(source, R.id.jiazhi, "field 'jiazhi'", EditText.class);
    target.daishou = Utils.findRequiredViewAsType(source, R.id.daishou, "field 'daishou'", EditText.class);
    target.selectType = Utils.findRequiredViewAsType(source, R.id.selectType, "field 'selectType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    IncrementServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.save = null;
    target.jiazhi = null;
    target.daishou = null;
    target.selectType = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
