/*
 * A drop-down list with four fixed sort options. The current choice is kept as a decimal string of
 * its position, for example "2" for the third option. A tap stores the new position in the popup
 * and the adapter, marks it with a check, and writes it into the shared SelectItemBean. It then
 * reports the position and label to the POnItemClick listener and closes the popup.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.SelectItemBean;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class SortPopupView extends PartShadowPopupView {

    /**
     * Position of the chosen option as a string. A value that matches no row, such as "", leaves
     * every row unmarked.
     */
    String selectIndex = "";
    RecyclerView recyclerView;
    SortListAdapter sortListAdapter;
    /**
     * Shared filter state that receives the new sort index. It is updated only when a listener is
     * set.
     */
    SelectItemBean selectItemBean;

    POnItemClick pOnItemClick;

    public interface POnItemClick {
        public void onItemClick(int pos, String item);
    }

    public void setpOnItemClick(POnItemClick POnItemClick) {
        this.pOnItemClick = POnItemClick;
    }

    public SortPopupView(@NonNull Context context, String selectIndex, SelectItemBean selectItemBean) {
        super(context);
        this.selectIndex = selectIndex;
        this.selectItemBean = selectItemBean;
    }

    /**
     * Reads from the adapter, so it only works after onCreate has built it.
     */
    public String getSelectIndex() {
        return sortListAdapter.getSelectIndex();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The row position is the sort index stored in SelectItemBean, so this order is what
        // callers rely on.
        List<String> lists = new ArrayList<>();
        lists.add("推荐排序");
        lists.add("成交最多");
        lists.add("速度最快");
        lists.add("好评优先");

        sortListAdapter = new SortListAdapter(lists, selectIndex);
        recyclerView.setAdapter(sortListAdapter);

        sortListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping "速度最快" at position 2 stores "2" in both fields, sends (2,
                // "速度最快") to the listener, and sets the bean's sort index to "2".
                selectIndex = position + "";
                sortListAdapter.setSelectIndex(position + "");
                // Needed because SortListAdapter.setSelectIndex does not refresh the list by
                // itself.
                sortListAdapter.notifyDataSetChanged();
                if (pOnItemClick != null) {
                    selectItemBean.setSortIndex(position + "");
                    pOnItemClick.onItemClick(position, lists.get(position));
                }
                // The popup closes even when no listener is set.
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.sort_list;
    }

    class SortListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        String selectIndex = "";

        public SortListAdapter(@Nullable List<String> data, String selectIndex) {
            super(R.layout.sort_item, data);
            this.selectIndex = selectIndex;
        }

        public String getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(String selectIndex) {
            this.selectIndex = selectIndex;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.name, item).addOnClickListener(R.id.main);
            // The check mark is shown by comparing the row's layout position, converted to a
            // string, with the stored index.
            if (selectIndex.equals("" + helper.getLayoutPosition())) {
                helper.setVisible(R.id.select, true);
            } else {
                helper.setVisible(R.id.select, false);
            }
        }
    }
}
