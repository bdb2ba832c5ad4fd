/*
 * Lists the user's red packets in pages of 10 with pull-to-refresh and load-more. initData wires
 * the adapter and the empty-state label, then requests page 1. The refresh listener resets page to
 * 1 and the load-more listener advances it; both call getList, whose type argument selects replace
 * (1) or append (2). The shared page field is moved back only when a load-more fails, so the next
 * attempt asks for the same page again.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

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
import com.lxj.logisticsuser.UI.Adapter.RedPacketAdapter;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.RedPacketBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class RedPacketActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Number of the last requested page, starting at 1; it is sent as text together with a fixed
     * page size of "10".
     */
    int page = 1;
    RedPacketAdapter redPacketAdapter;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_red_packet;
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        redPacketAdapter = new RedPacketAdapter();
        recyclerView.setAdapter(redPacketAdapter);

        noDate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.no_red), null, null);
        noDate.setText("暂无红包");

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter moves before the request, so getList sends the new page number;
                // LonError undoes the step on failure.
                page++;
                getList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load more is re-enabled here because a short first page turns it off in getList.
                refreshlayout.setEnableLoadMore(true);
                page = 1;
                getList(1);
            }
        });
        getList(1);
        redPacketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * A full page is exactly 10 items, and a shorter one marks the end. With 23 packets, pages 1
     * and 2 return 10 each and page 3 returns 3, which ends loading with no more data.
     */
    private void getList(int type) {
        RetrofitClient.getInstance().create(ApiService.class).redPacketGetPage(AccountHelper.getToken(), "10", page + "", "0")
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                .subscribe(new LUObserver<List<RedPacketBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<RedPacketBean>> response) {
                        List<RedPacketBean> list = response.getData();
                        // A refresh replaces the whole list. If the first page is short, load more
                        // is disabled so nothing further is requested.
                        if (type == 1) {
                            redPacketAdapter.setNewData(list);
                            refreshLayout.finishRefresh();
                            if (list.size() < 10) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else if (type == 2) {
                            redPacketAdapter.addData(list);
                            if (list.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }

                        // The empty-state label follows the adapter's total item count after the
                        // change, not just the size of this page.
                        if (redPacketAdapter.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                        } else {
                            noDate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                        // Each failure still finishes the matching spinner, so the layout does not
                        // stay in its loading state.
                        if (type == 1) {
                            refreshLayout.finishRefresh();
                        } else if (type == 2) {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
