/*
 * Looks up the scanner view, flashlight button and title of a ScanCodeActivity by id and assigns
 * them to its fields. findRequiredViewAsType fails when a view is missing or of another type.
 * unbind nulls the three fields and throws if called a second time.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lxj.logisticsuser.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the view tree searched; the one-argument constructor passes the window's decor view.
   */
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target, View source) {
    this.target = target;

    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.open, "field 'open'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;
    target.open = null;
    target.title = null;
  }
}
