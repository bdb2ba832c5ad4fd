/*
 * Binds the views of a LogisticsDetailActivity to its fields, sends clicks from thirteen of those
 * views to the activity's single onClick method, and undoes both on unbind. The constructor looks
 * up each view by its R.id inside a source view with Butter Knife's Utils helpers, which fail when
 * a required view is missing or has the wrong type, and assigns it to the matching field of the
 * target. Each clickable view is also kept in a private field of this class so that unbind can
 * later detach its listener. unbind clears the target's fields, removes every listener and drops
 * the stored views, and it may run only once per binding.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lxj.logisticsuser.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and set back to null by unbind, so null
   * means the bindings were already cleared.
   */
  private LogisticsDetailActivity target;

  /**
   * This field and the twelve view fields below it each hold one view that received a click
   * listener in the constructor. They exist only so unbind can remove that listener again.
   */
  private View view2131362113;

  private View view2131362036;

  private View view2131363048;

  private View view2131362932;

  private View view2131362020;

  private View view2131362528;

  private View view2131362393;

  private View view2131362027;

  private View view2131362502;

  private View view2131363185;

  /**
   * These three views hold the views for evaluate, info and imCall. Those views get a click
   * listener but have no field on the target.
   */
  private View view2131362272;
  private View view2131362273;
  private View view2131362201;

  /**
   * Uses the activity window's decor view as the search root, so any view in the window can be
   * found. The layout must already be set when this runs, or every required lookup fails.
   */
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs in a single pass in declaration order. If any lookup fails, an exception is
   * thrown, and the fields and listeners set before that point stay in place.
   */
  public LogisticsDetailActivity_ViewBinding(final LogisticsDetailActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view so the same lookup serves both the field cast
    // and the listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted description only feeds that error message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.showIng = Utils.findRequiredViewAsType(source, R.id.showIng, "field 'showIng'", ImageView.class);
    // top is kept as a plain View, so no type check is made for it.
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    // For views that are both a field and a click source, the view is looked up once and then
    // cast. The description names both uses, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    // The view is stored before its listener is attached, so unbind has the exact instance that
    // holds the listener.
    view2131362113 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still within
    // its debounce window, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick with the clicked view. The activity must
        // tell the sources apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lookAll, "field 'lookAll' and method 'onClick'");
    target.lookAll = Utils.castView(view, R.id.lookAll, "field 'lookAll'", TextView.class);
    view2131362036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", ImageView.class);
    target.xianchang = Utils.findRequiredViewAsType(source, R.id.xianchang, "field 'xianchang'", TextView.class);
    target.baozhengjin = Utils.findRequiredViewAsType(source, R.id.baozhengjin, "field 'baozhengjin'", TextView.class);
    target.yinyezhizhao = Utils.findRequiredViewAsType(source, R.id.yinyezhizhao, "field 'yinyezhizhao'", TextView.class);
    target.yunshuxuke = Utils.findRequiredViewAsType(source, R.id.yunshuxuke, "field 'yunshuxuke'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.sendInfo = Utils.findRequiredViewAsType(source, R.id.sendInfo, "field 'sendInfo'", LinearLayout.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", TextView.class);
    // address is a TextView, but it is still clickable and routed to onClick like the image
    // buttons above.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    view2131363048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", TextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", TextView.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", TextView.class);
    target.baozhangtext = Utils.findRequiredViewAsType(source, R.id.baozhangtext, "field 'baozhangtext'", TextView.class);
    target.youhuiNumber = Utils.findRequiredViewAsType(source, R.id.youhuiNumber, "field 'youhuiNumber'", TextView.class);
    // linerNumber follows the same find, cast, store and listen sequence. If the view is not a
    // TextView, castView throws.
    view = Utils.findRequiredView(source, R.id.linerNumber, "field 'linerNumber' and method 'onClick'");
    target.linerNumber = Utils.castView(view, R.id.linerNumber, "field 'linerNumber'", TextView.class);
    view2131362932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.quanName = Utils.findRequiredViewAsType(source, R.id.quanName, "field 'quanName'", TextView.class);
    target.quanMan = Utils.findRequiredViewAsType(source, R.id.quanMan, "field 'quanMan'", TextView.class);
    target.shopid = Utils.findRequiredViewAsType(source, R.id.shopid, "field 'shopid'", TextView.class);
    target.quanNumber = Utils.findRequiredViewAsType(source, R.id.quanNumber, "field 'quanNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lingqu, "field 'lingqu' and method 'onClick'");
    // lingqu is cast to Button. A layout that declares another widget type under this id fails
    // here at bind time rather than later.
    target.lingqu = Utils.castView(view, R.id.lingqu, "field 'lingqu'", Button.class);
    view2131362020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.freightState, "field 'freightState' and method 'onClick'");
    // freightState is a whole LinearLayout acting as a click target, so a tap anywhere inside it
    // reaches onClick.
    target.freightState = Utils.castView(view, R.id.freightState, "field 'freightState'", LinearLayout.class);
    view2131362528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linerView = Utils.findRequiredViewAsType(source, R.id.linerView, "field 'linerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onClick'");
    // callPhone is another LinearLayout click target, bound the same way as freightState.
    target.callPhone = Utils.castView(view, R.id.callPhone, "field 'callPhone'", LinearLayout.class);
    view2131362393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baozhang = Utils.findRequiredViewAsType(source, R.id.baozhang, "field 'baozhang'", LinearLayout.class);
    target.haveDaiJinQuan = Utils.findRequiredViewAsType(source, R.id.haveDaiJinQuan, "field 'haveDaiJinQuan'", LinearLayout.class);
    target.tuijianLiner = Utils.findRequiredViewAsType(source, R.id.tuijianLiner, "field 'tuijianLiner'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.quanHead = Utils.findRequiredViewAsType(source, R.id.quanHead, "field 'quanHead'", RoundedImageView.class);
    target.ser1 = Utils.findRequiredViewAsType(source, R.id.ser1, "field 'ser1'", ImageView.class);
    target.ser2 = Utils.findRequiredViewAsType(source, R.id.ser2, "field 'ser2'", ImageView.class);
    target.ser3 = Utils.findRequiredViewAsType(source, R.id.ser3, "field 'ser3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onClick'");
    // shoucang is an ImageView that is both assigned to the target and wired to onClick.
    target.shoucang = Utils.castView(view, R.id.shoucang, "field 'shoucang'", ImageView.class);
    view2131362027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ser4 = Utils.findRequiredViewAsType(source, R.id.ser4, "field 'ser4'", ImageView.class);
    // The banner is only assigned to a field here. Its content and click handling are left to the
    // activity.
    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.bannerDetail, "field 'bannerDetail'", Banner.class);
    target.tl_title = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tl_title'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view2131362502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewTuiJian = Utils.findRequiredViewAsType(source, R.id.recyclerViewTuiJian, "field 'recyclerViewTuiJian'", RecyclerView.class);
    target.youhuiShow = Utils.findRequiredViewAsType(source, R.id.youhuiShow, "field 'youhuiShow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sendGood, "field 'sendGood' and method 'onClick'");
    // sendGood is the last view that is both a field and a click source.
    target.sendGood = Utils.castView(view, R.id.sendGood, "field 'sendGood'", Button.class);
    view2131363185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is needed for evaluate, so the view is found without a cast and no target
    // field is set. The description mentions just the method.
    view = Utils.findRequiredView(source, R.id.evaluate, "method 'onClick'");
    view2131362273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // info is bound the same way as evaluate: a required lookup with a listener and no field.
    view = Utils.findRequiredView(source, R.id.info, "method 'onClick'");
    view2131362272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imCall is the last click-only view. Like the others, it is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.imCall, "method 'onClick'");
    view2131362201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local first so that the field can be cleared before the views are
    // released.
    LogisticsDetailActivity target = this.target;
    // A second call finds target null and throws, so unbind must be called exactly once for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views after unbind. Any later
    // code in the activity that uses these fields would meet null.
    target.appBarLayout = null;
    target.back = null;
    target.showIng = null;
    target.top = null;
    target.more = null;
    target.title = null;
    target.lookAll = null;
    target.companyName = null;
    target.name = null;
    target.level = null;
    target.xianchang = null;
    target.baozhengjin = null;
    target.yinyezhizhao = null;
    target.yunshuxuke = null;
    target.number = null;
    target.des = null;
    target.tag = null;
    target.sendInfo = null;
    target.pinglun = null;
    target.address = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.baozhangtext = null;
    target.youhuiNumber = null;
    target.linerNumber = null;
    target.quanName = null;
    target.quanMan = null;
    target.shopid = null;
    target.quanNumber = null;
    target.lingqu = null;
    target.freightState = null;
    target.linerView = null;
    target.callPhone = null;
    target.baozhang = null;
    target.haveDaiJinQuan = null;
    target.tuijianLiner = null;
    target.head = null;
    target.quanHead = null;
    target.ser1 = null;
    target.ser2 = null;
    target.ser3 = null;
    target.shoucang = null;
    target.ser4 = null;
    target.bannerDetail = null;
    target.tl_title = null;
    target.share = null;
    target.recyclerView = null;
    target.recyclerViewTuiJian = null;
    target.youhuiShow = null;
    target.sendGood = null;

    // Each listener is an anonymous class that captures target, so setting it to null stops the
    // views from holding on to the activity.
    view2131362113.setOnClickListener(null);
    view2131362113 = null;
    view2131362036.setOnClickListener(null);
    view2131362036 = null;
    view2131363048.setOnClickListener(null);
    view2131363048 = null;
    view2131362932.setOnClickListener(null);
    view2131362932 = null;
    view2131362020.setOnClickListener(null);
    view2131362020 = null;
    view2131362528.setOnClickListener(null);
    view2131362528 = null;
    view2131362393.setOnClickListener(null);
    view2131362393 = null;
    view2131362027.setOnClickListener(null);
    view2131362027 = null;
    view2131362502.setOnClickListener(null);
    view2131362502 = null;
    view2131363185.setOnClickListener(null);
    view2131363185 = null;
    // The click-only views are detached as well, even though the target never had fields for them.
    view2131362273.setOnClickListener(null);
    view2131362273 = null;
    view2131362272.setOnClickListener(null);
    view2131362272 = null;
    view2131362201.setOnClickListener(null);
    view2131362201 = null;
  }
}
