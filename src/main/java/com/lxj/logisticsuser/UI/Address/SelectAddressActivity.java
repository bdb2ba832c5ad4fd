/*
 * Province-then-city picker. The provinces come from the shared list Contants.addressList, which
 * is fetched here if it is still empty. Tapping a row highlights it and opens a drawer built from
 * the same list entry.
 */
package com.lxj.logisticsuser.UI.Address;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.AddressItemAdapter;
import com.lxj.logisticsuser.Utils.Dialoge.CustomDrawerPopupView;
import com.lxj.logisticsuser.ViewModel.SelectAddressViewModel;
import com.lxj.logisticsuser.bean.AddressBean;
import com.lxj.xpopup.XPopup;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Province list; a province opens CustomDrawerPopupView with its cities (and, when the boolean
 * extra "type" is true, their districts). The drawer sets this screen's result (RESULT_OK with
 * city, cityid, province, provinceid[, area, areaid, longitude, latitude]) and finishes it.
 */
public class SelectAddressActivity extends BaseActivity<SelectAddressViewModel> {
    /**
     * Highlights the tapped province through setIndex.
     */
    AddressItemAdapter provinceAdapter;
    /**
     * Stays the same list object the adapter holds, so it is refilled in place rather than
     * replaced.
     */
    List<String> provinceNames = new ArrayList<>();

    @Override
    public SelectAddressViewModel initViewModel() {
        return new SelectAddressViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_select_address;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.title)).setText("选择地区");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        provinceAdapter = new AddressItemAdapter(this, provinceNames);
        recyclerView.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // setIndex takes the position as a string. Without the following notify, the old
                // highlight would remain.
                provinceAdapter.setIndex("" + position);
                provinceAdapter.notifyDataSetChanged();
                // Looks the province up in Contants.addressList by the tapped row's position,
                // which relies on provinceNames being built in that list's order.
                new XPopup.Builder(SelectAddressActivity.this)
                        .asCustom(new CustomDrawerPopupView(SelectAddressActivity.this, Contants.addressList.get(position),
                                getIntent().getBooleanExtra("type", false)))
                        .show();
            }
        });
        // A filled shared list is reused without a network call.
        if (Contants.addressList.size() > 0) {
            showProvinces();
        } else {
            getProvinces();
        }
    }

    private void showProvinces() {
        // Clearing first keeps a second fill from doubling the rows.
        provinceNames.clear();
        for (AddressBean bean : Contants.addressList) {
            provinceNames.add(bean.getName());
        }
        provinceAdapter.notifyDataSetChanged();
    }

    /**
     * The provinces are normally loaded at app start; when they are not there yet they are
     * fetched here into the shared list.
     */
    private void getProvinces() {
        // The call arguments are passed as strings in the form the service expects.
        RetrofitClient.getInstance().create(ApiService.class).getAreaPage("", "100", "1", "100000")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        // A reply without data leaves both the shared list and the screen as they
                        // were.
                        if (response.getData() != null) {
                            // Replaces the shared list's contents, so other users of it see the
                            // new provinces.
                            Contants.addressList.clear();
                            // The untyped data is serialised and parsed again to turn it into
                            // AddressBean objects.
                            Contants.addressList.addAll(JSON.parseArray(JSON.toJSONString(response.getData()), AddressBean.class));
                            showProvinces();
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // On failure only a toast appears, and the list stays empty.
                        RxToast.error(e.message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
    }
}
