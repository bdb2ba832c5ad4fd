/*
 * Paged coupon history with two tabs. state holds the current tab's value sent to the server ("1"
 * or "2"), and page is the 1-based page number. getList(1) replaces the list and getList(2)
 * appends to it. Refresh and tab taps reset page to 1, and load-more first increments it. Each
 * request captures state when it is sent, so a reply that arrives after a tab switch is dropped
 * and never mixes the two tabs' items. The empty-state label follows the adapter's total item
 * count after every successful load.
 */
package com.lxj.logisticsuser.UI.Mine.Coupon;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.CouponItem2Adapter;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.CouponBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class CouponHistoryActivity extends BaseActivity<EmptyViewModel> {
    CouponItem2Adapter couponItemAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabTv1)
    TextView tabTv1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabTv2)
    TextView tabTv2;
    @BindView(R.id.tabV1)
    View tabV1;
    @BindView(R.id.tabV2)
    View tabV2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDate)
    TextView noDate;

    /**
     * Page number sent to the server; it goes up by one per load-more and back to 1 on refresh or
     * a tab change.
     */
    int page = 1;
    /**
     * Starts as "1", the value tab1 sets, so the first load fetches tab1's coupons.
     */
    String state = "1";

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("优惠券");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with type "2", the same type tab1 sets.
        couponItemAdapter = new CouponItem2Adapter("2");
        recyclerView.setAdapter(couponItemAdapter);
        noDate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.no_youhui), null, null);
        noDate.setText("暂无优惠券");
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; LonError steps it back if this load-more fails
                // on the same tab.
                page++;
                getList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A short page may have turned load-more off, so refresh turns it back on before
                // reloading page 1.
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getList(1);
                // The refresh indicator ends after a 1000 ms delay, whether or not the response
                // has arrived.
                refreshLayout.finishRefresh(1000);
            }
        });
        getList(1);
    }

    @Override
    @OnClick({R.id.tab1, R.id.tab2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                state = "1";
                tabTv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabV1.setBackground(getResources().getDrawable(R.drawable.blue_button_shape_2dp));
                tabV2.setBackgroundColor(getResources().getColor(R.color.white));
                // The adapter's display type goes with the tab ("2" here, "3" for tab2), and items
                // already shown are redrawn at once.
                couponItemAdapter.setType("2");
                couponItemAdapter.notifyDataSetChanged();
                // Clears any no-more-data state left by the other tab, so load-more works again on
                // the new tab.
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getList(1);
                break;
            case R.id.tab2:
                state = "2";
                tabTv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabV1.setBackgroundColor(getResources().getColor(R.color.white));
                tabV2.setBackground(getResources().getDrawable(R.drawable.blue_button_shape_2dp));
                couponItemAdapter.setType("3");
                couponItemAdapter.notifyDataSetChanged();
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getList(1);
                break;
        }
    }

    private void getList(int type) {
        // The tab value at send time; LonNext and LonError compare it to state to spot replies for
        // a tab no longer shown.
        final String reqState = state;
        // The page size "10" must match the 10 in the short-page checks below, or the end of the
        // list is misjudged.
        RetrofitClient.getInstance().create(ApiService.class)
                .getDiscountkBillByUserIdPage(AccountHelper.getToken(), "10", page + "", "1", state)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<CouponBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<CouponBean>> data) {
                        // A stale reply is dropped. Only a load-more needs its footer ended here,
                        // because refresh ends its own indicator on a timer.
                        if (!reqState.equals(state)) {
                            if (type == 2) {
                                refreshLayout.finishLoadMore();
                            }
                            return;
                        }
                        List<CouponBean> list = data.getData();
                        if (type == 1) {
                            couponItemAdapter.setNewData(list);
                            // A first page shorter than the page size means nothing more to load.
                            // For example, 7 items turn load-more off, while 10 leave it on.
                            if (list.size() < 10) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else if (type == 2) {
                            couponItemAdapter.addData(list);
                            // When appending, a short page (for example 3 items on page 2) marks
                            // the end of the data; a full page of 10 keeps load-more open.
                            if (list.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // The empty label is based on the adapter's whole list, not on this page,
                        // so an empty later page keeps earlier items shown.
                        if (couponItemAdapter.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                        } else {
                            noDate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // On error a toast is shown and the list shown stays as it was. A failed
                        // load-more ends its footer and steps page back, unless the tab changed.
                        RxToast.error(e.message);
                        if (type == 2) {
                            refreshLayout.finishLoadMore(false);
                            if (reqState.equals(state)) {
                                page--;
                            }
                        }
                    }
                });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_coupon_history;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
