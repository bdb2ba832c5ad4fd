/*
 * Renders a list of strings as selectable chips and tracks which one is chosen. The chosen row is
 * held in selectIndex as its layout position in text form. convert compares each row's position
 * against it, paints that row blue and grays the rest, and copies the blue row's text into
 * selectName while binding. Any non-empty type turns selection off and paints every row blue.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Holds a position as text, so "2" matches the third row; the default empty string matches no
     * row.
     */
    String selectIndex = "";
    String selectName = "";
    Context context;
    String type="";

    public SelectAdapter(Context context, List<String> strings, String select) {
        super(R.layout.hot_item, strings);
        selectIndex = select;
        this.context=context;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSelectName() {
        return selectName;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public String getSelectIndex() {
        return selectIndex;
    }

    /**
     * Only stores the value; rows repaint after the caller refreshes the adapter.
     */
    public void setSelectIndex(String selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String selectName) {
        baseViewHolder.setText(R.id.name, selectName)
                .addOnClickListener(R.id.main);

        if(type.equals("")){
            if (selectIndex.equals(baseViewHolder.getLayoutPosition() + "")) {
                // selectName changes only when the selected row is bound, so it lags behind
                // selectIndex until that row is drawn.
                this.selectName=selectName;
                baseViewHolder.setBackgroundRes(R.id.name, R.drawable.select_blue_2dp)
                        .setTextColor(R.id.name, context.getResources().getColor(R.color.white));
            } else {
                baseViewHolder.setBackgroundRes(R.id.name, R.drawable.select_gray_2dp)
                        .setTextColor(R.id.name, context.getResources().getColor(R.color.textColor_Light));
            }
        }else {
            baseViewHolder.setBackgroundRes(R.id.name, R.drawable.select_blue_2dp)
                    .setTextColor(R.id.name, context.getResources().getColor(R.color.white));
        }
    }
}
