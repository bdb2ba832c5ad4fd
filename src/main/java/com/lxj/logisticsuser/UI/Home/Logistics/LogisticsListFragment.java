/*
 * Shows a paged list of logistics companies for a route and a filter set, fetched from the server
 * by getList. onActivityCreated reads the route from the fragment arguments, wires the list,
 * pull-to-refresh and load-more, and then loads page 1. Later, a bus event with code 1010 swaps in
 * a new SelectItemBean and route and reloads page 1. The route ids, city names, offset and
 * selectItemBean are shared query state that getList reads on every call. Tapping an item opens
 * the detail screen, while a long press or the 'more' button opens a dialog to collect or hide
 * that item.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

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
import com.lxj.logisticsuser.UI.Adapter.LogisticsAdapter;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.Utils.Dialoge.LogisticsListDialoge;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.Weight.LoadingDialoge;
import com.lxj.logisticsuser.bean.CompanyInfoBean;
import com.lxj.logisticsuser.bean.SelectItemBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LogisticsListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Empty-list label; besides being shown when the list has no rows, a null value here is taken
     * as the sign that the views were unbound.
     */
    @BindView(R.id.noDate)
    TextView noDate;

    LogisticsAdapter logisticsAdapter;

    LoadingDialoge loadingDialoge;

    LogisticsListDialoge logisticsListDialoge;
    String startId = "";
    String endId = "";

    /**
     * Page number sent with a page size of 10, starting at 1; load-more raises it before the
     * request and the error handler lowers it again.
     */
    int offset = 1;
    /**
     * level is never reassigned in this class, so getList always sends an empty string for it; the
     * park (gardenId) comes from selectItemBean.
     */
    String gardenId = "";
    String level = "";


    String startCityName = "";
    String endCityName = "";

    /**
     * Filter state; it starts empty, so the first getList sends empty strings for every filter,
     * and a 1010 event replaces the whole object.
     */
    SelectItemBean selectItemBean = new SelectItemBean();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadingDialoge=new LoadingDialoge(getContext());
        noDate.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.no_liner),null,null);
        noDate.setText("暂无线路");
        // The route ids and city names come only from the arguments until a 1010 event replaces
        // them.
        startId = getArguments().getString("startId");
        endId = getArguments().getString("endId");
        startCityName = getArguments().getString("startName");
        endCityName = getArguments().getString("endName");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        logisticsAdapter = new LogisticsAdapter(new ArrayList<>());
        recyclerView.setAdapter(logisticsAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        logisticsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.main:
                        // The detail screen receives the route ids and names the list was last
                        // loaded with, plus the tapped company's id.
                        startActivity(new Intent(getActivity(), LogisticsDetailActivity.class).putExtra("start", startId)
                                .putExtra("end", endId)
                                .putExtra("sname", startCityName)
                                .putExtra("ename", endCityName)
                                .putExtra("id", logisticsAdapter.getData().get(position).getId()));
                        break;
                    case R.id.more:
                        // The 'more' button and a long press open the same dialog for the same
                        // position.
                        longClickDialoge(position);
                        break;
                }
            }
        });
        logisticsAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                longClickDialoge(position);
                // Returning true consumes the long press, so it is not also handled as a click.
                return true;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request: offset 3 becomes 4 and page 4 is
                // fetched, and if that fails the error handler sets it back to 3.
                offset++;
                getList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and replaces the list; the refresh indicator is
                // closed after 1000 ms whether or not the answer has arrived.
                offset = 1;
                getList(1);
                refreshLayout.finishRefresh(1000);
            }
        });
        getList(1);
    }

    /**
     * The row is captured when the dialog opens, so a list replaced meanwhile does not move the
     * taps to another row.
     */
    private void longClickDialoge(final int position) {
        final CompanyInfoBean item = logisticsAdapter.getData().get(position);
        // The dialog is built with the item's current collect flag.
        logisticsListDialoge = new LogisticsListDialoge(getActivity(), item.getIsCollect());
        logisticsListDialoge.findViewById(R.id.shoucang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login nothing is sent and the login screen opens; the dialog is
                // dismissed in both branches.
                if (AccountHelper.isLogin()) {
                    // A flag of "0" counts as already collected and calls cancleCollect, whose
                    // success sets "1"; any other value calls Collect, whose success sets "0".
                    if (item.getIsCollect().equals("0")) {
                        cancleCollect(item.getId(), item);
                    }else {
                        Collect(item.getId(), item);
                    }
                }else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                logisticsListDialoge.dismiss();
            }
        });
        logisticsListDialoge.findViewById(R.id.nolike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountHelper.isLogin()) {
                    // The row is looked up again with indexOf, because the list may have been
                    // reloaded since the dialog opened; if the item is gone, nothing is removed.
                    // Hiding is local only: no request is sent, so the row comes back on the next
                    // reload.
                    int at = logisticsAdapter.getData().indexOf(item);
                    if (at >= 0) logisticsAdapter.remove(at);
                    if (logisticsAdapter.getData().size() > 0) {
                        noDate.setVisibility(View.GONE);
                    }else {
                        noDate.setVisibility(View.VISIBLE);
                    }
                }else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                logisticsListDialoge.dismiss();
            }
        });
        new XPopup.Builder(getActivity())
                .popupAnimation(PopupAnimation.values()[0])
                .asCustom(logisticsListDialoge)
                .show();
    }


    /**
     * Sends a collect request for the company id with the fixed argument "1". On success only the
     * in-memory item's flag changes, so the next dialog for that row offers the opposite action;
     * the adapter is not notified.
     */
    private void Collect(String id, final CompanyInfoBean item) {
        RetrofitClient.getInstance().create(ApiService.class)
                .collectAdd(AccountHelper.getToken(), id, "1")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        item.setIsCollect("0");
                        RxToast.normal("收藏成功");
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }


    /**
     * Mirror of Collect that uses collectDel; on success the flag becomes "1".
     */
    private void cancleCollect(String id, final CompanyInfoBean item) {
        RetrofitClient.getInstance().create(ApiService.class)
                .collectDel(AccountHelper.getToken(), id, "1")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        item.setIsCollect("1");
                        RxToast.normal("取消收藏成功");
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }


    /**
     * type 1 replaces the list (first load, refresh or new filters) and type 2 appends the next
     * page; any other value leaves the rows unchanged but still updates the empty label and the
     * bus.
     */
    private void getList(final int type) {
        // The loading dialog is shown on every call and dismissed by both handlers, except when
        // the views are already unbound.
        loadingDialoge.show();
        // Sends page size "10", the page offset, the stored user position, the route and each
        // filter, with every empty or null filter sent as "". Each "市" is removed from the city
        // names, so "上海市" is sent as "上海".
        RetrofitClient.getInstance().create(ApiService.class)
                .logisticsShopGetPage(AccountHelper.getToken(), AccountHelper.getId(),
                        "10", offset + "",
                        RxSPTool.getString(getActivity(), Contants.USER_LATITUDE),
                        RxSPTool.getString(getActivity(), Contants.USER_LONGITUDE),
                        startId,
                        endId,
                        TextUtils.isEmpty(selectItemBean.getName()) ? "" : selectItemBean.getName(),
                        TextUtils.isEmpty(selectItemBean.getGardenId()) ? "" : selectItemBean.getGardenId(),
                        level,
                        startCityName.replace("市", ""),
                        endCityName.replace("市", ""),
                        TextUtils.isEmpty(selectItemBean.getFulltime()) ? "" : selectItemBean.getFulltime(),
                        TextUtils.isEmpty(selectItemBean.getInsurance()) ? "" : selectItemBean.getInsurance(),
                        TextUtils.isEmpty(selectItemBean.getMajor()) ? "" : selectItemBean.getMajor(),
                        TextUtils.isEmpty(selectItemBean.getDelivery()) ? "" : selectItemBean.getDelivery(),
                        TextUtils.isEmpty(selectItemBean.getJusda()) ? "" : selectItemBean.getJusda(),
                        TextUtils.isEmpty(selectItemBean.getHazardous()) ? "" : selectItemBean.getHazardous(),
                        TextUtils.isEmpty(selectItemBean.getInvoice()) ? "" : selectItemBean.getInvoice(),
                        TextUtils.isEmpty(selectItemBean.getCollection()) ? "" : selectItemBean.getCollection(),
                        TextUtils.isEmpty(selectItemBean.getCarry()) ? "" : selectItemBean.getCarry(),
                        TextUtils.isEmpty(selectItemBean.getBackfire()) ? "" : selectItemBean.getBackfire(),
                        TextUtils.isEmpty(selectItemBean.getAllcarload()) ? "" : selectItemBean.getAllcarload(),
                        TextUtils.isEmpty(selectItemBean.getMakeOrder()) ? "" : selectItemBean.getMakeOrder(),
                        TextUtils.isEmpty(selectItemBean.getGetDiscount()) ? "" : selectItemBean.getGetDiscount(),
                        TextUtils.isEmpty(selectItemBean.getFright()) ? "" : selectItemBean.getFright(),
                        TextUtils.isEmpty(selectItemBean.getAreaId()) ? "" : selectItemBean.getAreaId(),
                        TextUtils.isEmpty(selectItemBean.getDistance()) ? "" : selectItemBean.getDistance(),
                        !TextUtils.isEmpty(selectItemBean.getSortIndex()) ? selectItemBean.getSortIndex() : ""
                )
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<CompanyInfoBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<CompanyInfoBean>> response) {
                        // The screen was left before the answer came: its views are unbound.
                        if (noDate == null) return;
                        List<CompanyInfoBean> router_info = response.getData();
                        if (type == 1) {
                            // Replacing the list does not close the load-more state; only the type
                            // 2 branch does that.
                            logisticsAdapter.setNewData(router_info);
                        } else if (type == 2) {
                            logisticsAdapter.addData(router_info);
                            // A page shorter than the page size ends paging: 7 rows disables
                            // load-more until a 1010 event calls resetNoMoreData, while exactly 10
                            // rows keeps it enabled even if the next page turns out to be empty.
                            if (router_info.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        if (logisticsAdapter.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                        }else {
                            noDate.setVisibility(View.VISIBLE);
                        }
                        // Two seconds after each successful load, the adapter's play flag is
                        // turned off.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                logisticsAdapter.setPlay(false);
                            }
                        }, 2000);
                        loadingDialoge.dismiss();
                        // After each successful load, the whole current list (not just the new
                        // page) is posted on the bus with code 1110.
                        Tools.setBus(new Event<>(1110, logisticsAdapter.getData()));
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // The error toast appears even if the screen has already been left.
                        RxToast.error(e.message);
                        if (noDate == null) return;
                        if (type == 2) {
                            // Only load-more undoes its offset increment; refresh errors leave
                            // offset at 1.
                            offset--;
                            // Passing false marks the load as failed rather than finished, so the
                            // user can pull again for the same page.
                            refreshLayout.finishLoadMore(false);
                        }
                        loadingDialoge.dismiss();
                    }
                });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.logistics_list_fragment;
    }


    @Override
    public void registerRxBus() {
        super.registerRxBus();
        addDispose(RxBus.getDefault().register(Event.class, new Consumer<Event>() {
            @Override
            public void accept(Event event) {
                // Only code 1010 is handled, and its data must be a SelectItemBean or the cast
                // throws.
                if (event.getCode() == 1010) {
                    selectItemBean = (SelectItemBean) event.getData();
                    startId = selectItemBean.getStartId();
                    startCityName = selectItemBean.getStartCityName();
                    endId = selectItemBean.getEndId();
                    endCityName = selectItemBean.getEndCityName();
                    offset = 1;
                    // Clears a no-more-data state left by the previous filter, so load-more works
                    // again for the new query.
                    refreshLayout.resetNoMoreData();
                    getList(1);
                }
            }
        }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The dialog is dismissed and released only if it is still showing, and any exception
            // raised here is swallowed.
            if (loadingDialoge.isShowing()) {
                loadingDialoge.dismiss();
                loadingDialoge=null;
            }
        } catch (Exception e) {

        }
    }
}
