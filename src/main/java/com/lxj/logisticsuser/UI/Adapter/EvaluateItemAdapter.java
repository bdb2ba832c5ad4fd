/*
 * Shows reviews, each with the reviewer's avatar, star rating, name, text and relative time.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.text.TextUtils;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.EvaluateItemBean;

public class EvaluateItemAdapter extends BaseQuickAdapter<EvaluateItemBean, BaseViewHolder> {
    public EvaluateItemAdapter() {
        super(R.layout.evaluate_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateItemBean item) {
        // Every row reads the user model, so it must not be null.
        GildeHelper.setHead(item.getUserModel().getHeadUrl(), helper.getView(R.id.head));
        ((RatingBar) helper.getView(R.id.stars)).setRating(item.getOverallStar());
        // The real name is used when present, and a null or empty one falls back to the user name.
        helper.setText(R.id.name, TextUtils.isEmpty(item.getUserModel().getRealName()) ? item.getUserModel().getUserName() : item.getUserModel().getRealName())
        .setText(R.id.content,item.getContent())
        .setText(R.id.time, Tools.getTimeRange(item.getCrtTime()));
    }
}
