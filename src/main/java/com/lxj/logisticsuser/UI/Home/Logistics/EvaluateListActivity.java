/*
 * Shows a paged list of reviews for the item named by the "id" intent extra, together with its
 * review statistics. getEvInfo fills the header: the count, star averages rounded to one decimal,
 * the favourable rate and per-category counts on the filter buttons. getList fetches pages of ten
 * reviews into EvaluateItemAdapter. The shared page and type fields carry state between calls:
 * pull-to-refresh, a filter change and a return from EditEvaluateActivity each reset page to 1 and
 * reload, while load-more advances it.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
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
import com.lxj.logisticsuser.UI.Adapter.EvaluateItemAdapter;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.EvaluateInfoBean;
import com.lxj.logisticsuser.bean.EvaluateItemBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;

import java.math.BigDecimal;
import java.util.List;

public class EvaluateListActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.all)
    RadioButton all;
    @BindView(R.id.allCode)
    TextView allCode;
    @BindView(R.id.center)
    RadioButton center;
    @BindView(R.id.good)
    RadioButton good;
    @BindView(R.id.haopinglv)
    TextView haopinglv;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.low)
    RadioButton low;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.selectType)
    RadioGroup selectType;
    @BindView(R.id.service)
    RatingBar service;
    @BindView(R.id.serviceCode)
    TextView serviceCode;
    @BindView(R.id.taidu)
    RatingBar taidu;
    @BindView(R.id.taiduCode)
    TextView taiduCode;
    @BindView(R.id.title)
    TextView title;


    EvaluateItemAdapter evaluateItemAdapter;
    /**
     * One-based page number sent to the server; it is incremented before a load-more request and
     * rolled back if that request fails.
     */
    int page = 1;
    String id = "";
    /**
     * Filter sent with each list request: "0" for the all button, and "1", "2" and "3" for the
     * good, center and low buttons.
     */
    String type = "0";

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ivRight.setImageResource(R.mipmap.edit_ev);
        evaluateItemAdapter = new EvaluateItemAdapter();
        recyclerView.setAdapter(evaluateItemAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more, which a short first page may have switched off, before
                // fetching page 1 again.
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getList(1);
                // Closes the refresh indicator after a fixed 1000 ms, not when the request
                // returns.
                refreshLayout.finishRefresh(1000);
            }
        });
        // Checked before the listener is attached, so this initial selection triggers no load; the
        // explicit getList(1) below performs the first fetch.
        selectType.check(R.id.all);
        getList(1);
        selectType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // An unrecognised id leaves type unchanged but still reloads page 1.
                switch (i) {
                    case R.id.all:
                        type = "0";
                        break;
                    case R.id.good:
                        type = "1";
                        break;
                    case R.id.center:
                        type = "2";
                        break;
                    case R.id.low:
                        type = "3";
                        break;
                }
                refreshLayout.setEnableLoadMore(true);
                // Clears a no-more-data state left by an earlier finishLoadMoreWithNoMoreData, so
                // the new filter can page again.
                refreshLayout.resetNoMoreData();
                page = 1;
                getList(1);
            }
        });
        getEvInfo();
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in goes to LoginActivity with no result expected.
                // Otherwise the edit screen opens with request code 1001, which onActivityResult
                // uses to reload.
                if (!AccountHelper.isLogin()) {
                    startActivity(new Intent(EvaluateListActivity.this, LoginActivity.class));
                } else
                    startActivityForResult(new Intent(EvaluateListActivity.this, EditEvaluateActivity.class)
                            .putExtra("id", id), 1001);
            }
        });
    }

    private void getEvInfo() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getShopCommentStatisticsById(AccountHelper.getToken(), id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<EvaluateInfoBean>() {
                    @Override
                    protected void LonNext(LUHttpResponse<EvaluateInfoBean> response) {
                        EvaluateInfoBean data = response.getData();
                        title.setText("用户点评(" + data.getCommentCounts() + ")");
                        BigDecimal bigDecimal = new BigDecimal(data.getEvaluate());
                        // Rounds half up to one decimal place and prints the double; for example,
                        // an average of 4.25 becomes "4.3".
                        allCode.setText(bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                        BigDecimal bigDecimal1 = new BigDecimal(data.getServiceStar());
                        serviceCode.setText(bigDecimal1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                        BigDecimal bigDecimal2 = new BigDecimal(data.getMannerStar());
                        taiduCode.setText(bigDecimal2.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                        // The cast truncates, so a rate of 87.9 shows as "87%".
                        haopinglv.setText((int)data.getFavorableRate() + "%");
                        service.setRating(data.getServiceStar());
                        taidu.setRating(data.getMannerStar());
                        all.setText("全部 " + data.getCommentCounts());
                        good.setText("好评 " + data.getGoodCounts());
                        center.setText("中评 " + data.getGeneralCounts());
                        low.setText("差评 " + data.getBadCounts());
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * The int parameter chooses how results are applied: 1 replaces the list and 2 appends a page.
     * It shadows the field of the same name, which is why the filter is read through
     * EvaluateListActivity.this.type.
     */
    private void getList(int type) {
        // The page size "10" must match the < 10 checks below, which treat any shorter page as the
        // last.
        RetrofitClient.getInstance().create(ApiService.class)
                .getShopCommentsByIdPage(AccountHelper.getToken(), "10", page + "", id, EvaluateListActivity.this.type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<EvaluateItemBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<EvaluateItemBean>> response) {
                        List<EvaluateItemBean> data = response.getData();
                        if (type == 1) {
                            evaluateItemAdapter.setNewData(data);
                            // A first page shorter than ten, such as seven reviews, means nothing
                            // more exists. Load-more is therefore switched off until a refresh or
                            // filter change re-enables it.
                            if (data.size() < 10)
                                refreshLayout.setEnableLoadMore(false);
                        } else if (type == 2) {
                            evaluateItemAdapter.addData(data);
                            // After appending, a short page marks the end of data, while a full
                            // page just stops the loading indicator so another load-more can
                            // follow.
                            if (data.size() < 10)
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            else
                                refreshLayout.finishLoadMore();
                        }
                        // Evaluated after both modes, so the empty-state text reflects the
                        // adapter's whole list.
                        if (evaluateItemAdapter.getData().size() > 0)
                            noDate.setVisibility(View.GONE);
                        else
                            noDate.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                        // Only a failed load-more undoes its page++, so scrolling again requests
                        // the same page, and finishLoadMore(false) reports the failure to the
                        // layout. A failed mode-1 load leaves the shown list as it was.
                        if (type == 2) {
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the request-1001 launch, whatever the resultCode, reloads the first page
        // and the statistics.
        if (requestCode == 1001) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.resetNoMoreData();
            page = 1;
            getList(1);
            getEvInfo();
        }

    }

    @Override
    public int initContentView() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    public void onClick(View v) {

    }
}
