/*
 * Shows a centred popup where the user adds a remark by picking a preset phrase, typing free text,
 * or both. The preset phrases come from Contants.SelectBeiZhu and appear in a two-column grid.
 * Tapping an item records its index and name in the SelectAdapter. The text field keeps a live
 * character counter. Confirm joins the chosen phrase and the typed text into one string and passes
 * it to the MarkFace callback, then closes the popup.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.SelectAdapter;
import com.lxj.xpopup.core.CenterPopupView;
import com.vondear.rxtool.view.RxToast;

import java.util.Arrays;
import java.util.List;

public class BeiZhuDialoge extends CenterPopupView {
    SelectAdapter selectAdapter;
    EditText beizhu;
    TextView number;
    RecyclerView recyclerView;
    /**
     * Starting selection handed to the adapter; it stays empty, so the grid opens with nothing
     * picked.
     */
    String selectTd = "";
    MarkFace markFace;

    public BeiZhuDialoge(Context context, MarkFace markFace) {
        super(context);
        this.markFace = markFace;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        beizhu = findViewById(R.id.beizhu);
        number = findViewById(R.id.number);
        List<String> stringList = Arrays.asList(Contants.SelectBeiZhu);
        selectAdapter = new SelectAdapter(getContext(), stringList, selectTd);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(selectAdapter);
        // The selection lives in the adapter itself. The confirm handler later reads it back
        // through getSelectIndex and getSelectName, not from fields of this class.
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectAdapter.setSelectIndex(position + "");
                selectAdapter.setSelectName(selectAdapter.getData().get(position));
                // A full refresh redraws every cell, so the item picked earlier loses its
                // highlight.
                selectAdapter.notifyDataSetChanged();
            }
        });


        beizhu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field on each change, so "12/200" shows after 12 characters. It
                // only displays the count and does not limit input.
                number.setText(beizhu.getText().toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is refused only when both the text and the adapter's selection index
                // are empty. Either one alone is enough to go on.
                if (beizhu.getText().toString().equals("") && selectAdapter.getSelectIndex().equals("")) {
                    RxToast.normal("请输入备注");
                    return;
                }

                // With no typed text, only the phrase goes out. With text, the result has the form
                // "<phrase> : <text>", for example "A : abc".
                if (beizhu.getText().toString().equals("")) {
                    markFace.doFace(selectAdapter.getSelectName());
                } else {
                    markFace.doFace(selectAdapter.getSelectName() + " : " + beizhu.getText().toString());
                }

                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.beizhu_dialoge;
    }
}
