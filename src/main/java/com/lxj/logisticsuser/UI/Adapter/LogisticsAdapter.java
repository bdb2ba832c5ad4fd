package com.lxj.logisticsuser.UI.Adapter;

import android.view.animation.AlphaAnimation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.CompanyInfoBean;

import java.util.List;

/**
 * Logistics shops serving a route. main opens the shop and more opens the collect menu. While
 * play is on, rows fade in as they are bound; the list turns it off once the first rows are
 * shown, so later rebinds (scrolling, a changed collect flag) do not flash.
 */
public class LogisticsAdapter extends BaseQuickAdapter<CompanyInfoBean, BaseViewHolder> {
    boolean play = true;

    public LogisticsAdapter(List<CompanyInfoBean> data) {
        super(R.layout.logistics_adapter_item, data);
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInfoBean item) {
        GildeHelper.setCompanyLogo(item.getLogo(), helper.getView(R.id.head));
        helper.addOnClickListener(R.id.main)
                .addOnClickListener(R.id.more)
                .setText(R.id.name, item.getName())
                .setText(R.id.star, item.getCommonStar() + "")
                .setText(R.id.commentNumber, item.getCommonCount() + "条评价")
                .setText(R.id.keep, Tools.getKeep(item.getDistance()))
                .setText(R.id.address, item.getAddress());
        if (play) {
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(500);
            helper.itemView.startAnimation(animation);
        }
    }
}
