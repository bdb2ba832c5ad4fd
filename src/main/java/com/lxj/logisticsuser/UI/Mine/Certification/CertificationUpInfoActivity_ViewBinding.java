/*
 * Binds the certification info screen's views to its activity: it looks up the next button, head
 * image and the name and cardId text fields under a root view. It routes taps on next and head
 * through debounced listeners to the activity's onClick. unbind later clears every field and
 * listener it set. The one-argument constructor uses the window's decor view as the root, and
 * unbind may run only once.
 */
package com.lxj.logisticsuser.UI.Mine.Certification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class CertificationUpInfoActivity_ViewBinding implements Unbinder {
  private CertificationUpInfoActivity target;

  /**
   * Held only so unbind can remove the click listener from the next button.
   */
  private View view7f090296;

  private View view7f0901a4;

  public CertificationUpInfoActivity_ViewBinding(CertificationUpInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationUpInfoActivity_ViewBinding(final CertificationUpInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.cardId = Utils.findRequiredViewAsType(source, R.id.cardId, "field 'cardId'", EditText.class);
  }

  @Override
  public void unbind() {
    CertificationUpInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.head = null;
    target.name = null;
    target.cardId = null;

    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
  }
}
