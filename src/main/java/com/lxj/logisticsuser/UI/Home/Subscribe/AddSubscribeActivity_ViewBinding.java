/*
 * Binds AddSubscribeActivity's view fields to the layout by id and sends clicks on save, start,
 * end and change to the activity's onClick through a debouncing listener. unbind reverses this: it
 * clears the fields, the listeners and the target.
 */
package com.lxj.logisticsuser.UI.Home.Subscribe;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class AddSubscribeActivity_ViewBinding implements Unbinder {
  private AddSubscribeActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View saveClickView;
  private View startClickView;
  private View endClickView;
  private View changeClickView;

  public AddSubscribeActivity_ViewBinding(AddSubscribeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddSubscribeActivity_ViewBinding(final AddSubscribeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    startClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onClick'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", TextView.class);
    endClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // titleTop has no click handler because it is not listed in onClick's annotation, so only the
    // typed lookup is needed.
    target.titleTop = Utils.findRequiredViewAsType(source, R.id.titleTop, "field 'titleTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'onClick'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", ImageView.class);
    changeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddSubscribeActivity target = this.target;
    // The target is cleared before anything else, so a second unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.start = null;
    target.end = null;
    target.titleTop = null;
    target.change = null;

    // Removing the listeners stops the views from keeping a reference to the unbound activity.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    startClickView.setOnClickListener(null);
    startClickView = null;
    endClickView.setOnClickListener(null);
    endClickView = null;
    changeClickView.setOnClickListener(null);
    changeClickView = null;
  }
}
