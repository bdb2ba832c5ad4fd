/*
 * Lets the user pick a red packet and returns the choice to the caller with result code 1001. The
 * list loads 20 items per page: pull-to-refresh reloads page 1 and replaces the data, load-more
 * increments page and appends, and a failed load-more steps page back. Tapping a row returns its
 * id and amount as strings, and checking the no-use box returns empty strings; both then finish
 * the activity.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.lxj.logisticsuser.UI.Adapter.RedPacketUseAdapter;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.RedPacketBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class UseRedPacketActivity extends BaseActivity<EmptyViewModel> {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.noUse)
    CheckBox noUse;
    RedPacketUseAdapter redPacketAdapter;
    /**
     * Current page for redPacketGetPage; onRefresh resets it to 1, onLoadMore raises it before
     * requesting, and LonError lowers it after a failed load-more so the next try asks for the
     * same page.
     */
    int page = 1;

    @Override
    public int initContentView() {
        return R.layout.activity_use_red_packet;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    /**
     * Left empty because no view here is routed through onClick; the rows and the checkbox use
     * their own listeners.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("使用红包");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        redPacketAdapter = new RedPacketUseAdapter();
        recyclerView.setAdapter(redPacketAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more before reloading, since a short first page may have turned
                // it off earlier.
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getList(1);
            }
        });

        // First load of page 1 in replace mode, started before the click listeners below are
        // attached.
        getList(1);

        redPacketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped row as selected, then returns the packet id and amount, both
                // converted to strings.
                redPacketAdapter.setSelectIndex(position);
                redPacketAdapter.notifyDataSetChanged();
                // Setting the box to false fires its listener with isChecked false, which does
                // nothing, so only the row's extras are returned.
                noUse.setChecked(false);
                Intent intent = new Intent();
                intent.putExtra("id", redPacketAdapter.getData().get(position).getId()+"");
                intent.putExtra("number", redPacketAdapter.getData().get(position).getAmount()+"");
                // Both outcomes return 1001; only the id and number extras tell a chosen packet
                // apart from the no-use choice.
                setResult(1001,intent);
                finish();
            }
        });

        noUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking acts, and unchecking is ignored. Empty id and number strings stand
                // for no packet, and the adapter selection is cleared to -1 before finishing.
                if (isChecked) {
                    Intent intent = new Intent();
                    intent.putExtra("id", "");
                    intent.putExtra("number", "");
                    setResult(1001,intent);
                    redPacketAdapter.setSelectIndex(-1);
                    redPacketAdapter.notifyDataSetChanged();
                    finish();
                }
            }
        });

    }

    private void getList(int load) {
        // Asks for 20 items of the current page with a fixed last argument of 0; this page size
        // matches the 20 used below to detect the last page.
        RetrofitClient.getInstance().create(ApiService.class).redPacketGetPage(AccountHelper.getToken(), "20", page + "", 0 + "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<RedPacketBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<RedPacketBean>> response) {
                        List<RedPacketBean> list = response.getData();
                        if (load == 1) {
                            redPacketAdapter.setNewData(list);
                            refreshLayout.finishRefresh();
                            // Example: a first page of 12 items disables load-more, while a full
                            // 20 leaves it enabled for onLoadMore.
                            if (list.size() < 20) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else if (load == 2) {
                            redPacketAdapter.addData(list);
                            if (list.size() < 20) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }

                        if (redPacketAdapter.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                        } else {
                            noDate.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                        // Each mode closes its own spinner on failure; in append mode page is
                        // rolled back so the increment made in onLoadMore does not skip a page.
                        if (load == 1) {
                            refreshLayout.finishRefresh();
                        } else if (load == 2) {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }
}
