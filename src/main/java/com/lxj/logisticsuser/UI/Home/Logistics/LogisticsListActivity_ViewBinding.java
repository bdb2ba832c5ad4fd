/*
 * Connects a LogisticsListActivity to the views of its layout: the constructor looks up each
 * required view under the source view and stores it in the activity's field. For the eight
 * clickable views it also installs a listener that forwards every click to the activity's single
 * onClick method. Those clickable views are kept in this object's own fields so that unbind, which
 * may be called only once, can detach the listeners and then clear the activity's fields.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class LogisticsListActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled; unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private LogisticsListActivity target;

    /**
     * Each of these fields holds one clickable view whose listener was set in the constructor;
     * they are read only by unbind, to remove that listener.
     */
    private View view7f0900d9;
    private View view7f090510;
    private View view7f0901b6;
    private View view7f090443;
    private View view7f0900f3;
    private View view7f09049c;
    private View view7f09015c;
    private View view7f090280;

    /**
     * Uses the window's decor view as the search root, so each id may sit anywhere in the
     * activity's window hierarchy; the activity's content view must already be set.
     */
    public LogisticsListActivity_ViewBinding(LogisticsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id makes findRequiredView throw at once, and a view of another class makes
     * castView throw, so a layout mismatch fails when the screen opens rather than later as a null
     * field.
     */
    public LogisticsListActivity_ViewBinding(final LogisticsListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'onClick'");
        target.change = Utils.castView(view, R.id.change, "field 'change'", ImageView.class);
        view7f0900d9 = view;
        // The debouncing listener drops clicks that repeat in quick succession, then passes the
        // view to target.onClick, which has to tell the clickable views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // linner_view is bound as a plain View, with no cast and no listener.
        target.linner_view = Utils.findRequiredView(source, R.id.linner_view, "field 'linner_view'");
        view = Utils.findRequiredView(source, R.id.tuijian, "field 'tuijian' and method 'onClick'");
        target.tuijian = Utils.castView(view, R.id.tuijian, "field 'tuijian'", TextView.class);
        view7f090510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_zone, "field 'hot_zone' and method 'onClick'");
        target.hot_zone = Utils.castView(view, R.id.hot_zone, "field 'hot_zone'", TextView.class);
        view7f0901b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onClick'");
        target.select = Utils.castView(view, R.id.select, "field 'select'", TextView.class);
        view7f090443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
        target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
        view7f0900f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three images get no click handling, so taps on them never reach onClick.
        target.tuijianImg = Utils.findRequiredViewAsType(source, R.id.tuijianImg, "field 'tuijianImg'", ImageView.class);
        target.hotZoneImg = Utils.findRequiredViewAsType(source, R.id.hotZoneImg, "field 'hotZoneImg'", ImageView.class);
        target.selectImg = Utils.findRequiredViewAsType(source, R.id.selectImg, "field 'selectImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.startName, "field 'startName' and method 'onClick'");
        target.startName = Utils.castView(view, R.id.startName, "field 'startName'", TextView.class);
        view7f09049c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.endName, "field 'endName' and method 'onClick'");
        target.endName = Utils.castView(view, R.id.endName, "field 'endName'", TextView.class);
        view7f09015c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mindistance, "field 'mindistance' and method 'onClick'");
        target.mindistance = Utils.castView(view, R.id.mindistance, "field 'mindistance'", TextView.class);
        view7f090280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search box, condition layout and condition list are also bound without listeners.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.conditionLiner = Utils.findRequiredViewAsType(source, R.id.conditionLiner, "field 'conditionLiner'", LinearLayout.class);
        target.conditionRecyclerView = Utils.findRequiredViewAsType(source, R.id.conditionRecyclerView, "field 'conditionRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and clearing the field first means any later unbind call
        // finds null and throws, instead of touching the views a second time.
        LogisticsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets the views be collected while the activity object may
        // still live; activity code that reads them after unbind gets null.
        target.change = null;
        target.linner_view = null;
        target.tuijian = null;
        target.hot_zone = null;
        target.select = null;
        target.clear = null;
        target.tuijianImg = null;
        target.hotZoneImg = null;
        target.selectImg = null;
        target.startName = null;
        target.endName = null;
        target.mindistance = null;
        target.search = null;
        target.conditionLiner = null;
        target.conditionRecyclerView = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners that point back to the activity.
        view7f0900d9.setOnClickListener(null);
        view7f0900d9 = null;
        view7f090510.setOnClickListener(null);
        view7f090510 = null;
        view7f0901b6.setOnClickListener(null);
        view7f0901b6 = null;
        view7f090443.setOnClickListener(null);
        view7f090443 = null;
        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
        view7f09049c.setOnClickListener(null);
        view7f09049c = null;
        view7f09015c.setOnClickListener(null);
        view7f09015c = null;
        view7f090280.setOnClickListener(null);
        view7f090280 = null;
    }
}
