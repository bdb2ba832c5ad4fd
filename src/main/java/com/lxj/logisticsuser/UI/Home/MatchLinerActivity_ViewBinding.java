/*
 * Connects MatchLinerActivity to its layout. Fourteen views are looked up by id and stored in the
 * activity's fields, and the four type containers forward their clicks to
 * MatchLinerActivity.onClick. unbind clears those fields and listeners and throws if called a
 * second time.
 */
package com.lxj.logisticsuser.UI.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class MatchLinerActivity_ViewBinding implements Unbinder {
  private MatchLinerActivity target;

  /**
   * Kept so unbind can remove the click listeners; these are the same views stored in target.type1
   * to type4.
   */
  private View type1View;
  private View type2View;
  private View type3View;
  private View type4View;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  public MatchLinerActivity_ViewBinding(MatchLinerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent or the view is not the expected class, so the layout
   * must contain all fourteen ids with these types.
   */
  public MatchLinerActivity_ViewBinding(final MatchLinerActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.keep = Utils.findRequiredViewAsType(source, R.id.keep, "field 'keep'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    View view;
    // Each type container is both stored in a field and made clickable; all four route to the same
    // onClick, which receives the tapped view.
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onClick'");
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", LinearLayout.class);
    type1View = view;
    // The debouncing listener passes the click on through doClick while guarding against rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onClick'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", LinearLayout.class);
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type3, "field 'type3' and method 'onClick'");
    target.type3 = Utils.castView(view, R.id.type3, "field 'type3'", LinearLayout.class);
    type3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type4, "field 'type4' and method 'onClick'");
    target.type4 = Utils.castView(view, R.id.type4, "field 'type4'", LinearLayout.class);
    type4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchLinerActivity target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.keep = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.type4 = null;

    // Removing the listeners drops the views' references back to the activity.
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
    type3View.setOnClickListener(null);
    type3View = null;
    type4View.setOnClickListener(null);
    type4View = null;
  }
}
