/*
 * Binds the annotated view fields of GoodsUserInfoActivity to the views in its layout, and clears
 * them again on unbind. The one-argument constructor searches the activity's whole window, while
 * the two-argument one searches any given root view. Every lookup must find its id with the
 * expected type. unbind sets the same fields back to null and may be called only once per binding.
 */
package com.lxj.logisticsuser.UI.Home.Goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind runs; a null value afterwards marks the binding as already cleared.
   */
  private GoodsUserInfoActivity target;

  @UiThread
  public GoodsUserInfoActivity_ViewBinding(GoodsUserInfoActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsUserInfoActivity_ViewBinding(GoodsUserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class; the quoted
    // field name only serves to describe such a failure.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.userType, "field 'userType'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", ImageView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.info1 = Utils.findRequiredViewAsType(source, R.id.info1, "field 'info1'", TextView.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", TextView.class);
    target.info2 = Utils.findRequiredViewAsType(source, R.id.info2, "field 'info2'", TextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", TextView.class);
    target.info3 = Utils.findRequiredViewAsType(source, R.id.info3, "field 'info3'", TextView.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", TextView.class);
    target.loaction = Utils.findRequiredViewAsType(source, R.id.loaction, "field 'loaction'", RelativeLayout.class);
    target.lastloaction = Utils.findRequiredViewAsType(source, R.id.lastloaction, "field 'lastloaction'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    target.infoLiner3 = Utils.findRequiredViewAsType(source, R.id.infoLiner3, "field 'infoLiner3'", LinearLayout.class);
    target.isMine = Utils.findRequiredViewAsType(source, R.id.isMine, "field 'isMine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsUserInfoActivity target = this.target;
    // A second call finds target already null and throws, so a double unbind is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding no longer refers to the activity.
    this.target = null;

    // Resets every view field this binding assigned, so the activity holds no views after
    // unbinding.
    target.ivRight = null;
    target.recyclerView = null;
    target.head = null;
    target.userType = null;
    target.name = null;
    target.level = null;
    target.des = null;
    target.info1 = null;
    target.tab1 = null;
    target.info2 = null;
    target.tab2 = null;
    target.info3 = null;
    target.tab3 = null;
    target.loaction = null;
    target.lastloaction = null;
    target.refreshLayout = null;
    target.noDate = null;
    target.infoLiner3 = null;
    target.isMine = null;
  }
}
