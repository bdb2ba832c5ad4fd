/*
 * A partial-shadow popup that shows which value-added services apply to an order. setDetail turns
 * an IncrementDetailBean into two integer lists: eight main services in a four-column grid and
 * three others in a three-column grid. Each adapter uses the row position to pick a label and icon
 * from parallel Contants arrays. A flag of 0 picks the normal icon and any other value picks the
 * "Hui" icon variant.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.IncrementDetailBean;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class ServiceDialoge extends PartShadowPopupView {

    RecyclerView service, elseService;
    ServiceAdapter serviceAdapter;
    ServiceElseAdapter serviceAdapterelse;

    public ServiceDialoge(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Fills both grids from detail. A null detail returns without touching the views. The grids
     * are looked up with findViewById, so the popup's layout must already be inflated when this is
     * called. Each call creates new adapters.
     */
    public void setDetail(IncrementDetailBean detail) {
        if (detail == null) {
            return;
        }

        // The order of these adds must match the order of Contants.ServiceAllText, ServiceAll and
        // ServiceAllHui, because the adapter picks entries by position, not by field.
        List<Integer> service1 = new ArrayList<>();
        List<Integer> service1else = new ArrayList<>();

        service1.add(detail.getFulltime());
        service1.add(detail.getInsurance());
        service1.add(detail.getMajor());
        service1.add(detail.getDelivery());
        service1.add(detail.getJusda());
        service1.add(detail.getHazardous());
        service1.add(detail.getInvoice());
        service1.add(detail.getCollection());

        service1else.add(detail.getCarry()); //0搬运
        service1else.add(detail.getBackfire());  //1 回程车
        service1else.add(detail.getAllcarload()); //2 整车

        service = findViewById(R.id.service);
        elseService = findViewById(R.id.elseService);
        service.setLayoutManager(new GridLayoutManager(getContext(), 4));
        elseService.setLayoutManager(new GridLayoutManager(getContext(), 3));

        serviceAdapter = new ServiceAdapter();
        serviceAdapterelse = new ServiceElseAdapter();
        service.setAdapter(serviceAdapter);
        elseService.setAdapter(serviceAdapterelse);

        serviceAdapter.setNewData(service1);
        serviceAdapterelse.setNewData(service1else);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.service_show_dialoge;
    }

    class ServiceAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public ServiceAdapter() {
            super(R.layout.service_item);
        }

        /**
         * Example: a value of 0 at position 1 (insurance) shows ServiceAll[1] with
         * ServiceAllText[1]; any other value shows ServiceAllHui[1] instead.
         */
        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            helper.setText(R.id.name, Contants.ServiceAllText[helper.getAdapterPosition()]);
            if (item == 0) {
                helper.setImageResource(R.id.img, Contants.ServiceAll[helper.getAdapterPosition()]);
            } else {
                helper.setImageResource(R.id.img, Contants.ServiceAllHui[helper.getAdapterPosition()]);
            }
        }
    }

    /**
     * Same scheme as ServiceAdapter, but it indexes the three-entry ServiceAllElse arrays, so its
     * list must hold exactly the carry, backfire and allcarload flags in that order.
     */
    class ServiceElseAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public ServiceElseAdapter() {
            super(R.layout.service_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            helper.setText(R.id.name, Contants.ServiceAllElseText[helper.getAdapterPosition()]);
            if (item == 0) {
                helper.setImageResource(R.id.img, Contants.ServiceAllElse[helper.getAdapterPosition()]);
            } else {
                helper.setImageResource(R.id.img, Contants.ServiceAllElseHui[helper.getAdapterPosition()]);
            }
        }
    }
}
