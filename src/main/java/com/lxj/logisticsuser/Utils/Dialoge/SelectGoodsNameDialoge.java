/*
 * Centred popup for picking a goods name from a four-column grid built from
 * Contants.SelectGoodsName. Tapping the "其他" entry reveals a free-text field, and tapping any
 * other entry hides and empties it. Confirm passes either the typed text or the selected name to
 * MarkFace.doFace and dismisses. Cancel dismisses without calling back.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.SelectAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Arrays;
import java.util.List;

/**
 * 添加货物名称dialog
 */
public class SelectGoodsNameDialoge extends CenterPopupView {

    MarkFace markFace;
    EditText elseName;
    RecyclerView recyclerView;
    SelectAdapter selectAdapter;
    /**
     * Initial selection handed to the SelectAdapter; it is not reassigned afterwards.
     */
    String selectName = "";

    public SelectGoodsNameDialoge(Context context, MarkFace markFace) {
        super(context);
        this.markFace = markFace;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        List listName = Arrays.asList(Contants.SelectGoodsName);
        recyclerView = findViewById(R.id.recyclerView);
        selectAdapter = new SelectAdapter(getContext(), listName, selectName);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(selectAdapter);
        elseName = findViewById(R.id.elseName);
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectAdapter.setSelectIndex(position + "");
                // The name is stored next to the index because the confirm handler reads the
                // choice back through getSelectName.
                selectAdapter.setSelectName((String) listName.get(position));
                selectAdapter.notifyDataSetChanged();
                if (((String) listName.get(position)).equals("其他")) {
                    elseName.setVisibility(View.VISIBLE);
                } else {
                    elseName.setVisibility(View.GONE);
                    // Emptying the field on leaving "其他" stops text typed earlier from being
                    // reported if "其他" is chosen again.
                    elseName.setText("");
                }
            }
        });
        findViewById(R.id.sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAdapter.getSelectName().equals("其他")) {
                    // Appending "" turns the field's Editable into a String; this branch reports
                    // only the typed text, not the entry's own name.
                    markFace.doFace(elseName.getText() + "");
                } else {
                    markFace.doFace(selectAdapter.getSelectName());
                }
                dismiss();
            }
        });
        // Cancel closes the popup without invoking markFace, so the caller keeps its previous
        // value.
        findViewById(R.id.quxiao).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_goods_name_dialoge;
    }
}
