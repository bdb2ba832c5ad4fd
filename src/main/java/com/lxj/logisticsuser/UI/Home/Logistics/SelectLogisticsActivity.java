/*
 * Shows logistics companies from a paged server query, searched either by name (tab 1) or by start
 * and end city (tab 2). getList reads the shared fields selectType, offset, startCityId, endCityId
 * and the name box, sends them with the stored user position, and then either replaces or appends
 * the adapter's data. A page with fewer than 10 items switches load-more off. Tapping a row
 * returns the company to the caller or opens its detail screen. The phone and chat buttons act on
 * that row's company. The city dialogs write the city ids through MarkFace callbacks; a tab switch
 * only resets fields and styling, and the next fetch comes from the search button, a refresh or
 * load-more.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.SelectLogisticsResultAdapter;
import com.lxj.logisticsuser.Utils.DialogFactory;
import com.lxj.logisticsuser.Utils.Dialoge.SelectAddressDialoge;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.SelectLogisticsViewModel;
import com.lxj.logisticsuser.bean.SelectCompanyBean;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import io.rong.imkit.RongIM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectLogisticsActivity extends BaseActivity<SelectLogisticsViewModel> {


    SelectLogisticsResultAdapter selectLogisticsResultAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_tv1)
    TextView tab_tv1;
    @BindView(R.id.tab_tv2)
    TextView tab_tv2;
    @BindView(R.id.tab_v1)
    View tab_v1;
    @BindView(R.id.tab_v2)
    View tab_v2;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.selectPlace)
    LinearLayout selectPlace;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.select)
    Button select;
    /**
     * One-based page number, sent as a string. It is reset to 1 for a new search or refresh,
     * raised by load-more, and stepped back when a load-more fails.
     */
    int offset = 1;
    /**
     * Empty until a city is picked in a dialog. Cleared by tab 1 and by every getList in name
     * mode.
     */
    String startCityId = "";
    String endCityId = "";

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_select_logistics;
    }

    @Override
    public SelectLogisticsViewModel initViewModel() {
        return new SelectLogisticsViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("选择承运物流");
        // Starts empty; getList fills it.
        List<SelectCompanyBean> list = new ArrayList<>();
        selectLogisticsResultAdapter = new SelectLogisticsResultAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectLogisticsResultAdapter);
        selectLogisticsResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.main:
                        // Any non-null "from" extra puts the screen in pick mode: the tapped
                        // company goes back under key "info" with result code 1001, and the screen
                        // closes. Without the extra, the tap opens LogisticsDetailActivity with
                        // the company id.
                        if (getIntent().getStringExtra("from") != null) {
                            Intent intent = new Intent();
                            intent.putExtra("info", (Serializable) selectLogisticsResultAdapter.getData().get(i));
                            setResult(1001, intent);
                            finish();
                        } else {
                            startActivity(new Intent(SelectLogisticsActivity.this, LogisticsDetailActivity.class).putExtra("id", selectLogisticsResultAdapter.getData().get(i).getId()));
                        }

                        break;
                    case R.id.phoneCall:
                        DialogFactory.callPhone(SelectLogisticsActivity.this, selectLogisticsResultAdapter.getData().get(i).getPhone(), "", "");
                        break;
                    case R.id.imCall:  //物流 融云单聊
                        // Caches the company's id, name and logo through Tools, then opens a
                        // RongIM private chat keyed by the same id and titled with the name.
                        Tools.refreshUserInfoCache(selectLogisticsResultAdapter.getData().get(i).getId(), selectLogisticsResultAdapter.getData().get(i).getName(), selectLogisticsResultAdapter.getData().get(i).getLogo());
                        RongIM.getInstance().startPrivateChat(SelectLogisticsActivity.this, selectLogisticsResultAdapter.getData().get(i).getId(), selectLogisticsResultAdapter.getData().get(i).getName());
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request; LonError steps it back if the request
                // fails.
                offset += 1;
                getList(2);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 1;
                getList(1);
                // Closes the refresh header after 1000 ms, whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(1000);
            }
        });

        // First load on opening the screen: tab 1, page 1, empty name, so no filter is set.
        getList(1);
    }

    /**
     * 1 means search by name and 2 means search by start and end city. Set by the tabs and read by
     * getList.
     */
    int selectType = 1;

    /**
     * loadType 1 replaces the list and loadType 2 appends the next page.
     */
    private void getList(int loadType) {
        // 按名称查询时清空城市条件，按地区查询时清空名称
        if (selectType == 1) {
            startCityId = "";
            endCityId = "";
        } else if (selectType == 2) {
            editName.setText("");
        }
        // Arguments in order: token, page size "10", page number, stored user latitude and
        // longitude, start and end city ids, and the name text. The size checks below compare
        // against the same 10, so change both together.
        RetrofitClient.getInstance().create(ApiService.class).getLogisticsShopPage(AccountHelper.getToken(), "10", offset + "", RxSPTool.getString(this, Contants.USER_LATITUDE), RxSPTool.getString(this, Contants.USER_LONGITUDE), startCityId, endCityId, editName.getText().toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<SelectCompanyBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<SelectCompanyBean>> response) {
                        List<SelectCompanyBean> list = response.getData();
                        if (loadType == 1) {
                            // Example: a first page of 7 items turns load-more off. A page of 10
                            // turns it on and clears any earlier no-more flag, so pulling up then
                            // asks for page 2.
                            selectLogisticsResultAdapter.setNewData(list);
                            if (list.size() < 10) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.resetNoMoreData();
                            }
                        } else if (loadType == 2) {
                            // Example: page 3 returns 4 items; they are appended and the footer
                            // switches to no more data, so no further pages are requested.
                            selectLogisticsResultAdapter.addData(list);
                            if (list.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // The empty-state text follows the adapter's total size after either kind
                        // of load.
                        if (selectLogisticsResultAdapter.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                        } else {
                            noDate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // Errors are shown as a toast; the list stays as it was, and a failed further
                        // page is stepped back so it is asked for again.
                        RxToast.error(e.message);
                        // Only load-more failures change offset. A failed first page leaves offset
                        // at 1 and keeps the old rows.
                        if (loadType == 2) {
                            offset -= 1;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Each dialog is created on its first tap and then reused, so its callback is set up only
     * once.
     */
    SelectAddressDialoge selectAddressDialogeStart;
    SelectAddressDialoge selectAddressDialogeEnd;

    @Override
    @OnClick({R.id.tab1, R.id.tab2, R.id.select, R.id.start, R.id.end})
    public void onClick(View v) {
        switch (v.getId()) {
            // Restyles the tabs, resets the page and clears both cities and their labels without
            // fetching. The list changes only when select is pressed or the list is refreshed.
            case R.id.tab1:
                selectType = 1;
                offset = 1;
                tab_tv1.setTextColor(getResources().getColor(R.color.textColor_Dark));
                tab_tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab_tv2.setTextColor(getResources().getColor(R.color.textColor_Light));
                tab_tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tab_tv1.setTextSize(16);
                tab_tv2.setTextSize(14);
                editName.setVisibility(View.VISIBLE);
                selectPlace.setVisibility(View.GONE);
                tab_v1.setBackground(getResources().getDrawable(R.drawable.blue_shape));
                tab_v2.setBackgroundColor(getResources().getColor(R.color.white));
                start.setText("起始地");
                end.setText("目的地");
                startCityId = "";
                endCityId = "";
                break;
            case R.id.tab2:
                // Clears the name so it cannot mix with a city search.
                selectType = 2;
                offset = 1;
                tab_tv2.setTextColor(getResources().getColor(R.color.textColor_Dark));
                tab_tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab_tv1.setTextColor(getResources().getColor(R.color.textColor_Light));
                tab_tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tab_tv1.setTextSize(14);
                tab_tv2.setTextSize(16);
                selectPlace.setVisibility(View.VISIBLE);
                editName.setVisibility(View.GONE);
                tab_v2.setBackground(getResources().getDrawable(R.drawable.blue_shape));
                tab_v1.setBackgroundColor(getResources().getColor(R.color.white));
                editName.setText("");
                break;
            // A new search from page 1 with the current tab's filters.
            case R.id.select:
                offset = 1;
                getList(1);
                break;
            case R.id.start:
                if (selectAddressDialogeStart == null) {
                    selectAddressDialogeStart = new SelectAddressDialoge(SelectLogisticsActivity.this);
                    selectAddressDialogeStart.enableDrag(false);
                    selectAddressDialogeStart.setFrom(true);
                    selectAddressDialogeStart.setFace(new MarkFace() {
                        @Override
                        public void doFace(String data) {
                            if (data != null) {
                                // Expects "name,id". Example: "Shanghai,310100" shows Shanghai and
                                // sets startCityId to "310100". A bare "," means the selection was
                                // cleared. It splits into an empty array, so it must be checked
                                // before any index is read.
                                String[] as = data.split(",");
                                if (data.equals(",")) {
                                    start.setText("起始地");
                                    startCityId = "";
                                } else {
                                    start.setText(as[0]);
                                    startCityId = as[1];
                                }
                            }
                        }
                    });
                }
                // Each tap builds a new XPopup around the same dialog instance.
                new XPopup.Builder(SelectLogisticsActivity.this).asCustom(selectAddressDialogeStart).show();
                break;
            case R.id.end:
                if (selectAddressDialogeEnd == null) {
                    selectAddressDialogeEnd = new SelectAddressDialoge(SelectLogisticsActivity.this);
                    selectAddressDialogeEnd.enableDrag(false);
                    selectAddressDialogeEnd.setFrom(true);
                    selectAddressDialogeEnd.setFace(new MarkFace() {
                        @Override
                        public void doFace(String data) {
                            if (data != null) {
                                // Same format and handling as the start dialog, applied to the
                                // destination.
                                String[] as = data.split(",");
                                if (data.equals(",")) {
                                    end.setText("目的地");
                                    endCityId = "";
                                } else {
                                    end.setText(as[0]);
                                    endCityId = as[1];
                                }
                            }
                        }
                    });
                }
                new XPopup.Builder(SelectLogisticsActivity.this).asCustom(selectAddressDialogeEnd).show();
                break;
        }

    }
}
