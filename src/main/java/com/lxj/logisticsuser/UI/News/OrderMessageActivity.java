/*
 * Shows order notifications in pages of 10, with pull-to-refresh and load-more, and opens
 * NewDetailActivity for a tapped item. initData sets up the list and its refresh listener, then
 * asks for the first page. getList requests the page held in the page field: type 1 replaces the
 * adapter's data and type 2 appends to it. The page field is shared by the listener callbacks and
 * getList's result handlers. After each successful fetch, the empty-state text is shown only when
 * the adapter holds no items.
 */
package com.lxj.logisticsuser.UI.News;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lxj.logisticsuser.UI.Adapter.OrderMessageAdapter;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.MessageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;

import java.io.Serializable;
import java.util.List;

public class OrderMessageActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDate)
    TextView noDate;
    OrderMessageAdapter orderMessageAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based number of the latest page requested; refresh sets it to 1 and load-more raises it
     * before calling getList.
     */
    int page = 1;
    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_order_message;
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("订单通知");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderMessageAdapter = new OrderMessageAdapter();
        recyclerView.setAdapter(orderMessageAdapter);
        // Icon and text for the empty state; its visibility is set only after a fetch succeeds.
        noDate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.no_bill_notice), null, null);
        noDate.setText("暂无订单通知");
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and it is stepped back if the request
                // fails.
                page++;
                getList(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A short first page may have turned load-more off, so refresh turns it back on
                // before fetching page 1 again.
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getList(1);
            }
        });
        // The first load takes the refresh path, so its result replaces the adapter's data.
        getList(1);
        orderMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's MessageBean is passed under "data", the key that
                // NewDetailActivity reads.
                startActivity(new Intent(OrderMessageActivity.this, NewDetailActivity.class).putExtra("data", (Serializable) orderMessageAdapter.getData().get(position)));
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Requests 10 items for the current page; the final argument "2" is the only request
     * difference from SystemMessageActivity, which passes "1". A type other than 1 or 2 only
     * updates the empty state on success and does nothing on failure.
     */
    private void getList(final int type) {
        RetrofitClient.getInstance().create(ApiService.class)
                .messageGetPage(AccountHelper.getToken(), "10", page + "", "2")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<MessageBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<MessageBean>> response) {
                        List<MessageBean> data = response.getData();
                        if (type == 1) {
                            orderMessageAdapter.setNewData(data);
                            refreshLayout.finishRefresh();
                            // Fewer than 10 items on a refresh means there is no next page, so
                            // load-more is switched off. For example, 7 items on page 1 disable it
                            // until the next refresh.
                            if (data.size() < 10) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else if (type == 2) {
                            orderMessageAdapter.addData(data);
                            // The same rule applies to load-more: a short page marks the end with
                            // the no-more-data state, while exactly 10 items leave load-more open
                            // for the next page.
                            if (data.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // This checks the adapter's whole list rather than this page, so an empty
                        // load-more after earlier pages keeps the empty state hidden.
                        if (orderMessageAdapter.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                        } else {
                            noDate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                        if (type == 1) {
                            refreshLayout.finishRefresh(false);
                        } else if (type == 2) {
                            // Undoes the increment made in onLoadMore, so a retry asks for the
                            // same page. For example, if page 3 fails, page drops to 2 and the
                            // next load-more requests 3 again. A failed refresh leaves page at 1.
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }
}
