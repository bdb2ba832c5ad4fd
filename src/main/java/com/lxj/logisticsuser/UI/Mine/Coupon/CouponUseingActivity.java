/*
 * Paged list of the user's usable coupons, always requested with state "0" and a page size of 10.
 * getList(1) replaces the list and getList(2) appends to it. Refresh resets page to 1 and
 * re-enables load-more, and load-more increments page before requesting. Tapping a child view of a
 * coupon item opens FreightCodeActivity with that coupon as the "coupon" extra. The lookHistory
 * button opens the coupon history screen.
 */
package com.lxj.logisticsuser.UI.Mine.Coupon;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.lxj.logisticsuser.UI.Adapter.CouponItemAdapter;
import com.lxj.logisticsuser.UI.Mine.FreightCard.FreightCodeActivity;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.CouponBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponUseingActivity extends BaseActivity<EmptyViewModel> {
    CouponItemAdapter couponItemAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Empty list given to the adapter when it is built; later loads go through setNewData and
     * addData on the adapter.
     */
    List<CouponBean> listDate;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDate)
    TextView noDate;
    /**
     * One-based page number; with 10 per page, page 3 asks for items 21 to 30.
     */
    int page = 1;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listDate = new ArrayList<>();
        couponItemAdapter = new CouponItemAdapter(listDate);
        recyclerView.setAdapter(couponItemAdapter);
        noDate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.no_youhui), null, null);
        noDate.setText("暂无优惠券");
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; a failed load-more steps it back so the next
                // attempt asks for the same page.
                page++;
                getList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turned back on because a short first page may have disabled load-more.
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getList(1);
                // Ends the refresh indicator after 1000 ms, whether or not the reply has come
                // back.
                refreshLayout.finishRefresh(1000);
            }
        });
        getList(1);
        couponItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The coupon is taken from the adapter's current data at the tapped position. The
                // cast needs CouponBean to be Serializable, or the tap throws ClassCastException.
                startActivity(new Intent(CouponUseingActivity.this, FreightCodeActivity.class).putExtra("coupon", (Serializable) couponItemAdapter.getData().get(position)));

            }
        });
    }


    private void getList(int type) {
        // State "0" is fixed here, so unlike the history screen no reply can belong to another tab
        // and none is filtered.
        RetrofitClient.getInstance().create(ApiService.class)
                .getDiscountkBillByUserIdPage(AccountHelper.getToken(), "10", page + "", "1", "0")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<CouponBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<CouponBean>> data) {
                        List<CouponBean> list = data.getData();
                        if (type == 1) {
                            couponItemAdapter.setNewData(list);
                            // A first page under 10 items turns load-more off; for example, 4
                            // coupons show with no footer.
                            if (list.size() < 10) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else if (type == 2) {
                            couponItemAdapter.addData(list);
                            // A short appended page marks the end of the data; a full page of 10
                            // keeps load-more open for page + 1.
                            if (list.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // The empty label depends on the adapter's total count, so it shows only
                        // when no coupons are loaded at all.
                        if (couponItemAdapter.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                        } else {
                            noDate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // On failure the list shown is left as it was and only a toast appears.
                        RxToast.error(e.message);
                        if (type == 2) {
                            // Undoes the increment from onLoadMore, so page stays equal to the
                            // last page loaded.
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    @OnClick({R.id.lookHistory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lookHistory:
                // Opens the history screen without extras; it chooses its own tab and loads on its
                // own.
                startActivity(new Intent(this, CouponHistoryActivity.class));
                break;
        }

    }

    @Override
    public int initContentView() {
        return R.layout.activity_coupon_useing;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
