/*
 * Binds AddGoodesInfoActicity's views with ButterKnife. It looks up each required view by id under
 * a root view, stores it in the activity's fields, and routes taps on save, jian and add to the
 * activity's single onClick. unbind undoes this: it clears the fields and detaches the listeners.
 * unbind runs only once, and a second call throws IllegalStateException.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class AddGoodesInfoActicity_ViewBinding implements Unbinder {
  private AddGoodesInfoActicity target;

  /**
   * Kept so that unbind can detach the listeners. jian and add have no field in the activity, so
   * these are the only references to them.
   */
  private View saveClickView;
  private View jianClickView;
  private View addClickView;

  public AddGoodesInfoActicity_ViewBinding(AddGoodesInfoActicity target) {
    // The window's decor view serves as the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public AddGoodesInfoActicity_ViewBinding(final AddGoodesInfoActicity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // save is both a field and a click target, so it is found once, then cast and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveClickView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zhongliang = Utils.findRequiredViewAsType(source, R.id.zhongliang, "field 'zhongliang'", EditText.class);
    target.tiji = Utils.findRequiredViewAsType(source, R.id.tiji, "field 'tiji'", EditText.class);
    target.goodeName = Utils.findRequiredViewAsType(source, R.id.goodeName, "field 'goodeName'", EditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jian, "method 'onClick'");
    jianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGoodesInfoActicity target = this.target;
    // A cleared target means unbind already ran; failing fast stops the listeners being detached
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.save = null;
    target.zhongliang = null;
    target.tiji = null;
    target.goodeName = null;
    target.number = null;
    target.recyclerView = null;

    saveClickView.setOnClickListener(null);
    saveClickView = null;
    jianClickView.setOnClickListener(null);
    jianClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
