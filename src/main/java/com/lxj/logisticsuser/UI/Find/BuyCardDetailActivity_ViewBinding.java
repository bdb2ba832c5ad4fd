/*
 * Binds BuyCardDetailActivity's views and click handling. The constructor assigns ten view fields
 * and gives the pay, rule and shopInfo views listeners that forward to the activity's onClick.
 * unbind nulls the fields, detaches those listeners and may run only once. The three click views
 * are kept here, not on the activity, so unbind can reach them.
 */
package com.lxj.logisticsuser.UI.Find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.logisticsuser.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BuyCardDetailActivity_ViewBinding implements Unbinder {
    private BuyCardDetailActivity target;

    /**
     * Held only so unbind can remove the listener it installed; the next two fields serve the same
     * purpose.
     */
    private View ruleView;
    private View payView;
    private View shopInfoView;

    @UiThread
    public BuyCardDetailActivity_ViewBinding(BuyCardDetailActivity target) {
        // Uses the decor view as the lookup root, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyCardDetailActivity_ViewBinding(final BuyCardDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is of another class, so a
        // layout change that drops one of these ids fails at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.headTop = Utils.findRequiredViewAsType(source, R.id.headTop, "field 'headTop'", RoundedImageView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.CompanyName = Utils.findRequiredViewAsType(source, R.id.CompanyName, "field 'CompanyName'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.oldPrice = Utils.findRequiredViewAsType(source, R.id.oldPrice, "field 'oldPrice'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.disatance = Utils.findRequiredViewAsType(source, R.id.disatance, "field 'disatance'", TextView.class);
        target.callPhone = Utils.findRequiredViewAsType(source, R.id.callPhone, "field 'callPhone'", ImageView.class);
        target.newPrice = Utils.findRequiredViewAsType(source, R.id.newPrice, "field 'newPrice'", TextView.class);
        payView = Utils.findRequiredView(source, R.id.pay, "method 'onClick'");
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled and re-enabled; all three views route to the same onClick, which switches on the
        // view id.
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ruleView = Utils.findRequiredView(source, R.id.rule, "method 'onClick'");
        ruleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        shopInfoView = Utils.findRequiredView(source, R.id.shopInfo, "method 'onClick'");
        shopInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCardDetailActivity target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.headTop = null;
        target.head = null;
        target.CompanyName = null;
        target.name = null;
        target.oldPrice = null;
        target.address = null;
        target.disatance = null;
        target.callPhone = null;
        target.newPrice = null;

        // Listeners are removed before the references are dropped, so a view that outlives the
        // binding no longer calls into the activity.
        payView.setOnClickListener(null);
        payView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        shopInfoView.setOnClickListener(null);
        shopInfoView = null;
    }
}
