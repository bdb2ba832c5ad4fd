/*
 * Binds the views of a ToZhiFuBaoActivity into its fields and sends clicks on the sure button to
 * the activity's onClick; unbind undoes both. The constructor looks up each view by id under the
 * given root and throws if a view is missing or has the wrong type. unbind may run only once, and
 * afterwards every bound field of the activity is null.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class ToZhiFuBaoActivity_ViewBinding implements Unbinder {
  private ToZhiFuBaoActivity target;

  private View view7f0904ac;

  /**
   * With no root given, the search runs under the window's decor view, so the activity's content
   * view must already be set.
   */
  public ToZhiFuBaoActivity_ViewBinding(ToZhiFuBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToZhiFuBaoActivity_ViewBinding(final ToZhiFuBaoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    // The sure view is kept so that unbind can later detach the listener attached here.
    view7f0904ac = view;
    // DebouncingOnClickListener lets rapid repeated taps through as a single doClick, so onClick
    // is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.accountNum = Utils.findRequiredViewAsType(source, R.id.accountNum, "field 'accountNum'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.lastMoney = Utils.findRequiredViewAsType(source, R.id.lastMoney, "field 'lastMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToZhiFuBaoActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.sure = null;
    target.name = null;
    target.accountNum = null;
    target.money = null;
    target.lastMoney = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0904ac.setOnClickListener(null);
    view7f0904ac = null;
  }
}
