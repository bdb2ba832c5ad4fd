/*
 * Shows city names as tiles that show a delete button and wobble while the adapter's edit flag is
 * set. Each bind reads the flag and sets or clears both effects.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class CitysItemAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * Only convert reads this flag, so after setEdit the rows change only once they are rebound,
     * for example after a data-set refresh.
     */
    boolean isEdit = false;

    public CitysItemAdapter(List<Map<String, String>> data) {
        super(R.layout.city_item_layout, data);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        TextView name = helper.getView(R.id.name);
        name.setText(item.get("name"));
        helper.addOnClickListener(R.id.del);
        // The name rotates about its centre between -8 and 8 degrees over 450 ms. A repeat count
        // of -1 repeats it forever, and REVERSE makes it swing back. The else branch clears it
        // because row views are reused.
        if (isEdit) {
            helper.setVisible(R.id.del, true);
            Animation animation = new RotateAnimation(-8, 8, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(450);
            animation.setRepeatCount(-1);
            animation.setRepeatMode(Animation.REVERSE);
            name.startAnimation(new WeakReference<Animation>(animation).get());
        } else {
            helper.setVisible(R.id.del, false);
            name.clearAnimation();
        }
        // Names of four characters or fewer use size 14, so a five-character name drops to 11.
        if (item.get("name").length() <= 4)
            name.setTextSize(14);
        else
            name.setTextSize(11);
    }
}
