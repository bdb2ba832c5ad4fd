/*
 * Links the fragment's pager, map and list button to views found by id under the given root view,
 * and sets them back to null when unbind is called.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lxj.logisticsuser.R;

public class LogisticsListMapFragment_ViewBinding implements Unbinder {
  private LogisticsListMapFragment target;

  public LogisticsListMapFragment_ViewBinding(LogisticsListMapFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.looklist = Utils.findRequiredViewAsType(source, R.id.looklist, "field 'looklist'", Button.class);
  }

  @Override
  public void unbind() {
    LogisticsListMapFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mapView = null;
    target.looklist = null;
  }
}
