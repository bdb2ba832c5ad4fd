/*
 * Binds AddNewAddressActivity's views with ButterKnife. It stores the form's views in the
 * activity's fields and sends taps on back, save, city, selectAddress and selectUser to the
 * activity's single onClick through debouncing listeners. The name, tel, switch1 and address
 * fields are bound without any listener here; the activity attaches its own listeners to address
 * and switch1. unbind nulls every field and detaches all five listeners; it works once and throws
 * IllegalStateException if called again.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  private AddNewAddressActivity target;

  /**
   * Kept so that unbind can detach each listener. selectUser has no field, so its view is
   * referenced only here.
   */
  private View backClickView;
  private View saveClickView;
  private View cityClickView;
  private View selectAddressClickView;
  private View selectUserClickView;

  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
    // With no explicit root, ids are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The text names what failed; ButterKnife puts it into the exception it throws when a required
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // A repeat tap arriving before the previous one has been handled is ignored, so back cannot
    // fire twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields only; the activity gives them behaviour through its own
    // listeners.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    view = Utils.findRequiredView(source, R.id.selectAddress, "field 'selectAddress' and method 'onClick'");
    target.selectAddress = Utils.castView(view, R.id.selectAddress, "field 'selectAddress'", ImageView.class);
    selectAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    // selectUser is a click target only, so it is found but never stored on the activity.
    view = Utils.findRequiredView(source, R.id.selectUser, "method 'onClick'");
    selectUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewAddressActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails instead of
    // detaching listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.save = null;
    target.city = null;
    target.name = null;
    target.tel = null;
    target.switch1 = null;
    target.selectAddress = null;
    target.address = null;

    // Detaching the listeners ensures that views outliving the binding no longer call onClick on
    // the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    selectAddressClickView.setOnClickListener(null);
    selectAddressClickView = null;
    selectUserClickView.setOnClickListener(null);
    selectUserClickView = null;
  }
}
