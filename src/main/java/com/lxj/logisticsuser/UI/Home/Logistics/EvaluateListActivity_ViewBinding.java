/*
 * Binds EvaluateListActivity's sixteen view fields to the views with the same ids, searching the
 * window decor view when no root is passed, and nulls them all in unbind. Every lookup is
 * required, so a missing id or a view of another class throws with the quoted field name in the
 * message. The declared classes must match the activity's fields: service and taidu are
 * RatingBars, and all, good, center and low are RadioButtons within the selectType RadioGroup.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateListActivity_ViewBinding implements Unbinder {
  private EvaluateListActivity target;

  public EvaluateListActivity_ViewBinding(EvaluateListActivity target) {
    // Uses the decor view, so the activity must have set its content view before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateListActivity_ViewBinding(EvaluateListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.noDate, "field 'noDate'", TextView.class);
    target.selectType = Utils.findRequiredViewAsType(source, R.id.selectType, "field 'selectType'", RadioGroup.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", RatingBar.class);
    target.taidu = Utils.findRequiredViewAsType(source, R.id.taidu, "field 'taidu'", RatingBar.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.allCode = Utils.findRequiredViewAsType(source, R.id.allCode, "field 'allCode'", TextView.class);
    target.serviceCode = Utils.findRequiredViewAsType(source, R.id.serviceCode, "field 'serviceCode'", TextView.class);
    target.taiduCode = Utils.findRequiredViewAsType(source, R.id.taiduCode, "field 'taiduCode'", TextView.class);
    target.haopinglv = Utils.findRequiredViewAsType(source, R.id.haopinglv, "field 'haopinglv'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", RadioButton.class);
    target.good = Utils.findRequiredViewAsType(source, R.id.good, "field 'good'", RadioButton.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", RadioButton.class);
    target.low = Utils.findRequiredViewAsType(source, R.id.low, "field 'low'", RadioButton.class);
  }

  @Override
  public void unbind() {
    EvaluateListActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that they run at most once per binding.
    this.target = null;

    // After this point every bound field reads null, so the activity must not touch its views once
    // unbind has run.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDate = null;
    target.selectType = null;
    target.title = null;
    target.service = null;
    target.taidu = null;
    target.ivRight = null;
    target.allCode = null;
    target.serviceCode = null;
    target.taiduCode = null;
    target.haopinglv = null;
    target.all = null;
    target.good = null;
    target.center = null;
    target.low = null;
  }
}
