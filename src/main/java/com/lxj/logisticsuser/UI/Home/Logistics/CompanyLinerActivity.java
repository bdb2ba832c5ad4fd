/*
 * Lists the logistics routes belonging to the shop or company given by the "id" extra, ten per
 * page, with pull-to-refresh and load-more. getLinerList(tag) requests page offset. Tag 1 replaces
 * the list and decides whether load-more is enabled; tag 2 appends and ends the load-more state.
 * offset is shared between the refresh listener and the request callbacks: load-more raises it
 * before the request, and the error path lowers it again. Tapping a row's child view opens a full
 * detail popup when the unload shop's phone, name and address are all filled in, and a smaller
 * popup otherwise.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.text.TextUtils;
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
import com.lxj.logisticsuser.UI.Adapter.LinerAdapter;
import com.lxj.logisticsuser.Utils.Dialoge.LinerDetailDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.LinerSmalDetailDialoge;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.LogisticsRouteLinerBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：商铺线路
 **/
public class CompanyLinerActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LinerAdapter linerAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.title)
    TextView title;

    /**
     * Taken from the "id" extra and sent as one of the route-query filters; it is null if the
     * extra is absent.
     */
    String id;
    /**
     * The page number starts at 1, and a refresh resets it to 1.
     */
    int offset=1;
    /**
     * Each tap builds a new popup, and these fields only keep the most recent one.
     */
    LinerDetailDialoge linerDetailDialoge;
    LinerSmalDetailDialoge linerSmallDetailDialoge;
    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();

        id=getIntent().getStringExtra("id");

        // The shared empty-state label is given this screen's image and text.
        noDate.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.no_liner),null,null);
        noDate.setText("暂无线路");
        // The title falls back to a fixed text when the "name" extra is missing or empty.
        if (TextUtils.isEmpty(getIntent().getStringExtra("name")))
            title.setText("公司线路");
        else
            title.setText(getIntent().getStringExtra("name"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        linerAdapter=new LinerAdapter();
        recyclerView.setAdapter(linerAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If that request fails it is lowered
                // again, so the next attempt asks for the same page; for example, 2 becomes 3,
                // then goes back to 2 on an error.
                offset++;
                getLinerList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset=1;
                getLinerList(1);
                // The spinner closes after 1 second regardless of when the response arrives.
                refreshLayout.finishRefresh(1000);
            }
        });

        linerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showLinerDialoge(position);
            }
        });
        getLinerList(1);
    }

    private void showLinerDialoge(int position) {
        // The position is the one reported by the adapter, so it indexes the adapter's current
        // data.
        LogisticsRouteLinerBean logisticsRouteLinerBean= (LogisticsRouteLinerBean) linerAdapter.getData().get(position);
        // All three unload-shop fields must be non-empty to get the full dialog. One empty field
        // is enough to get the small one.
        if (!TextUtils.isEmpty(logisticsRouteLinerBean.getUnloadShopPhone())&&!TextUtils.isEmpty(logisticsRouteLinerBean.getUnloadShopName())&&!TextUtils.isEmpty(logisticsRouteLinerBean.getUnloadShopAddress())){
            linerDetailDialoge=new LinerDetailDialoge(this,logisticsRouteLinerBean);
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.values()[0])
                    .asCustom(linerDetailDialoge).show();
        }else
        {
            linerSmallDetailDialoge=new LinerSmalDetailDialoge(this,logisticsRouteLinerBean);
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.values()[0])
                    .asCustom(linerSmallDetailDialoge).show();
        }

    }

    private void  getLinerList(int tag){
        // Page size "10" and the current offset are sent as strings, together with the id. The
        // other filter arguments are sent as empty strings.
        RetrofitClient.getInstance().create(ApiService.class).logisticsRoutePages(AccountHelper.getToken(),"10",""+offset,"","","","",id,"")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<LogisticsRouteLinerBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<LogisticsRouteLinerBean>> response) {
                        List<LogisticsRouteLinerBean> data = response.getData();
                        // A null payload is treated as an empty page, so the size checks below
                        // never see null.
                        if (data==null) data=new ArrayList<>();
                        if (tag==1) {
                            linerAdapter.setNewData(data);
                            // A first page with fewer than 10 rows, for example 7, means there is
                            // nothing more to load. A full page of 10 enables load-more and clears
                            // any no-more-data flag left by an earlier append.
                            if (data.size()<10){
                                refreshLayout.setEnableLoadMore(false);
                            }else
                            {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                        }
                        else if (tag==2){
                            linerAdapter.addData(data);
                            // A short appended page ends paging. A full one, even if it was the
                            // last, allows one more request, which then comes back short.
                            if (data.size()<10){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else
                            {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // The empty label depends on the total rows held, not on the size of this
                        // page.
                        if (linerAdapter.getData().size()>0){
                            noDate.setVisibility(View.GONE);
                        }else
                        {
                            noDate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                        // Only a load-more failure rolls back the page. A refresh failure leaves
                        // offset at 1.
                        if (tag==2){
                            offset--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_company_liner;
    }

    @Override
    public void onClick(View view) {

    }
}
