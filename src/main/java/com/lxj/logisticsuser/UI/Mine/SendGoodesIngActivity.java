/*
 * Lists the user's posted goods sources ten per page in a pull-to-refresh RecyclerView. The "type"
 * intent extra picks the list: "2" shows history with the hint hidden, and other values show goods
 * being shipped. getList fetches the current page and either replaces or appends the adapter data.
 * page is shared by the refresh, load-more and pin callbacks and is the single counter behind
 * every request. Item buttons open, pin, delete or share an entry, and the empty-state text and
 * post-goods button show only while the adapter holds no rows.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.SendGoodsDetailActivity;
import com.lxj.logisticsuser.UI.Adapter.SendGoodsListAdapter;
import com.lxj.logisticsuser.UI.Home.Logistics.SendGoodsActivity;
import com.lxj.logisticsuser.Utils.ShareTools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.GoodBillDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class SendGoodesIngActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.doGo)
    TextView doGo;
    @BindView(R.id.hint)
    TextView hint;
    /**
     * Holds the rows shown; positions from item clicks index into its data list, and refresh, pin
     * and delete all act on that list.
     */
    SendGoodsListAdapter sendGoodsListAdapter;
    /**
     * 1-based page number sent with each list request; load-more increments it before fetching and
     * rolls it back on failure.
     */
    int page = 1;
    /**
     * Read from the intent and passed to both the list and delete requests, so it selects which
     * set of goods the screen works on.
     */
    String type = "";

    @Override
    public int initContentView() {
        return R.layout.activity_send_goodes_ing;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        super.initData();
        title.setText("发货中");
        type = getIntent().getStringExtra("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<GoodBillDetailBean> list = new ArrayList<>();
        sendGoodsListAdapter = new SendGoodsListAdapter(list);
        // type must be present, since equals is called on it; with "2" the adapter is also given
        // the type and the title changes.
        if (type.equals("2")) {
            sendGoodsListAdapter.setType("2");
            title.setText("历史货源");
            hint.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(sendGoodsListAdapter);

        // The empty-state text gets the no_send image above it; it becomes visible only when
        // getList or a delete leaves the adapter empty.
        noDate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.no_send), null, null);
        noDate.setText("暂无发货");

        sendGoodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.main:
                        // Opens the detail screen for this row's id with request code 1000.
                        startActivityForResult(new Intent(SendGoodesIngActivity.this, SendGoodsDetailActivity.class).putExtra("id", sendGoodsListAdapter.getData().get(position).getId()), 1000);
                        break;
                    case R.id.ref:
                        refGoods(position);
                        break;
                    case R.id.del:
                        delGoods(position);
                        break;
                    case R.id.share:

                        // The link is SHARE_GOOD_URL with the row id appended, and the text is
                        // "[start - end]" then "[description | volume方 | weight吨]" then a closing
                        // slogan line.
                        ShareTools.shareUrl(SendGoodesIngActivity.this, Contants.SHARE_GOOD_URL+sendGoodsListAdapter.getData().get(position).getId(), "货源详情", "[" + sendGoodsListAdapter.getData().get(position).getStartCityName() + " - " + sendGoodsListAdapter.getData().get(position).getEndCityName() + "]" + "\n[" + sendGoodsListAdapter.getData().get(position).getDescription() + " | " + sendGoodsListAdapter.getData().get(position).getVolume() + "方 | " + sendGoodsListAdapter.getData().get(position).getWeight() + "吨]" + "\n在线找车  线上发货", "");
                        break;
                }
            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request so getList asks for the next page; if it
                // fails, LonError lowers it again so a retry asks for the same page.
                page++;
                getList(2);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh re-enables load-more, which an earlier short page may have turned off,
                // and restarts at page 1. finishRefresh(1000) ends the spinner after a delay
                // without waiting for the response.
                refreshlayout.setEnableLoadMore(true);
                page = 1;
                getList(1);
                refreshlayout.finishRefresh(1000);
            }
        });

        // The post-goods button shows at start and is hidden by getList once any rows arrive.
        doGo.setVisibility(View.VISIBLE);
        doGo.setText("立即发货");
        doGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SendGoodesIngActivity.this, SendGoodsActivity.class));
            }
        });
        // The first load uses mode 1, so page 1 replaces the empty list.
        getList(1);

    }


    /**
     * Pins the row's goods through addTopSourceGoodsById and, on success, reloads from page 1 with
     * load-more re-enabled so the list shows the server's new order. A failure only shows the
     * message.
     */
    private void refGoods(final int position) {

        RetrofitClient.getInstance().create(ApiService.class).addTopSourceGoodsById(AccountHelper.getToken(), sendGoodsListAdapter.getData().get(position).getId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse o) {
                        RxToast.success("置顶成功");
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

    /**
     * Deletes the row's goods for the current type and, on success, removes the same adapter
     * position instead of reloading. The empty state appears once no rows are left.
     */
    private void delGoods(final int position) {

        RetrofitClient.getInstance().create(ApiService.class).delSourceGoodsById(AccountHelper.getToken(), sendGoodsListAdapter.getData().get(position).getId(), type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse o) {
                        RxToast.success("删除成功");
                        sendGoodsListAdapter.remove(position);
                        if (sendGoodsListAdapter.getData().isEmpty()) {
                            noDate.setVisibility(View.VISIBLE);
                            doGo.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);

                    }
                });
    }

    // louType 1 replaces the list (refresh), 2 appends the next page
    private void getList(final int louType) {

        RetrofitClient.getInstance().create(ApiService.class).getSourceGoodsPageByUserId(AccountHelper.getToken(), "10", page + "", AccountHelper.getId(), type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<GoodBillDetailBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<GoodBillDetailBean>> o) {
                        List<GoodBillDetailBean> data = o.getData();

                        // Example: a first page of 7 items replaces the list and disables
                        // load-more. A second page of 10 appends and calls finishLoadMore, and a
                        // later page of 3 appends and marks no more data.
                        if (louType == 1) {
                            sendGoodsListAdapter.setNewData(data);

                            // 10 matches the page size sent in the request, so a shorter page
                            // means the last page has been reached.
                            if (data.size() < 10) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else if (louType == 2) {


                            sendGoodsListAdapter.addData(data);

                            if (data.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // The empty state follows the adapter's total rather than this page, so an
                        // empty appended page keeps earlier rows and hides the empty view.
                        if (sendGoodsListAdapter.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                            doGo.setVisibility(View.GONE);
                        } else {
                            noDate.setVisibility(View.VISIBLE);
                            doGo.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                        // Only load-more failures roll page back and end the footer as failed; a
                        // failed refresh leaves page at 1 and the list unchanged.
                        if (louType == 2) {
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }

                    }
                });
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
