/*
 * Shows a full-screen list of the bank names in Contants.SelectBank. Tapping a name highlights its
 * row, passes the name to the callback given in the constructor and closes the popup, while the
 * close button only dismisses. The inner adapter stores the tapped position as a string and
 * colours each row by comparing it with that row's layout position.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.R;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.Arrays;
import java.util.List;

public class SelectBankDialoge extends FullScreenPopupView {
    MarkFace face;
    Context context;

    /**
     * The callback is required, since a tap calls it directly.
     */
    public SelectBankDialoge(@NonNull Context context, MarkFace face) {
        super(context);
        this.face = face;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView closeView = findViewById(R.id.close);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Arrays.asList wraps the array in a fixed-size list, so the adapter shows exactly the
        // entries of Contants.SelectBank.
        listDate = Arrays.asList(Contants.SelectBank);
        selectBankAdapter = new SelectBankAdapter(listDate);
        recyclerView.setAdapter(selectBankAdapter);


        selectBankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored as text to match the string comparison in convert;
                // tapping row 3 stores "3".
                selectBankAdapter.setSelectId(position + "");
                selectBankAdapter.notifyDataSetChanged();
                face.doFace(listDate.get(position));
                dismiss();

            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    List<String> listDate;
    SelectBankAdapter selectBankAdapter;

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_bank_layout;
    }

    class SelectBankAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        String selectId = "";

        public SelectBankAdapter(@Nullable List<String> data) {
            super(R.layout.bank_item, data);
        }

        public String getSelectId() {
            return selectId;
        }

        public void setSelectId(String selectId) {
            this.selectId = selectId;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.name, item).addOnClickListener(R.id.name);

            // getLayoutPosition gives the row's current index, so only the tapped row gets the
            // selected text colour and every other row gets the light one.
            if (selectId.equals(helper.getLayoutPosition() + "")) {
                helper.setTextColor(R.id.name, context.getResources().getColor(R.color.buttonSelect));
            } else {
                helper.setTextColor(R.id.name, context.getResources().getColor(R.color.textColor_Light));
            }

        }
    }
}
