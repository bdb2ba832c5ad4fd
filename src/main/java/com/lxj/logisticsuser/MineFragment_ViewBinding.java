/*
 * Connects MineFragment to its layout: the constructor finds each required view under source,
 * stores nineteen of them in the fragment's fields, and gives twenty views a click listener that
 * forwards to the fragment's single onClick(View). The clickable views are also kept in the
 * view7f... fields so that unbind() can detach their listeners later. The constructor runs once
 * against a root that contains every listed id. unbind() then clears the fragment's fields and the
 * listeners, and it may run only once.
 */
package com.lxj.logisticsuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null afterwards marks the bindings as cleared,
   * which is what makes a second unbind() throw.
   */
  private MineFragment target;

  /**
   * Each view7f... field keeps one clickable view found in the constructor so unbind() can remove
   * its listener; the first two of them also back the fragment's saoyisao and setting fields,
   * while the rest exist only for listener removal.
   */
  private View view7f090426;

  private View view7f090464;

  private View view7f09057f;

  private View view7f0902ff;

  private View view7f090421;

  private View view7f09019a;

  private View view7f090173;

  private View view7f090115;

  private View view7f090189;

  private View view7f0900c0;

  private View view7f0900c2;

  private View view7f0900c4;

  private View view7f09020e;

  private View view7f09045d;

  private View view7f0900dd;

  private View view7f0901ad;

  private View view7f0901ae;

  private View view7f090226;

  private View view7f09059e;

  private View view7f0900a0;

  /**
   * source must be the root holding every id below; findRequiredView and findRequiredViewAsType
   * throw IllegalStateException naming the field or method from the description string when an id
   * is absent, and the typed lookups throw when the view is a different class, so a layout change
   * that drops or retypes a view fails here instead of later.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // view is reused for every clickable lookup, so each result is copied into its own view7f...
    // field before the next lookup overwrites it.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // saoyisao is both a fragment field and a click source, so it is found untyped first, then
    // cast for the field, and that same View object receives the listener.
    view = Utils.findRequiredView(source, R.id.saoyisao, "field 'saoyisao' and method 'onClick'");
    target.saoyisao = Utils.castView(view, R.id.saoyisao, "field 'saoyisao'", ImageView.class);
    view7f090426 = view;
    // Every listener in this constructor forwards to target.onClick(v), so telling the twenty
    // views apart is left to the fragment using v; the debouncing base class lets a quick second
    // tap through only after the first has been released on the main thread, so a double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    view7f090464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are only stored in fragment fields and get no listener, so unbind() only nulls
    // them.
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.sendGood = Utils.findRequiredViewAsType(source, R.id.sendGood, "field 'sendGood'", TextView.class);
    target.daodianyouhui = Utils.findRequiredViewAsType(source, R.id.daodianyouhui, "field 'daodianyouhui'", TextView.class);
    target.yunfeika = Utils.findRequiredViewAsType(source, R.id.yunfeika, "field 'yunfeika'", TextView.class);
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
    target.showType = Utils.findRequiredViewAsType(source, R.id.showType, "field 'showType'", ImageView.class);
    target.shimingrenzheng = Utils.findRequiredViewAsType(source, R.id.shimingrenzheng, "field 'shimingrenzheng'", LinearLayout.class);
    target.myCarInfo = Utils.findRequiredViewAsType(source, R.id.myCarInfo, "field 'myCarInfo'", LinearLayout.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.carName, "field 'carName'", TextView.class);
    target.platNum1 = Utils.findRequiredViewAsType(source, R.id.platNum1, "field 'platNum1'", TextView.class);
    target.platNum2 = Utils.findRequiredViewAsType(source, R.id.platNum2, "field 'platNum2'", TextView.class);
    target.shimingType = Utils.findRequiredViewAsType(source, R.id.shimingType, "field 'shimingType'", TextView.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.carImg, "field 'carImg'", ImageView.class);
    // From here on the views are click-only: the description names only the method, and no
    // fragment field receives them, only a view7f... field.
    view = Utils.findRequiredView(source, R.id.userInfo, "method 'onClick'");
    view7f09057f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.purse, "method 'onClick'");
    view7f0902ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ruzhu, "method 'onClick'");
    view7f090421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gorenzhen, "method 'onClick'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon, "method 'onClick'");
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.freightCard, "method 'onClick'");
    view7f090189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carInfo, "method 'onClick'");
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carLiners, "method 'onClick'");
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carType, "method 'onClick'");
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kehu, "method 'onClick'");
    view7f09020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sending, "method 'onClick'");
    view7f09045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.changfa, "method 'onClick'");
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onClick'");
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyCollect, "method 'onClick'");
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.licheng, "method 'onClick'");
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weizhang, "method 'onClick'");
    view7f09059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bianhao is the last clickable view; adding another clickable view means a new field here, a
    // matching listener removal in unbind(), and handling in the fragment's onClick.
    view = Utils.findRequiredView(source, R.id.bianhao, "method 'onClick'");
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before clearing anything else, so a second call
   * sees null and throws IllegalStateException, while the local still lets the fragment's fields
   * be cleared below.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy it was bound to.
    target.refreshLayout = null;
    target.saoyisao = null;
    target.setting = null;
    target.mark = null;
    target.head = null;
    target.name = null;
    target.vip = null;
    target.sendGood = null;
    target.daodianyouhui = null;
    target.yunfeika = null;
    target.yue = null;
    target.showType = null;
    target.shimingrenzheng = null;
    target.myCarInfo = null;
    target.carName = null;
    target.platNum1 = null;
    target.platNum2 = null;
    target.shimingType = null;
    target.carImg = null;

    // Each listener is removed before its field is nulled; the listeners capture target, so this
    // stops the views from keeping the fragment reachable. Removal needs the view fields still
    // set, which the target check above guarantees on the single permitted call.
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f090464.setOnClickListener(null);
    view7f090464 = null;
    view7f09057f.setOnClickListener(null);
    view7f09057f = null;
    view7f0902ff.setOnClickListener(null);
    view7f0902ff = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f09020e.setOnClickListener(null);
    view7f09020e = null;
    view7f09045d.setOnClickListener(null);
    view7f09045d = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f09059e.setOnClickListener(null);
    view7f09059e = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
  }
}
