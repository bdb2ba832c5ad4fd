package com.lxj.logisticsuser.Utils.Dialoge;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.FreightUseListAdapter;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.FreightCardUseBean;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen popup that lists usage records for the freight card whose id it is given, ten
 * records per request, with pull-to-refresh and load-more. The page field is shared between the
 * refresh listener and getList: refresh resets it to 1 and passes tag 1 (replace the list), while
 * load-more increments it and passes tag 2 (append). A page shorter than ten ends paging, and a
 * failed load-more rolls page back so the next attempt asks for the same page.
 */
public class FreightCardUseListDialoge extends FullScreenPopupView {
    RecyclerView recyclerView;
    FreightUseListAdapter freightUseListAdapter;
    List<FreightCardUseBean> list;
    Activity context;
    String id;
    TextView noDate;
    SmartRefreshLayout refreshLayout;
    public FreightCardUseListDialoge(Activity context,String id) {
        super(context);
        this.context=context;
        this.id=id;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.freight_card_use_list;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        noDate=findViewById(R.id.noDate);
        refreshLayout=findViewById(R.id.refreshLayout);
        recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        list=new ArrayList<>();
        freightUseListAdapter=new FreightUseListAdapter(list);
        recyclerView.setAdapter(freightUseListAdapter);
        ((TextView)findViewById(R.id.id)).setText(Tools.spliteString(id));
        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, and LonError lowers it again, so after a
                // failed load from page 2 to page 3 the next load-more asks for page 3 again.
                page++;
                getList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                getList(1);
            }
        });
        getList(1);
    }
    /**
     * One-based page number sent with every request.
     */
    int page=1;
    private void getList(int tag) {
        // The page size sent here, "10", is the threshold the size checks below compare against.
        RetrofitClient.getInstance().create(ApiService.class).getMyFreightCardUsePage(AccountHelper.getToken(),"10",""+page,id).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new LUObserver<List<FreightCardUseBean>>() {

            @Override
            protected void LonNext(LUHttpResponse<List<FreightCardUseBean>> response) {
                List<FreightCardUseBean> l=response.getData();
                if(tag==1){
                    freightUseListAdapter.setNewData(l);
                    refreshLayout.finishRefresh();
                    // A first page with fewer than ten rows, e.g. 7, means nothing is left, so
                    // load-more is turned off; a full page of ten turns it back on after an
                    // earlier short page.
                    if(l.size()<10){
                        refreshLayout.setEnableLoadMore(false);
                    }else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                }else if (tag==2){
                    freightUseListAdapter.addData(l);
                    if(l.size()<10){
                        // A short appended page, e.g. 4 rows after 20, ends paging and shows the
                        // no-more-data footer.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                }
                // The empty-state view follows the whole adapter list, not only the page just
                // received, so an empty load-more page does not show it.
                if(freightUseListAdapter.getData().size()>0){
                    noDate.setVisibility(View.GONE);
                }else {
                    noDate.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void LonError(ApiException e) {
                RxToast.error(e.message);
                if(tag==1){
                    // Passing false marks the refresh or load as failed to the refresh layout
                    // instead of as finished.
                    refreshLayout.finishRefresh(false);
                }else if (tag==2){
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

}
