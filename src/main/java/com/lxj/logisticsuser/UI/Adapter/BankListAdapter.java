/*
 * Shows each bank card with its bank name, card type, the last four digits of the card number and
 * an icon that Tools.getBankIcon picks from the bank name. Each bind also gives the card a random
 * background out of five images and writes the chosen resource id back into the item with
 * setColorBgid, so code that reads the item later sees the background that was drawn last.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.BankInfoBean;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<BankInfoBean, BaseViewHolder> {

    public BankListAdapter(List<BankInfoBean> data) {
        super(R.layout.bank_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankInfoBean item) {
        // substring(length-4, length) keeps the last four characters, so "6222021234567890" shows
        // "7890"; a card number shorter than four characters makes substring throw.
        helper.setText(R.id.name,item.getBankName()).setText(R.id.type,item.getType())
             .setText(R.id.number,item.getCardNo().substring(item.getCardNo().length()-4,item.getCardNo().length()))
                .setImageResource(R.id.icon, Tools.getBankIcon(item.getBankName()))
                .addOnClickListener(R.id.main)
        ;

        // Math.random() is in [0,1), so the value times 5 plus 1 lies in [1,6) and the cast
        // truncates it to 1–5; for example 0.73 gives 4.65 and then 4, so the default branch is
        // never taken. Because this runs on every bind, a card can change colour when it scrolls
        // back into view.
        int rid=(int)(Math.random()*5+1);

        switch (rid){
            case 1:
                helper.setBackgroundRes(R.id.bankBg,R.mipmap.bg_color1);
                item.setColorBgid(R.mipmap.bg_color1);
                break;
            case 2:
                helper.setBackgroundRes(R.id.bankBg,R.mipmap.bg_color2);
                item.setColorBgid(R.mipmap.bg_color2);
                break;
            case 3:
                helper.setBackgroundRes(R.id.bankBg,R.mipmap.bg_color3);
                item.setColorBgid(R.mipmap.bg_color3);
                break;
            case 4:
                helper.setBackgroundRes(R.id.bankBg,R.mipmap.bg_color4);
                item.setColorBgid(R.mipmap.bg_color4);
                break;
            case 5:
                helper.setBackgroundRes(R.id.bankBg,R.mipmap.bg_color5);
                item.setColorBgid(R.mipmap.bg_color5);
                break;
                default:
        }
    }
}
