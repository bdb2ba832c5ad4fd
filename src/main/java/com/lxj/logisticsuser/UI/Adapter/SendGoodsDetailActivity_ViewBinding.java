/*
 * Wires SendGoodsDetailActivity's view fields to the widgets in its layout and clears them again.
 * The one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each field by id and casts it to that field's type. unbind nulls the same
 * fields and drops the target, so a second unbind is refused.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class SendGoodsDetailActivity_ViewBinding implements Unbinder {
  private SendGoodsDetailActivity target;

  public SendGoodsDetailActivity_ViewBinding(SendGoodsDetailActivity target) {
    // The decor view holds the whole content hierarchy, so every id in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SendGoodsDetailActivity_ViewBinding(SendGoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout missing any of these ids stops binding at that point.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.startName = Utils.findRequiredViewAsType(source, R.id.startName, "field 'startName'", TextView.class);
    target.startDetail = Utils.findRequiredViewAsType(source, R.id.startDetail, "field 'startDetail'", TextView.class);
    target.endName = Utils.findRequiredViewAsType(source, R.id.endName, "field 'endName'", TextView.class);
    target.endDetail = Utils.findRequiredViewAsType(source, R.id.endDetail, "field 'endDetail'", TextView.class);
    target.keep = Utils.findRequiredViewAsType(source, R.id.keep, "field 'keep'", TextView.class);
    target.getTime = Utils.findRequiredViewAsType(source, R.id.getTime, "field 'getTime'", TextView.class);
    target.carDes = Utils.findRequiredViewAsType(source, R.id.carDes, "field 'carDes'", TextView.class);
    target.goodInfo = Utils.findRequiredViewAsType(source, R.id.goodInfo, "field 'goodInfo'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.reMark = Utils.findRequiredViewAsType(source, R.id.reMark, "field 'reMark'", TextView.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SendGoodsDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its widgets once it no longer needs
    // them.
    target.tvRight = null;
    target.title = null;
    target.ivRight = null;
    target.startName = null;
    target.startDetail = null;
    target.endName = null;
    target.endDetail = null;
    target.keep = null;
    target.getTime = null;
    target.carDes = null;
    target.goodInfo = null;
    target.payType = null;
    target.reMark = null;
    target.noDate = null;
    target.recyclerView = null;
  }
}
