/*
 * Shows a paged, pull-to-refresh list of vehicle listings from getLogisticsRoutePage, filtered by
 * an origin city, a destination city and three vehicle filters. Every filter change resets page to
 * 1 and calls getList(1), which replaces the list. Filter changes come from the address dialogs,
 * the vehicle filter dialog, tapping or clearing a filter chip, or an RxBus event with code 1002.
 * Scrolling to the end increments page and calls getList(2), which appends. The filter values live
 * in the String fields and are read on every request, so each must be set before getList is
 * called; chosen vehicle filters also appear as removable chips.
 */
package com.lxj.logisticsuser.UI.Home.Cars;

import android.app.Activity;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.lxj.logisticsuser.UI.Adapter.CarsAdapter;
import com.lxj.logisticsuser.UI.Home.Logistics.LogisticsListActivity;
import com.lxj.logisticsuser.Utils.Dialoge.CarSelectDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.SelectAddressDialoge;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarsFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.conditionLiner)
    LinearLayout conditionLiner;
    @BindView(R.id.conditionRecyclerView)
    RecyclerView conditionRecyclerView;
    /**
     * Holds one chip per active vehicle filter; each chip's tag is "0", "1" or "2", naming which
     * of backhaul, vehicleType or vehicleLength it clears when tapped.
     */
    LogisticsListActivity.ConditionAdapter conditionAdapter;
    /**
     * Each dialog is created on its first tap and then reused, so it keeps its own selection and
     * callback between openings.
     */
    SelectAddressDialoge selectAddressDialogeStart, selectAddressDialogeEnd;
    /**
     * Empty when no city is chosen; sent to the server as is on every request.
     */
    String startCityId = "", endCityId = "";
    CarsAdapter carsAdapter;
    /**
     * Page count from the last successful response; a load-more that reaches it turns off further
     * loading.
     */
    int allPage = 0;
    /**
     * Values sent to the server, empty when unset; backhaul holds a code ("0" or "1"), not the
     * label the dialog returns.
     */
    String backhaul = "", vehicleType = "", vehicleLength = "";
    /**
     * 1-based page to request next; load-more bumps it first, and a failed load-more steps it back
     * so the same page is retried.
     */
    int page = 1;
    CarSelectDialoge carSelectDialoge;
    /**
     * The initial backing list handed to carsAdapter.
     */
    List<Map<String, Object>> listDate;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.cars_layout;
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Any Event with code 1002 reloads the list from the first page with the current filters.
        addDispose(RxBus.getDefault().register(Event.class, new Consumer<Event>() {
            @Override
            public void accept(Event event) {
                if (event.getCode() == 1002) {
                    page = 1;
                    getList(1);
                }
            }
        }));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter must exist before the getList(1) at the end of this method, because the
        // response handler writes into it.
        carsAdapter = new CarsAdapter(listDate = new ArrayList<>());
        recyclerView.setAdapter(carsAdapter);
        noDate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.no_car), null, null);
        noDate.setText("暂无此车源");
        carsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen for the tapped row, passing its "id" value as a String;
                // a missing id becomes the text "null" through concatenation.
                startActivity(new Intent(getActivity(), DriverInfoActivity.class).putExtra("id", carsAdapter.getData().get(position).get("id") + ""));
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; LonError undoes this if the load fails.
                page++;
                getList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList(1);
                // Closes the refresh animation after a fixed 1000 ms delay instead of waiting for
                // the response.
                refreshLayout.finishRefresh(1000);
            }
        });
        // 初始化条件
        conditionAdapter = new LogisticsListActivity.ConditionAdapter();
        // Starts with one column; the span count is later set to the chip count so all chips share
        // one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        conditionRecyclerView.setLayoutManager(gridLayoutManager);
        conditionRecyclerView.setAdapter(conditionAdapter);
        conditionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // With two or more chips, only the tapped chip and its own filter are dropped, and
                // at least one chip remains, so the new span count stays valid. Example: chips for
                // type and length; tapping length (tag "2") clears vehicleLength and leaves one
                // chip in one column.
                if (conditionAdapter.getData().size() != 1) {
                    if (conditionAdapter.getData().get(position).getTag().equals("0"))
                        backhaul = "";
                    if (conditionAdapter.getData().get(position).getTag().equals("1"))
                        vehicleType = "";
                    if (conditionAdapter.getData().get(position).getTag().equals("2"))
                        vehicleLength = "";
                    conditionAdapter.getData().remove(position);
                    conditionRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), conditionAdapter.getData().size()));
                    conditionAdapter.notifyDataSetChanged();
                } else {
                    conditionLiner.setVisibility(View.GONE);
                    backhaul = "";
                    vehicleType = "";
                    vehicleLength = "";
                    carSelectDialoge.clearSelect();
                }
                page = 1;
                getList(1);
            }
        });
        getList(1);
    }

    /**
     * Requests page `page` with 10 rows, the stored latitude and longitude and every current
     * filter. A type of 1 replaces the list and re-enables load-more. Any other type appends, then
     * either ends loading or, once page reaches allPage, marks that no more data exists. Example:
     * page 3 with allPage 3 calls finishLoadMoreWithNoMoreData.
     */
    private void getList(final int type) {
        RetrofitClient.getInstance().create(ApiService.class)
                .getLogisticsRoutePage(AccountHelper.getToken(), "10", page + "", RxSPTool.getString(getActivity(), Contants.USER_LATITUDE), RxSPTool.getString(getActivity(), Contants.USER_LONGITUDE),
                        startCityId, endCityId, backhaul, vehicleType, vehicleLength)
                .compose(RxUtils.<LUHttpResponse<List<Map<String, Object>>>>schedulersTransformer())
                .compose(RxUtils.<LUHttpResponse<List<Map<String, Object>>>>exceptionTransformer())
                .subscribe(new LUObserver<List<Map<String, Object>>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<Map<String, Object>>> response) {
                        // Recorded before the null check, so allPage updates even when data is
                        // null.
                        allPage = response.getPages();
                        if (response.getData() != null) {
                            List<Map<String, Object>> maps = response.getData();
                            if (type == 1) {
                                carsAdapter.setNewData(maps);
                                refreshLayout.resetNoMoreData();
                            } else {
                                carsAdapter.addData(maps);
                                if (page >= allPage) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                            // The empty-state text follows the adapter's total row count, so an
                            // empty appended page keeps earlier rows visible.
                            if (carsAdapter.getData().size() == 0) {
                                noDate.setVisibility(View.VISIBLE);
                            } else {
                                noDate.setVisibility(View.GONE);
                            }
                        } else if (type != 1) {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // Both indicators are stopped, whichever one started the request; only a
                        // failed load-more steps page back.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (type != 1) {
                            page--;
                        }
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Handles the four filter buttons; each path ends by changing a filter and reloading page 1,
     * either directly or from a dialog callback.
     */
    @OnClick({R.id.start, R.id.end, R.id.select, R.id.clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // Clears the chips, the dialog's selection and the three vehicle filters; the
                // origin and destination cities are kept.
                conditionAdapter.getData().clear();
                conditionAdapter.notifyDataSetChanged();
                conditionLiner.setVisibility(View.GONE);
                carSelectDialoge.clearSelect();
                backhaul = "";
                vehicleType = "";
                vehicleLength = "";
                page = 1;
                getList(1);
                break;
            case R.id.select:
                // The dialog and its callback are built once; later taps only show it again.
                if (carSelectDialoge == null) {
                    carSelectDialoge = new CarSelectDialoge(getActivity());
                    carSelectDialoge.setMarkFace(new MarkFace() {
                        @Override
                        public void doFace(String str) {
                            // An empty result clears all three vehicle filters and the chips in
                            // the else branch.
                            if (!TextUtils.isEmpty(str)) {
                                JSONObject json = JSON.parseObject(str);
                                List<LogisticsListActivity.ConditionBean> conditionBeans = new ArrayList<>();
                                // The dialog returns labels, and each is mapped to the value the
                                // API takes. Where shown, the label also becomes a chip tagged
                                // with its filter. "回程车" becomes "0" and "急走" becomes "1". "不限类型"
                                // sends empty but still shows a chip, and any other label sends
                                // empty with no chip.
                                backhaul = json.getString("backhaul");
                                if (backhaul.equals("回程车")) {
                                    backhaul = "0";
                                    conditionBeans.add(new LogisticsListActivity.ConditionBean("回程车", "0"));
                                } else if (backhaul.equals("急走")) {
                                    conditionBeans.add(new LogisticsListActivity.ConditionBean("急走", "0"));
                                    backhaul = "1";
                                } else if (backhaul.equals("不限类型")) {
                                    conditionBeans.add(new LogisticsListActivity.ConditionBean("不限类型", "0"));
                                    backhaul = "";
                                } else {
                                    backhaul = "";
                                }
                                // "不限" sends empty but still shows a chip; any other non-empty
                                // type is sent and shown as is.
                                vehicleType = json.getString("vehicleType");
                                if (vehicleType.equals("不限")) {
                                    vehicleType = "";
                                    conditionBeans.add(new LogisticsListActivity.ConditionBean("不限", "1"));
                                } else {
                                    if (!TextUtils.isEmpty(vehicleType)) {
                                        conditionBeans.add(new LogisticsListActivity.ConditionBean(vehicleType, "1"));
                                    }
                                }
                                // The raw length is sent, but the chip label appends "米"; e.g.
                                // "9.6" is sent and "9.6米" is shown.
                                vehicleLength = json.getString("vehicleLength");
                                if (vehicleLength.equals("不限")) {
                                    vehicleLength = "";
                                    conditionBeans.add(new LogisticsListActivity.ConditionBean("不限", "2"));
                                } else {
                                    if (!TextUtils.isEmpty(vehicleLength)) {
                                        conditionBeans.add(new LogisticsListActivity.ConditionBean(vehicleLength + "米", "2"));
                                    }
                                }
                                conditionLiner.setVisibility(View.VISIBLE);
                                // One column per chip keeps the chips on one row; e.g. a backhaul
                                // chip plus a length chip gives two columns.
                                conditionRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), conditionBeans.size()));
                                conditionAdapter.setNewData(conditionBeans);
                            } else {
                                conditionLiner.setVisibility(View.GONE);
                                backhaul = "";
                                vehicleType = "";
                                vehicleLength = "";
                                conditionAdapter.getData().clear();
                                conditionAdapter.notifyDataSetChanged();
                            }
                            page = 1;
                            getList(1);
                        }
                    });
                }
                new XPopup.Builder(getActivity()).asCustom(carSelectDialoge).show();
                break;
            case R.id.start:
                if (selectAddressDialogeStart == null) {
                    selectAddressDialogeStart = new SelectAddressDialoge(getActivity());
                    selectAddressDialogeStart.enableDrag(false);
                    selectAddressDialogeStart.setFrom(true);
                    selectAddressDialogeStart.setFace(new MarkFace() {
                        @Override
                        public void doFace(String str) {
                            // The result is "label,id"; a bare "," or null resets the placeholder
                            // text and clears the city. Example: "CityA,42" shows CityA and sends
                            // startCityId "42".
                            if (str != null) {
                                String[] split = str.split(",");
                                if (str.equals(",")) {
                                    start.setText("出发地");
                                    startCityId = "";
                                } else {
                                    start.setText(split[0]);
                                    startCityId = split[1];
                                }
                            } else {
                                start.setText("出发地");
                                startCityId = "";
                            }
                            page = 1;
                            getList(1);
                        }
                    });
                }
                new XPopup.Builder(getActivity()).asCustom(selectAddressDialogeStart).show();
                break;
            case R.id.end:
                if (selectAddressDialogeEnd == null) {
                    selectAddressDialogeEnd = new SelectAddressDialoge(getActivity());
                    selectAddressDialogeEnd.enableDrag(false);
                    // Set up like the start dialog, including setFrom(true); only the label and
                    // city id it writes differ.
                    selectAddressDialogeEnd.setFrom(true);
                    selectAddressDialogeEnd.setFace(new MarkFace() {
                        @Override
                        public void doFace(String str) {
                            if (str != null) {
                                String[] split = str.split(",");
                                if (str.equals(",")) {
                                    end.setText("目的地");
                                    endCityId = "";
                                } else {
                                    end.setText(split[0]);
                                    endCityId = split[1];
                                }
                            } else {
                                end.setText("目的地");
                                endCityId = "";
                            }
                            page = 1;
                            getList(1);
                        }
                    });
                }
                new XPopup.Builder(getActivity()).asCustom(selectAddressDialogeEnd).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, and only RESULT_OK is handled.
        if (data == null) return;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // Request 1001 only relabels the origin; startCityId and the list stay as they
                    // were.
                    start.setText(data.getStringExtra("city"));
                    break;
                case 1002:
                    // For request 1002, an area of "全市" shows just the city, otherwise
                    // "city-area"; the "area" extra must not be null here.
                    if (data.getStringExtra("area").equals("全市")) {
                        end.setText(data.getStringExtra("city"));
                    } else {
                        end.setText(data.getStringExtra("city") + "-" + data.getStringExtra("area"));
                    }
                    break;
            }
        }
    }
}
