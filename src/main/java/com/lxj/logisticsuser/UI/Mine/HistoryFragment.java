/*
 * Paged list of the user's browsing history, with pull-to-refresh, load-more and a clear-all
 * button. The shared page counter and getList's mode argument tie these flows together: mode 1
 * replaces the list starting from page 1, and mode 2 appends the page that onLoadMore has just
 * moved to. Pages hold ten items, and a page that comes back short is taken as the end, which
 * switches load-more off. Tapping an entry opens a detail, driver or route-list screen depending
 * on its type. The empty-state text shows whenever the adapter ends up with no items.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseFragment;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.HistoryAdapter;
import com.lxj.logisticsuser.UI.Home.Cars.DriverInfoActivity;
import com.lxj.logisticsuser.UI.Home.Logistics.LogisticsDetailActivity;
import com.lxj.logisticsuser.UI.Home.Logistics.LogisticsListActivity;
import com.lxj.logisticsuser.bean.HistoryItemBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class HistoryFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.clear)
    TextView clear;
    HistoryAdapter historyAdapter;
@Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.history_fragment;
    }

    /**
     * One-based number of the last page requested; onLoadMore raises it before fetching, and a
     * failed load-more lowers it back.
     */
    int page = 1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new HistoryAdapter();
        recyclerView.setAdapter(historyAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A short page may have switched load-more off, so refresh turns it back on before
                // reloading page 1.
                refreshlayout.setEnableLoadMore(true);
                page = 1;
                getList(1);
                // Closes the refresh indicator after a fixed 1000 ms delay, whether or not the
                // request has finished.
                refreshlayout.finishRefresh(1000);
            }
        });
        getList(1);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
            }
        });

        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Type 1 opens a shop detail by shop id, type 2 opens a driver page with the
                // driver id passed as a string, and type 3 opens a route list; any other type does
                // nothing.
                if (historyAdapter.getData().get(position).getType()==1){
                    startActivity(new Intent(getActivity(), LogisticsDetailActivity.class).putExtra("id",historyAdapter.getData().get(position).getShopId()));
                }else if (historyAdapter.getData().get(position).getType()==2){
                    startActivity(new Intent(getActivity(), DriverInfoActivity.class).putExtra("id",""+historyAdapter.getData().get(position).getDriverId()));
                }else if (historyAdapter.getData().get(position).getType()==3){
                    // A route entry needs its start and end names and ids to be non-empty; if any
                    // of the four is empty, only a toast is shown.
                    if (TextUtils.isEmpty(historyAdapter.getData().get(position).getRouteStartCityNmae())||TextUtils.isEmpty(historyAdapter.getData().get(position).getRouteEndCityNmae())||TextUtils.isEmpty(historyAdapter.getData().get(position).getRouteStartCityId())||TextUtils.isEmpty(historyAdapter.getData().get(position).getRouteEndCityId())){
                        RxToast.normal("访问记录出错啦");
                    }else{
                        startActivity(new Intent(getActivity(), LogisticsListActivity.class)
                                .putExtra("startName",historyAdapter.getData().get(position).getRouteStartCityNmae())
                                .putExtra("endName",historyAdapter.getData().get(position).getRouteEndCityNmae())
                                .putExtra("startId",historyAdapter.getData().get(position).getRouteStartCityId())
                                .putExtra("endId",historyAdapter.getData().get(position).getRouteEndCityId())
                        );
                    }
                }
            }
        });
    }

    private void clearHistory() {
        RetrofitClient.getInstance().create(ApiService.class)
                .historyDelAll(AccountHelper.getToken())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.normal("清空成功");
                        // After the server clears the history, the list is reset the same way as
                        // on pull-to-refresh, so the empty-state text shows if nothing comes back.
                        refreshLayout.setEnableLoadMore(true);
                        page = 1;
                        getList(1);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    private void getList(int i) {
        RetrofitClient.getInstance().create(ApiService.class)
                .historyGetPage(AccountHelper.getToken(), "10", "" + page, "0")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<HistoryItemBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<HistoryItemBean>> response) {
                        List<HistoryItemBean> list = response.getData();
                        if (i == 1) {
                            historyAdapter.setNewData(list);
                            // Fewer than 10 items means there is no further page; for example, a
                            // first page of 7 items disables load-more at once.
                            if (list.size() < 10)
                                refreshLayout.setEnableLoadMore(false);
                        } else if (i == 2) {
                            historyAdapter.addData(list);
                            // For example, with page at 3, a reply of 4 items is appended and the
                            // footer shows no more data, while a reply of exactly 10 leaves
                            // load-more open.
                            if (list.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // Checked against the adapter's whole list rather than this reply, so an
                        // empty later page still leaves the earlier items showing.
                        if (historyAdapter.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                        } else {
                            noDate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                        // Only a failed load-more rolls page back, so the next load-more asks for
                        // the same page again; a failed refresh leaves page at 1.
                        if (i == 2) {
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

}
