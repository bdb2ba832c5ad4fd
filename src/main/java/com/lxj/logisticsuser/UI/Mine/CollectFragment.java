/*
 * Shows the user's collected items in a paged list with three tabs, loaded ten at a time along
 * with the stored latitude and longitude. The checked tab sets state to "0", "1" or "2". Together
 * with page, state drives getList, which replaces the list for type 1 (first load, refresh, tab
 * change) or appends for type 2 (load more), then toggles the empty view. Tapping an item opens
 * logistics detail or driver info by its type. A long press offers removal through collectDel with
 * kind "1" for type 1 rows or "2" otherwise, and the row is dropped on success.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseFragment;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.CollectAdapter;
import com.lxj.logisticsuser.UI.Home.Cars.DriverInfoActivity;
import com.lxj.logisticsuser.UI.Home.Logistics.LogisticsDetailActivity;
import com.lxj.logisticsuser.Utils.Dialoge.LogisticsListDialoge;
import com.lxj.logisticsuser.bean.CollentBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class CollectFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.typeSelect)
    RadioGroup typeSelect;
    /**
     * Page to request next, starting at 1; load more increments it before calling getList, and a
     * failed load more undoes that.
     */
    int page = 1;
    /**
     * Tab code sent to the API; it stays "0" until a different tab is checked.
     */
    String state = "0";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.collect_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        noDate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.no_collect), null, null);
        noDate.setText("暂无收藏");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        collectAdapter = new CollectAdapter();
        recyclerView.setAdapter(collectAdapter);
        // The tab is checked before the listener is attached, so this does not trigger a load; the
        // initial load is the getList(1) call further down.
        typeSelect.check(R.id.tab1);
        typeSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id other than the three tabs leaves state unchanged but still reloads page 1.
                switch (checkedId) {
                    case R.id.tab1:
                        state = "0";
                        break;
                    case R.id.tab2:
                        state = "1";
                        break;
                    case R.id.tab3:
                        state = "2";
                        break;
                }
                // Load more is re-enabled and its no-more-data state cleared, because the earlier
                // tab's pages may have ended it, and paging restarts at 1.
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getList(1);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; LonError rolls it back on failure so the
                // same page is requested again next time.
                page++;
                getList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getList(1);
                // The refresh indicator closes after a fixed 1000 ms delay, whenever the reload's
                // response arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        getList(1);
        collectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 rows open the logistics detail with their shopId; every other type opens
                // driver info with its driverId converted to a string.
                if (collectAdapter.getData().get(position).getType() == 1) {
                    startActivity(new Intent(getActivity(), LogisticsDetailActivity.class).putExtra("id", collectAdapter.getData().get(position).getShopId()));
                } else {
                    startActivity(new Intent(getActivity(), DriverInfoActivity.class).putExtra("id", "" + collectAdapter.getData().get(position).getDriverId()));

                }
            }
        });
        collectAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true consumes the long press so it is not also handled as a click.
                longClickDialoge(collectAdapter.getData().get(position).getType(), position);
                return true;
            }
        });
    }

    LogisticsListDialoge logisticsListDialoge;

    private void longClickDialoge(int type, int position) {
        // A new dialog is built for each long press; the listener below captures type and
        // position.
        logisticsListDialoge = new LogisticsListDialoge(getActivity(), "0");
        logisticsListDialoge.findViewById(R.id.shoucang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1)
                    cancleCollect(collectAdapter.getData().get(position).getShopId(), position);
                else
                    cancleDriverCollect(collectAdapter.getData().get(position).getDriverId(),position);
                logisticsListDialoge.dismiss();
            }
        });
        // Only the collect button is used here, so the dialog's nolike option is hidden.
        logisticsListDialoge.findViewById(R.id.nolike).setVisibility(View.GONE);

        new XPopup.Builder(getActivity()).popupAnimation(PopupAnimation.values()[0])
                .asCustom(logisticsListDialoge).show();

    }

    /**
     * Deletes a shop collection with kind "1". On success it drops the row with that shopId and
     * updates the empty view.
     */
    private void cancleCollect(String shopId, int position) {
        ApiService service = RetrofitClient.getInstance().create(ApiService.class);
        service.collectDel(AccountHelper.getToken(), shopId, "1")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        // The row is found by type and shopId rather than by the captured
                        // position. A list reloaded or shortened after the dialog opened still
                        // loses the matching row, and only the first match is removed.
                        for (int i = 0; i < collectAdapter.getData().size(); i++) {
                            if (collectAdapter.getData().get(i).getType() == 1 && TextUtils.equals(shopId, collectAdapter.getData().get(i).getShopId())) {
                                collectAdapter.remove(i);
                                break;
                            }
                        }
                        RxToast.normal("取消收藏成功");
                        if (collectAdapter.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                        } else {
                            noDate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException mE) {
                        RxToast.error(mE.message);

                    }
                });
    }

    /**
     * Removes a driver collection with kind "2" for the given id. On success it drops the first
     * row whose type is not 1 and whose driverId matches, then updates the empty view; on failure
     * only an error toast shows.
     */
    private void cancleDriverCollect(String shopId, int position) {
        ApiService service = RetrofitClient.getInstance().create(ApiService.class);
        service.collectDel(AccountHelper.getToken(), shopId, "2")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        for (int i = 0; i < collectAdapter.getData().size(); i++) {
                            if (collectAdapter.getData().get(i).getType() != 1 && TextUtils.equals(shopId, collectAdapter.getData().get(i).getDriverId())) {
                                collectAdapter.remove(i);
                                break;
                            }
                        }
                        RxToast.normal("取消收藏成功");
                        if (collectAdapter.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                        } else {
                            noDate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException mE) {
                        RxToast.error(mE.message);

                    }
                });
    }

    CollectAdapter collectAdapter;

    private void getList(int type) {
        // The tab code is captured at request time so that a response arriving after the user has
        // switched tabs can be recognised and discarded.
        final String reqState = state;
        ApiService service = RetrofitClient.getInstance().create(ApiService.class);
        // Requests page size "10", the current page and state, plus latitude and longitude read
        // from shared preferences under the Contants keys.
        service.collentGetPage(AccountHelper.getToken(), "10", page + "", RxSPTool.getString(getContext(),
                Contants.USER_LATITUDE), RxSPTool.getString(getContext(),
                Contants.USER_LONGITUDE), state)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<CollentBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<CollentBean>> response) {
                        // A stale response from an earlier tab changes no data. For load more it
                        // still ends the loading indicator so the footer does not keep spinning.
                        if (!reqState.equals(state)) {
                            if (type == 2) {
                                refreshLayout.finishLoadMore();
                            }
                            return;
                        }
                        List<CollentBean> beans = response.getData();
                        if (type == 1) {
                            collectAdapter.setNewData(beans);
                            // A first page shorter than the page size means nothing more exists,
                            // so load more is turned off. For example, 7 items on page 1 hide the
                            // footer; a tab change or refresh turns it back on.
                            if (beans.size() < 10) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else if (type == 2) {
                            collectAdapter.addData(beans);
                            // With 10 per page, a load-more result of 4 items marks the end, so
                            // further pulls show no more data; exactly 10 leaves paging open for
                            // the next page.
                            if (beans.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // The empty view follows the adapter's total size after the change, not
                        // just the size of this page.
                        if (collectAdapter.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                        } else {
                            noDate.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    protected void LonError(ApiException mE) {
                        RxToast.error(mE.message);
                        // Only load more has state to undo. The page is decremented if the tab is
                        // unchanged, since a tab change has already reset it to 1, and the footer
                        // is finished as failed.
                        if (type == 2) {
                            if (reqState.equals(state)) {
                                page--;
                            }
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });

    }
}
