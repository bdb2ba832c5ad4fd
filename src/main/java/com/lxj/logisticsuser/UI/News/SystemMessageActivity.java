/*
 * Lists system notifications in pages of 10, with pull-to-refresh and load-more; a tapped item
 * opens NewDetailActivity. initData prepares the list, the empty-state text and the refresh
 * listener, then loads page 1. getList fetches whatever page the page field holds: type 1 swaps in
 * the result and type 2 appends it. The listener and getList's callbacks share and change the page
 * field. The empty state appears after a successful fetch only when the adapter is empty.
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

public class SystemMessageActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.title)
    TextView title;
    OrderMessageAdapter orderMessageAdapter;
    /**
     * One-based number of the latest page requested; onRefresh resets it to 1 and onLoadMore
     * increments it before fetching.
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
        return R.layout.activity_system_message;
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("系统通知");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderMessageAdapter = new OrderMessageAdapter();
        recyclerView.setAdapter(orderMessageAdapter);
        // The empty-state text and icon are set up here but stay hidden or shown according to the
        // result of each successful fetch.
        noDate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.no_message), null, null);
        noDate.setText("暂无消息");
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
                // Load-more is turned back on because a previous short page may have disabled it.
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getList(1);
            }
        });
        // The initial fetch uses type 1, so the list is filled by replacement rather than by
        // appending.
        getList(1);
        orderMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item at the tapped position goes to NewDetailActivity as a Serializable
                // under "data".
                startActivity(new Intent(SystemMessageActivity.this, NewDetailActivity.class).putExtra("data", (Serializable) orderMessageAdapter.getData().get(position)));
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Asks for 10 items of the current page with final argument "1", where OrderMessageActivity
     * passes "2". A type other than 1 or 2 touches only the empty state on success and nothing on
     * failure.
     */
    private void getList(final int type) {
        RetrofitClient.getInstance().create(ApiService.class)
                .messageGetPage(AccountHelper.getToken(), "10", page + "", "1")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<MessageBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<MessageBean>> response) {
                        List<MessageBean> data = response.getData();
                        if (type == 1) {
                            orderMessageAdapter.setNewData(data);
                            refreshLayout.finishRefresh();
                            // A refresh that returns fewer than 10 items is treated as the whole
                            // list, so load-more is disabled. For example, a first page of 4 items
                            // leaves nothing to load until the next refresh.
                            if (data.size() < 10) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else if (type == 2) {
                            orderMessageAdapter.addData(data);
                            // On load-more, a page shorter than 10 shows the no-more-data footer;
                            // a full page of 10 keeps load-more available.
                            if (data.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // The size checked is the adapter's total, so earlier pages keep the empty
                        // state hidden even if the latest page is empty.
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
                            // Rolls back the increment from onLoadMore so the failed page is
                            // requested again next time. For example, a failure on page 2 returns
                            // page to 1. A failed refresh keeps page at 1.
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }
}
