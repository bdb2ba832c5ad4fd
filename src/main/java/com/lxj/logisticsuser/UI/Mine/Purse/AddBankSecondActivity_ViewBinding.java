/*
 * Connects AddBankSecondActivity's six view fields to its layout and sends clicks from next and
 * seletBank to the activity's onClick, which tells them apart by id. Each clickable view is kept
 * in its own field so that unbind can remove its listener. unbind then clears every field and
 * refuses a second call.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class AddBankSecondActivity_ViewBinding implements Unbinder {
  private AddBankSecondActivity target;

  private View view2131296918;

  private View view2131297364;

  @UiThread
  public AddBankSecondActivity_ViewBinding(AddBankSecondActivity target) {
    // The one-argument form searches the activity window's decor view, so the content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankSecondActivity_ViewBinding(final AddBankSecondActivity target, View source) {
    this.target = target;

    View view;
    // Views that also take a click listener are fetched as plain Views first, so the same
    // reference can be cast into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view2131296918 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap on next starts one addBank.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.isRead = Utils.findRequiredViewAsType(source, R.id.isRead, "field 'isRead'", CheckBox.class);
    // The same pattern as next: seletBank is both cast to TextView and stored in view2131297364
    // for later cleanup.
    view = Utils.findRequiredView(source, R.id.seletBank, "field 'seletBank' and method 'onClick'");
    target.seletBank = Utils.castView(view, R.id.seletBank, "field 'seletBank'", TextView.class);
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankSecondActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.rule = null;
    target.title = null;
    target.isRead = null;
    target.seletBank = null;
    target.phone = null;

    // Listeners are cleared before the stored views are dropped, so neither view keeps calling the
    // unbound activity.
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
  }
}
