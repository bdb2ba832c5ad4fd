/*
 * Centered popup listing the payment ways from Contants.SelectPayWay in a two-column grid and
 * returning the chosen one. Selection state lives in SelectAdapter: a child click stores the
 * position as a string plus the item text, then redraws the list. Confirm checks the adapter's
 * index; on success it sends "index,name" to MarkFace.doFace and dismisses. Cancel dismisses
 * without calling back.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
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

public class PayWayDialoge extends CenterPopupView {

    RecyclerView recyclerView;

    SelectAdapter selectAdapter;

    /**
     * Empty string handed to the adapter's constructor when the list is built.
     */
    String selectTd = "";

    MarkFace markFace;

    public PayWayDialoge(@NonNull Context context, MarkFace markFace) {
        super(context);
        this.markFace = markFace;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        List<String> list = Arrays.asList(Contants.SelectPayWay);
        selectAdapter = new SelectAdapter(getContext(),list,selectTd);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView.setAdapter(selectAdapter);

        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored as text, so 2 becomes "2"; this is the form that the
                // confirm check and the callback use.
                selectAdapter.setSelectIndex(""+position);
                selectAdapter.setSelectName((String) selectAdapter.getData().get(position));
                selectAdapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.quxiao).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        findViewById(R.id.sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty index means no item has been tapped yet; the toast asks for a choice
                // and the popup stays open.
                if(selectAdapter.getSelectIndex().equals("")){
                    RxToast.normal("请选择付款方式");
                    return;
                }else{
                    // Positions count from 0, so tapping the second item, named for example X,
                    // sends "1,X".
                    markFace.doFace(selectAdapter.getSelectIndex()+","+selectAdapter.getSelectName());
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pay_way_dialoge;
    }
}
