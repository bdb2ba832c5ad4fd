/*
 * Connects AddBankFirstActivity's four view fields to views in its layout and sends clicks on next
 * to the activity's onClick. The constructor looks up each id as required, which fails if a view
 * is missing. It also keeps the next view so that unbind can detach its listener. unbind then
 * nulls every field and may run only once.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class AddBankFirstActivity_ViewBinding implements Unbinder {
  private AddBankFirstActivity target;

  private View view2131296918;

  @UiThread
  public AddBankFirstActivity_ViewBinding(AddBankFirstActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankFirstActivity_ViewBinding(final AddBankFirstActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view2131296918 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // them, so rapid repeated taps become one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.cardId = Utils.findRequiredViewAsType(source, R.id.cardId, "field 'cardId'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankFirstActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.title = null;
    target.name = null;
    target.cardId = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the unbound activity.
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
  }
}
