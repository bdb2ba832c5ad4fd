/*
 * Shows the user's bills in a paged list with pull-to-refresh and load-more. initData sets up the
 * adapter and the refresh listener, then loads page 1. Every load goes through getList, which asks
 * the server for ten items of the current page and then either replaces or appends the adapter
 * data. The page field is shared state: the listener resets or advances it before each request,
 * and the error path rolls it back. An empty-state text view is shown whenever the adapter ends up
 * with no items.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.BillListAdapter;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.BaseAmountBillBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class BillListActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    BillListAdapter billListAdapter;
    /**
     * Current page, starting at 1 and sent to the server as a string.
     */
    int page=1;
    @BindView(R.id.noDate)
    TextView noDate;

    @Override
    public int initContentView() {
        return R.layout.activity_bill_list;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Puts a bill icon above the empty-state text.
        noDate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.no_bill_list), null, null);
        noDate.setText("暂无账单");
        billListAdapter=new BillListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(billListAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so that getList asks for the next page;
                // LonError undoes this on failure.
                page++;
                getList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                getList(1);
                // The refresh spinner is closed after 1000 ms, whether or not the request has
                // finished.
                refreshLayout.finishRefresh(1000);
            }
        });
        getList(1);
    }

    /**
     * A type of 1 replaces the list; any other value appends to it.
     */
    private void getList(int type){
        RetrofitClient.getInstance().create(ApiService.class)
                .amountBillgetPage(AccountHelper.getToken(),"10",page+"", "1", "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<BaseAmountBillBean>>() {

                    @Override
                    protected void LonNext(LUHttpResponse<List<BaseAmountBillBean>> response) {
                        if(response.getData()!=null){
                            List<BaseAmountBillBean> list=response.getData();
                            if(type==1){
                                billListAdapter.setNewData(list);
                            }else {
                                billListAdapter.addData(list);
                                // A short page means the server has no more items. With a page
                                // size of 10, a page of 4 items stops further load-more, while a
                                // full page of 10 keeps it enabled.
                                if(list.size()<10){
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        }
                        if(billListAdapter.getData().size()==0){
                            noDate.setVisibility(View.VISIBLE);
                        }else {
                            noDate.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // Rolls back a failed load-more. For example, page 2 advanced to 3 returns
                        // to 2, so the next pull asks for page 3 again.
                        if(type!=1){
                            page--;
                        }
                        refreshLayout.finishLoadMore();
                        RxToast.error(e.message);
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
