/*
 * Binds CertificationCompanyActivity's button, three image views and three text fields from a root
 * view, and releases them in unbind. The four clickable views each get a DebouncingOnClickListener
 * that forwards to the single onClick, which switches on the view id. Those views are kept here so
 * unbind can clear their listeners.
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

public class CertificationCompanyActivity_ViewBinding implements Unbinder {
  private CertificationCompanyActivity target;

  private View nextView;
  private View img1View;
  private View img2View;
  private View img3View;

  public CertificationCompanyActivity_ViewBinding(CertificationCompanyActivity target) {
    // The root is the decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationCompanyActivity_ViewBinding(final CertificationCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string passed with each lookup goes into the exception thrown when the view
    // is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onClick'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onClick'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three text fields have no click handler, so they are bound by type only and no view is
    // kept for them.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.zhiwu = Utils.findRequiredViewAsType(source, R.id.zhiwu, "field 'zhiwu'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
  }

  @Override
  public void unbind() {
    CertificationCompanyActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.name = null;
    target.zhiwu = null;
    target.address = null;

    // Removing the listeners releases the anonymous callbacks, which hold a reference to the
    // activity.
    nextView.setOnClickListener(null);
    nextView = null;
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
  }
}
