/*
 * Connects LogisticsDetailInfoActivity's bound fields to views inside a source view and routes
 * clicks on four of them to the activity's onClick; unbind undoes both. Each lookup is required,
 * so a missing or wrongly typed view fails at construction with a message naming the field. The
 * four clickable views are also kept in this object so unbind can detach their listeners. unbind
 * may run only once, because it clears the target, which is the marker it checks.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class LogisticsDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private LogisticsDetailInfoActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View boundTelView;

  private View boundZuojiView;

  private View boundYingyezhizhaoView;

  private View boundYunshuxukeimgView;

  public LogisticsDetailInfoActivity_ViewBinding(LogisticsDetailInfoActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsDetailInfoActivity_ViewBinding(final LogisticsDetailInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.xianchang = Utils.findRequiredViewAsType(source, R.id.xianchang, "field 'xianchang'", TextView.class);
    target.baozhengjin = Utils.findRequiredViewAsType(source, R.id.baozhengjin, "field 'baozhengjin'", TextView.class);
    target.yinyezhizhao = Utils.findRequiredViewAsType(source, R.id.yinyezhizhao, "field 'yinyezhizhao'", TextView.class);
    target.yunshuxuke = Utils.findRequiredViewAsType(source, R.id.yunshuxuke, "field 'yunshuxuke'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", TextView.class);
    target.commentNumber = Utils.findRequiredViewAsType(source, R.id.commentNumber, "field 'commentNumber'", TextView.class);
    target.loaction = Utils.findRequiredViewAsType(source, R.id.loaction, "field 'loaction'", TextView.class);
    target.liners = Utils.findRequiredViewAsType(source, R.id.liners, "field 'liners'", TextView.class);
    target.cars = Utils.findRequiredViewAsType(source, R.id.cars, "field 'cars'", TextView.class);
    target.wangdian = Utils.findRequiredViewAsType(source, R.id.wangdian, "field 'wangdian'", TextView.class);
    target.ship = Utils.findRequiredViewAsType(source, R.id.ship, "field 'ship'", TextView.class);
    // Finds the view once and casts it separately, because the same instance is needed both as the
    // field value and as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.tel, "field 'tel' and method 'onClick'");
    target.tel = Utils.castView(view, R.id.tel, "field 'tel'", TextView.class);
    boundTelView = view;
    // A debouncing listener drops rapid repeated taps, so a double tap on the phone view produces
    // a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuoji, "field 'zuoji' and method 'onClick'");
    target.zuoji = Utils.castView(view, R.id.zuoji, "field 'zuoji'", TextView.class);
    boundZuojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yingyezhizhao, "field 'yingyezhizhao' and method 'onClick'");
    target.yingyezhizhao = Utils.castView(view, R.id.yingyezhizhao, "field 'yingyezhizhao'", ImageView.class);
    boundYingyezhizhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yunshuxukeimg, "field 'yunshuxukeimg' and method 'onClick'");
    target.yunshuxukeimg = Utils.castView(view, R.id.yunshuxukeimg, "field 'yunshuxukeimg'", ImageView.class);
    boundYunshuxukeimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsDetailInfoActivity target = this.target;
    // A second unbind call fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind sees the released state.
    this.target = null;

    // Nulling the fields lets the views be released while the activity object is still referenced.
    target.xianchang = null;
    target.baozhengjin = null;
    target.yinyezhizhao = null;
    target.yunshuxuke = null;
    target.head = null;
    target.name = null;
    target.star = null;
    target.commentNumber = null;
    target.loaction = null;
    target.liners = null;
    target.cars = null;
    target.wangdian = null;
    target.ship = null;
    target.tel = null;
    target.zuoji = null;
    target.dizhi = null;
    target.about = null;
    target.yingyezhizhao = null;
    target.yunshuxukeimg = null;
    target.title = null;

    // The listeners hold the target, so they are removed before the stored views are dropped.
    boundTelView.setOnClickListener(null);
    boundTelView = null;
    boundZuojiView.setOnClickListener(null);
    boundZuojiView = null;
    boundYingyezhizhaoView.setOnClickListener(null);
    boundYingyezhizhaoView = null;
    boundYunshuxukeimgView.setOnClickListener(null);
    boundYunshuxukeimgView = null;
  }
}
