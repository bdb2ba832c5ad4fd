/*
 * Connects CarInfoActivity's annotated view fields to views looked up under a root view and
 * releases them in unbind. The tvRight view is looked up once and serves both as the field and as
 * the holder of a debouncing click listener that calls the activity's onClick. The other nine
 * fields are plain typed lookups. unbind nulls all ten fields and removes the listener, and throws
 * if called again.
 */
package com.lxj.logisticsuser.UI.Mine.Driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;

public class CarInfoActivity_ViewBinding implements Unbinder {
    private CarInfoActivity target;

    /**
     * Holds the tvRight view so unbind can detach its listener after the field itself has been
     * cleared.
     */
    private View view7f09051e;

    @UiThread
    public CarInfoActivity_ViewBinding(CarInfoActivity target) {
        // The root view defaults to the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // This required lookup throws if the layout has no view with this id, and the error names
        // the field and the method given in this description.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
        // castView checks that the found view is a TextView before it is assigned.
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        view7f09051e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
        target.carId = Utils.findRequiredViewAsType(source, R.id.carId, "field 'carId'", TextView.class);
        target.typeAndLength = Utils.findRequiredViewAsType(source, R.id.typeAndLength, "field 'typeAndLength'", TextView.class);
        target.zaizhong = Utils.findRequiredViewAsType(source, R.id.zaizhong, "field 'zaizhong'", TextView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so a repeated unbind hits the null check above.
        this.target = null;

        target.title = null;
        target.tvRight = null;
        target.name = null;
        target.tel = null;
        target.carId = null;
        target.typeAndLength = null;
        target.zaizhong = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;

        view7f09051e.setOnClickListener(null);
        view7f09051e = null;
    }
}
