/*
 * Shows the user's frequently sent goods as a paged list that can be refreshed or extended by
 * scrolling, and passes a tapped entry either back to the caller or on to the send-goods screen.
 * initData sets up the adapter, the refresh/load-more listener and the empty-state button, then
 * loads page 1. Every load goes through getList, whose type argument decides whether the response
 * replaces the list (1) or is appended to it (2). The page field is shared state: the listeners
 * reset or increment it before calling getList, and a failed load-more rolls it back.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.lxj.logisticsuser.UI.Adapter.OftenGoodsAdapter;
import com.lxj.logisticsuser.UI.Home.Logistics.SendGoodsActivity;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.GoodBillDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;

import java.io.Serializable;
import java.util.List;

/**
 * description  常发货源
 */
public class OftenGoodsListActivity extends BaseActivity<EmptyViewModel> {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.doGo)
    TextView doGo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Page number sent with each request, starting at 1. onRefresh resets it and onLoadMore
     * increments it before asking. LonError undoes the increment after a failed load-more, so the
     * next attempt asks for the same page again.
     */
    int page = 1;
    OftenGoodsAdapter oftenGoodsAdapter;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("常发货源");
        // Sets up the empty-state view for this list: an icon above the text, plus a visible
        // button that opens the send-goods screen.
        noDate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.no_offen), null, null);
        noDate.setText("暂无常发货源");
        doGo.setVisibility(View.VISIBLE);
        doGo.setText("立即发货");
        oftenGoodsAdapter = new OftenGoodsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(oftenGoodsAdapter);
        oftenGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A non-null "from" extra means the screen was opened to pick an entry. In that
                // case the tapped bean is returned as the "info" extra with result code 1001 and
                // the screen closes. Otherwise the bean is sent to SendGoodsActivity as "info",
                // and this screen stays open.
                if (getIntent().getStringExtra("from") != null) {
                    Intent intent = new Intent();
                    intent.putExtra("info", (Serializable) oftenGoodsAdapter.getData().get(position));
                    setResult(1001, intent);
                    finish();
                } else {
                    startActivity(new Intent(OftenGoodsListActivity.this, SendGoodsActivity.class)
                            .putExtra("info", (Serializable) oftenGoodsAdapter.getData().get(position)));
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                getList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is turned back on because a short first page turns it off.
                // finishRefresh(1000) closes the indicator after a fixed one-second delay, not
                // when the response arrives.
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getList(1);
                refreshLayout.finishRefresh(1000);
            }
        });
        doGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OftenGoodsListActivity.this, SendGoodsActivity.class));
            }
        });
        getList(1);
    }

    /**
     * Requests the current page with a page size of 10. Type 1 replaces the data and turns off
     * load-more if fewer than 10 items come back. Type 2 appends the data and, on a short page,
     * marks the end of the list. Example: with 23 items, the loads return 10, 10 and then 3, and
     * the third load calls finishLoadMoreWithNoMoreData.
     */
    private void getList(int type) {
        RetrofitClient.getInstance().create(ApiService.class).
                getMyOftenSourceGoodsPage(AccountHelper.getToken(), "10", page + "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).
                subscribe(new LUObserver<List<GoodBillDetailBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<GoodBillDetailBean>> response) {
                        List<GoodBillDetailBean> data = response.getData();
                        if (type == 1) {
                            oftenGoodsAdapter.setNewData(data);
                            if (data.size() < 10) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else if (type == 2) {
                            oftenGoodsAdapter.addData(data);
                            if (data.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // Visibility follows the adapter's total after the update, not this page
                        // alone, so an empty appended page keeps the earlier items and keeps the
                        // empty view hidden.
                        if (oftenGoodsAdapter.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                            doGo.setVisibility(View.GONE);
                        } else {
                            noDate.setVisibility(View.VISIBLE);
                            doGo.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                        // Only load-more failures roll back the page and report a failed load. A
                        // failed first load or refresh only shows the toast.
                        if (type == 2) {
                            page = page - 1;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }


    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_often_goods_list;
    }

    @Override
    public void onClick(View v) {

    }
}
