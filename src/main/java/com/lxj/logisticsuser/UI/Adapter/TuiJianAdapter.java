/*
 * Binds each recommended company to a tuijian_item card showing its name, star score, review
 * count, location, logo and a set of badges. The adapter is built with a context and no list, so
 * its rows come from data handed to it later. The context is used only to measure the screen when
 * each card is sized. Taps on a card go through the child click listener.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.CompanyInfoBean;

public class TuiJianAdapter extends BaseQuickAdapter<CompanyInfoBean,BaseViewHolder>{

    Context context;

    public TuiJianAdapter(Context context) {
        super(R.layout.tuijian_item);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CompanyInfoBean item) {
        // Each card fills its parent's height and is as wide as the screen minus Tools.dpToPx(35);
        // for example, if that call returns 105 on a 1080px-wide screen, the card is 975px wide.
        // The cast requires the card's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) helper.getView(R.id.main).getLayoutParams();
        layoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width=Tools.getScreenWidth(context)-Tools.dpToPx(35);
        helper.getView(R.id.main).setLayoutParams(layoutParams);
        // Appending "" turns the star value into a String, so setText treats it as text and not as
        // a resource id. An empty or null administrative area shows fallback text instead.
        helper.setText(R.id.name,item.getName()).setText(R.id.star,item.getCommonStar()+"").
                setText(R.id.commentNumber,item.getCommonCount()+"条评价")
                .setText(R.id.loaction,TextUtils.isEmpty(item.getAdministrative())?"暂未设置":item.getAdministrative());
        GildeHelper.setCompanyLogo(item.getLogo(),(ImageView) helper.getView(R.id.head));
        // Each badge is visible only when its source is set: a non-empty discount string, a
        // non-zero deposit amount, or a punctual or bulky state equal to 0. The badge text is
        // fixed and is not taken from those strings. Every branch sets visibility either way, so a
        // recycled card never keeps an earlier company's badges.
        if (TextUtils.isEmpty(item.getManjianstr())){
            helper.getView(R.id.manjian).setVisibility(View.GONE);
        }else {
            ((TextView)helper.getView(R.id.manjian)).setVisibility(View.VISIBLE);
            ((TextView)helper.getView(R.id.manjian)).setText("满减优惠");
        }
        if (TextUtils.isEmpty(item.getShoudanstr())){
            ((TextView)helper.getView(R.id.shoudan)).setVisibility(View.GONE);
        }else {
            ((TextView)helper.getView(R.id.shoudan)).setVisibility(View.VISIBLE);
            ((TextView)helper.getView(R.id.shoudan)).setText("首单优惠");
        }
        if (item.getDepositAmount()==0){
            ((TextView)helper.getView(R.id.baozhengjin)).setVisibility(View.GONE);
        }else {
            ((TextView)helper.getView(R.id.baozhengjin)).setVisibility(View.VISIBLE);
            ((TextView)helper.getView(R.id.baozhengjin)).setText("已缴保证金");
        }
        ((TextView)helper.getView(R.id.zhunshida)).setVisibility(item.getPunctualState()==0 ? View.VISIBLE:View.GONE);
        ((TextView)helper.getView(R.id.paohuo)).setVisibility(item.getBulkyState() ==0 ? View.VISIBLE:View.GONE);
        helper.addOnClickListener(R.id.main);
    }
}
