/*
 * Shows a paged list of goods sources fetched from the server, filtered by start city, destination
 * city, car type and car length. A filter change, pull-to-refresh, removing a condition chip or an
 * RxBus event with code 1002 sets page to 1 and calls getList(1), which replaces the adapter data.
 * Load-more increments page and calls getList(2), which appends. The filter strings and page
 * counters are fields shared by the click handlers, the dialog callbacks and getList, so each
 * request sends whatever filters are set when it is built. getList's callbacks use goodsAdapter,
 * refreshLayout and noDate, which the binding and onActivityCreated set up.
 */
package com.lxj.logisticsuser.UI.Home.Goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseFragment;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.GoodsAdapter;
import com.lxj.logisticsuser.UI.Home.Logistics.LogisticsListActivity;
import com.lxj.logisticsuser.Utils.Dialoge.SelectAddressDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.SelectCarTypeAndLengthDialoge;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;
import com.lxj.logisticsuser.bean.GoodDetailBean;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源
 */

public class GoodsFragment extends BaseFragment {


    /**
     * The list handed to GoodsAdapter when it is created; later reads and writes go through
     * goodsAdapter.getData(), setNewData and addData rather than through this field.
     */
    List<GoodDetailBean> listDate;
    GoodsAdapter goodsAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns a layout resource id rather than an inflated view.
        return R.layout.goods_layout;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // The subscription is passed to addDispose along with the fragment's other subscriptions;
        // code 1002 reloads from the first page with the filters currently set.
        addDispose(RxBus.getDefault().register(Event.class, event -> {
            if (event.getCode() == 1002) {
                page = 1;
                getList(1);
            }

        }));


    }

    // type 1 replaces the list (refresh), any other value appends the next page
    private void getList(int type) {
        // Asks for 10 items of the current page, sending the saved user latitude and longitude and
        // every filter field; cleared filters go out as empty strings.
        RetrofitClient.getInstance().create(ApiService.class).getSourceGoodsPage(AccountHelper.getToken(), "10", "" + page, RxSPTool.getString(getActivity(), Contants.USER_LATITUDE), RxSPTool.getString(getActivity(), Contants.USER_LONGITUDE), carType, carLength, startCityId, endCityId, startCityName, endCityName)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<GoodDetailBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<GoodDetailBean>> detailHttpResponse) {
                        // allPage is updated on every successful response and compared with page
                        // for load-more; e.g. pages=3 and page=3 ends load-more with no more data.
                        allPage = detailHttpResponse.getPages();
                        if (detailHttpResponse.getData() != null) {
                            List<GoodDetailBean> detailBeans = detailHttpResponse.getData();
                            if (type == 1) {
                                // A refresh turns load-more back on after an earlier
                                // finishLoadMoreWithNoMoreData; the refresh indicator itself is
                                // closed by onRefresh, not here.
                                refreshLayout.setNoMoreData(false);
                                goodsAdapter.setNewData(detailBeans);
                            } else {
                                goodsAdapter.addData(detailBeans);
                                if (page >= allPage) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();

                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        } else if (type != 1) {
                            // With null data on a load-more, the load-more indicator is still
                            // stopped so it does not keep spinning.
                            refreshLayout.finishLoadMore();
                        }

                        // The empty view follows the adapter's whole contents after the update, so
                        // an empty appended page keeps it hidden while earlier items remain.
                        if (goodsAdapter.getData().size() == 0) {
                            noDate.setVisibility(View.VISIBLE);
                        } else {
                            noDate.setVisibility(View.GONE);
                        }
                    }


                    @Override
                    protected void LonError(ApiException e) {
                        // Both indicators are stopped whichever request failed; a failed load-more
                        // rolls page back, e.g. page 3 fails, page returns to 2, and the next
                        // onLoadMore asks for 3 again.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (type != 1) {
                            page -= 1;
                        }
                        RxToast.error(e.message);
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Puts the no-goods drawable above the empty view's text.
        noDate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.no_goods), null, null);
        noDate.setText("暂无货源");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listDate = new ArrayList<>();
        goodsAdapter = new GoodsAdapter(listDate);
        recyclerView.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any clicked child of a row opens the detail screen, passing the item's id and
                // distance as strings.
                startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra(Contants.BUNDLE_ID, "" + goodsAdapter.getData().get(position).getId()).putExtra("distance", "" + goodsAdapter.getData().get(position).getDistance()));

            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // page is raised before the request; getList's error path lowers it again if the
                // request fails.
                page += 1;
                getList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList(1);
                // The refresh indicator closes after a fixed 1000 ms, whether or not the request
                // has finished.
                refreshlayout.finishRefresh(1000);

            }


        });
        // Condition chips reuse LogisticsListActivity's adapter and bean; the grid's span count is
        // later set to the chip count so all chips sit in one row.
        conditionAdapter = new LogisticsListActivity.ConditionAdapter();
        conditionRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        conditionRecyclerView.setAdapter(conditionAdapter);
        conditionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Tag "0" marks the car type chip and "1" the car length chip, as the select dialog
            // builds them, so removing one clears only its filter. With a single chip left, the
            // strip is hidden and both filters are cleared while the chip stays in the adapter.
            if (conditionAdapter.getData().size() != 1) {
                if (conditionAdapter.getData().get(position).getTag().equals("0")) {
                    carType = "";
                }
                if (conditionAdapter.getData().get(position).getTag().equals("1")) {
                    carLength = "";
                }
                conditionAdapter.getData().remove(position);
                // The span count follows the chips left, e.g. two chips, one removed, span 1.
                conditionRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), conditionAdapter.getData().size()));
                conditionAdapter.notifyDataSetChanged();
            } else {
                conditionLiner.setVisibility(View.GONE);
                carLength = "";
                carType = "";
            }
            page = 1;
            getList(1);
        });
        // First load when the fragment starts, with all filters empty.
        getList(1);

    }

    /**
     * City filters set by the address dialogs; empty means no city filter.
     */
    String startCityId = "";
    String endCityId = "";
    String startCityName = "";
    String endCityName = "";
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.end)
    TextView end;
    SelectAddressDialoge selectAddressDialogeStart;
    SelectAddressDialoge selectAddressDialogeEnd;
    SelectCarTypeAndLengthDialoge selectCarTypeAndLengthDialoge;
    /**
     * allPage comes from the last successful response; page is the 1-based page last requested.
     */
    int allPage = 0;
    int page = 1;
    @BindView(R.id.noDate)
    TextView noDate;

    @OnClick({R.id.clear, R.id.end, R.id.select, R.id.start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear:

                // Clears chips, the dialog's selection and both car filters; the city filters are
                // left unchanged.
                conditionAdapter.getData().clear();
                conditionAdapter.notifyDataSetChanged();
                conditionLiner.setVisibility(View.GONE);
                selectCarTypeAndLengthDialoge.clearSelect();
                carLength = "";
                carType = "";

                page = 1;
                getList(1);
                break;
            case R.id.end:
                // The dialog is built once and reused, so its callback is set only once.
                if (selectAddressDialogeEnd == null) {
                    selectAddressDialogeEnd = new SelectAddressDialoge(getActivity());
                    selectAddressDialogeEnd.enableDrag(false);
                    selectAddressDialogeEnd.setFrom(true);
                    selectAddressDialogeEnd.setFace(new MarkFace() {
                        @Override
                        public void doFace(String s) {
                            if (s != null) {
                                // The callback value is "name,id"; a lone comma or null clears the
                                // destination. E.g. "Abc市,42" shows "Abc市", sends name "Abc" with
                                // 市 removed and id "42".
                                String[] split = s.split(",");
                                if (s.equals(",")) {
                                    end.setText("目的地");
                                    endCityId = "";
                                    endCityName = "";
                                } else {
                                    end.setText(split[0]);
                                    endCityName = split[0].replace("市", "");
                                    endCityId = split[1];
                                }

                            } else {
                                end.setText("目的地");
                                endCityId = "";
                                endCityName = "";
                            }
                            page = 1;
                            getList(1);

                        }

                    });
                }

                new XPopup.Builder(getActivity()).asCustom(selectAddressDialogeEnd).show();
                break;
            case R.id.select:
                // Built once and reused, like the address dialogs.
                if (selectCarTypeAndLengthDialoge == null) {
                    selectCarTypeAndLengthDialoge = new SelectCarTypeAndLengthDialoge(getActivity(), new SelectCarTypeAndLengthDialoge.GeyResult() {
                        @Override
                        public void result(String carT, String carL) {
                            carType = carT;
                            carLength = carL;
                            // A "不限" choice is sent as an empty filter.
                            if (carType.equals("不限")) {
                                carType = "";
                            }
                            if (carLength.equals("不限")) {
                                carLength = "";
                            }
                            // Chips are built from the raw dialog values, so a "不限" choice still
                            // gets a chip; other lengths get the 米 suffix, e.g. "9.6" becomes
                            // "9.6米".
                            List<LogisticsListActivity.ConditionBean> conditionBeanList = new ArrayList<>();
                            if (!TextUtils.isEmpty(carT)) {
                                conditionBeanList.add(new LogisticsListActivity.ConditionBean(carT, "0"));

                            }
                            if (!TextUtils.isEmpty(carL)) {
                                if (carL.equals("不限")) {
                                    conditionBeanList.add(new LogisticsListActivity.ConditionBean(carL, "1"));
                                } else {
                                    conditionBeanList.add(new LogisticsListActivity.ConditionBean(carL + "米", "1"));

                                }

                            }
                            if (conditionBeanList.size() == 0) {
                                // With no chips the adapter is emptied; the strip's visibility is
                                // not changed here.
                                conditionAdapter.getData().clear();
                                conditionAdapter.notifyDataSetChanged();
                            } else {

                                conditionLiner.setVisibility(View.VISIBLE);
                                // Span count equals the chip count, e.g. type and length give two
                                // columns.
                                conditionRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), conditionBeanList.size()));
                                conditionAdapter.setNewData(conditionBeanList);

                            }
                            page = 1;
                            getList(1);

                        }
                    });
                }
                new XPopup.Builder(getActivity()).asCustom(selectCarTypeAndLengthDialoge).show();

                break;
            case R.id.start:
                if (selectAddressDialogeStart == null) {
                    selectAddressDialogeStart = new SelectAddressDialoge(getActivity());
                    selectAddressDialogeStart.enableDrag(false);
                    selectAddressDialogeStart.setFrom(true);
                    selectAddressDialogeStart.setFace(new MarkFace() {

                        @Override
                        public void doFace(String s) {
                            if (s != null) {
                                // Same "name,id" parsing as the destination dialog, written to the
                                // start fields and label.
                                String[] split = s.split(",");
                                if (s.equals(",")) {
                                    start.setText("出发地");
                                    startCityId = "";
                                    startCityName = "";

                                } else {
                                    start.setText(split[0]);
                                    startCityName = split[0].replace("市", "");
                                    startCityId = split[1];
                                }

                            } else {
                                start.setText("出发地");
                                startCityId = "";
                                startCityName = "";
                            }
                            page = 1;
                            getList(1);

                        }

                    });
                }

                new XPopup.Builder(getActivity()).asCustom(selectAddressDialogeStart).show();

                break;
        }
    }

    @BindView(R.id.conditionLiner)
    LinearLayout conditionLiner;
    @BindView(R.id.conditionRecyclerView)
    RecyclerView conditionRecyclerView;

    /**
     * Car filters; empty means no restriction, the value the clear and chip-removal paths reset
     * to.
     */
    String carType = "";
    String carLength = "";

    LogisticsListActivity.ConditionAdapter conditionAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
