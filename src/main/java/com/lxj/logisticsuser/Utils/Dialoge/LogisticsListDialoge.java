/*
 * Centered popup whose tvshoucang label reads 收藏 when isCollect is "1" and 取消收藏 for any other
 * non-empty value. A null or empty isCollect leaves the layout's own text. selectIndex is only
 * stored and returned, so callers can keep a position together with the popup.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.logisticsuser.R;
import com.lxj.xpopup.core.CenterPopupView;

public class LogisticsListDialoge extends CenterPopupView {

    /**
     * Defaults to 0; nothing in this class reads it.
     */
    int selectIndex = 0;
    String isCollect;
    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public LogisticsListDialoge(@NonNull Context context,String isCollect) {
        super(context);
        this.isCollect = isCollect;
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        TextView coll = (TextView) findViewById(R.id.tvshoucang);
        if(!TextUtils.isEmpty(isCollect)){
            if(isCollect.equals("1")){
                coll.setText("收藏");
            }else{
                coll.setText("取消收藏");
            }
        }


    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.logistics_list_item;
    }
}
