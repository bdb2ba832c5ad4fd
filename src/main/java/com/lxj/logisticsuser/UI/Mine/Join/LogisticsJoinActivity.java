/*
 * Lists up to 100 shops from logisticsShopgetMarginPage, filtered by the search text, and lets the
 * user pick at most one to pass on to CreateShopInfoActivity. The shared state is the adapter's
 * select index, a string holding a row position or "" for none. A row tap toggles it, each new
 * list resets it, and the sure button reads it to decide whether to attach an "info" extra. The
 * list loads once when the screen opens and again on each search tap.
 */
package com.lxj.logisticsuser.UI.Mine.Join;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.SelectShopAdapter;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.CompanyInfoBean;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

/**
 * Logistics company joining: search the listed shops by name and pick one to claim, or pick none
 * to create a new shop. "下一步" opens CreateShopInfoActivity with the picked shop as "info", or
 * without it.
 */
public class LogisticsJoinActivity extends BaseActivity<EmptyViewModel> {
    /**
     * Its text is read on every load, and empty text is sent as it is.
     */
    EditText search;
    TextView noDate;
    /**
     * Holds both the rows and the selection, which is kept as a string index.
     */
    SelectShopAdapter selectShopAdapter;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_logistics_join;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.title)).setText("物流公司入驻");
        search = findViewById(R.id.search);
        noDate = findViewById(R.id.noDate);
        // Shown only when a load returns no rows; the text says a shop can still be created.
        noDate.setText("未找到门店，可直接创建");
        Button sure = findViewById(R.id.sure);
        Tools.setShape(sure, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectShopAdapter = new SelectShopAdapter(this);
        recyclerView.setAdapter(selectShopAdapter);
        selectShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap on the picked shop unpicks it.
                selectShopAdapter.setSelectIndex(selectShopAdapter.getSelectIndex().equals("" + position) ? "" : "" + position);
            }
        });
        findViewById(R.id.searchButton).setOnClickListener(this);
        sure.setOnClickListener(this);
        // The first load runs with the empty search text.
        getList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchButton:
                getList();
                break;
            case R.id.sure:
                Intent intent = new Intent(this, CreateShopInfoActivity.class);
                // With nothing picked, no extra is added.
                if (!selectShopAdapter.getSelectIndex().equals("")) {
                    // For the index "2", the third row of the current list is sent. The index was
                    // reset on the last load, so it points into the list now shown.
                    intent.putExtra("info", selectShopAdapter.getData().get(Integer.parseInt(selectShopAdapter.getSelectIndex())));
                }
                startActivity(intent);
                break;
        }
    }

    private void getList() {
        // Page size "100" and page "1" are fixed, so only the first 100 matches are listed.
        RetrofitClient.getInstance().create(ApiService.class)
                .logisticsShopgetMarginPage(AccountHelper.getToken(), "100", "1", search.getText().toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<CompanyInfoBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<CompanyInfoBean>> response) {
                        // The pick is cleared before the new rows replace the old ones, so an old
                        // position cannot point into the new list.
                        selectShopAdapter.setSelectIndex("");
                        selectShopAdapter.setNewData(response.getData());
                        // getData is read after setNewData, so it holds the new rows.
                        noDate.setVisibility(selectShopAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
}
