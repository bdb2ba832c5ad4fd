/*
 * Connects CertificationActivity's bound fields and click handler to views found under a root
 * view, and undoes this in unbind. Both clickable entries get a DebouncingOnClickListener that
 * forwards to target.onClick, and their views are kept here so unbind can remove those listeners.
 */
package com.lxj.logisticsuser.UI.Mine.Certification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View gocertificationView;
  private View gocertificationCompanyView;

  /**
   * Uses the window's decor view as the root, so binding must happen after the content view is
   * set, or the required lookups throw.
   */
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing, and the cast variants also throw if the
    // view has another type, so the layout must contain all three ids.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gocertification, "field 'gocertification' and method 'onClick'");
    target.gocertification = Utils.castView(view, R.id.gocertification, "field 'gocertification'", TextView.class);
    gocertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gocertificationCompany, "field 'gocertificationCompany' and method 'onClick'");
    target.gocertificationCompany = Utils.castView(view, R.id.gocertificationCompany, "field 'gocertificationCompany'", TextView.class);
    gocertificationCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.gocertification = null;
    target.gocertificationCompany = null;

    gocertificationView.setOnClickListener(null);
    gocertificationView = null;
    gocertificationCompanyView.setOnClickListener(null);
    gocertificationCompanyView = null;
  }
}
