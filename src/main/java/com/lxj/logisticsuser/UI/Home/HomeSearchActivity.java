/*
 * Runs a two-panel logistics-company search screen: one panel of hot-keyword and history tags, and
 * a result panel with two lists. Choosing a tag or pressing search writes the term into
 * searchName, switches to the result panel and fires two list requests that both read that text
 * and the stored user city. Each response fills its own adapter and then works out the hint and
 * empty-state views from the sizes of both adapters. Clearing the input switches back to the tag
 * panel and empties both lists. History tags come from AccountHelper and are reread on start,
 * after each search and after a clear; hot tags load from a keyword request at the end of
 * initData.
 */
package com.lxj.logisticsuser.UI.Home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Base.BaseApp;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.HomeResultAdapter;
import com.lxj.logisticsuser.UI.Home.Logistics.LogisticsDetailActivity;
import com.lxj.logisticsuser.UI.Mine.Join.JoinInActivity;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.CompanyResultBean;
import com.lxj.logisticsuser.bean.KeyItemBean;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

public class HomeSearchActivity extends BaseActivity<EmptyViewModel> {
    /**
     * Backs hotTag, and the hot tag click listener indexes it by position, so its order must match
     * the list last passed to setTags.
     */
    List<String> tagList;
    /**
     * Backs historyTag. SetList and the clear-history branch reassign it rather than change it in
     * place, and the history click listener reads the field at click time, so it sees the latest
     * list.
     */
    List<String> tagList1;
    @BindView(R.id.hotTag)
    TagCloudView hotTag;
    @BindView(R.id.historyTag)
    TagCloudView historyTag;
    @BindView(R.id.searchView)
    RelativeLayout searchView;
    @BindView(R.id.resultView)
    NestedScrollView resultView;
    @BindView(R.id.searchName)
    EditText searchName;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.thisHint)
    TextView thisHint;
    @BindView(R.id.otherHint)
    TextView otherHint;
    @BindView(R.id.loactionCity)
    RecyclerView loactionCity;
    @BindView(R.id.otherCity)
    RecyclerView otherCity;
    @BindView(R.id.loactionNoDate)
    TextView loactionNoDate;

    /**
     * Holds results of the list request sent with final argument "1" and is shown in loactionCity.
     */
    HomeResultAdapter loactionHomeResultAdapter;
    /**
     * Holds results of the list request sent with final argument "2" and is shown in otherCity.
     */
    HomeResultAdapter otherResultAdapter;


    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_home_search;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        loactionCity.setLayoutManager(new LinearLayoutManager(this));
        otherCity.setLayoutManager(new LinearLayoutManager(this));
        loactionHomeResultAdapter = new HomeResultAdapter();
        otherResultAdapter = new HomeResultAdapter();
        loactionCity.setAdapter(loactionHomeResultAdapter);
        otherCity.setAdapter(otherResultAdapter);
        // Places the no_search image above the no-results text.
        loactionNoDate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.no_search), null, null);
        // hotTag starts empty and is filled only when the response to getHotList arrives.
        tagList = new ArrayList<>();
        hotTag.setTags(tagList);
        // Loads history tags from AccountHelper before any search has been made.
        SetList();
        hotTag.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                searchView.setVisibility(View.GONE);
                resultView.setVisibility(View.VISIBLE);
                // setText must run before the two requests because both read searchName when they
                // are called. The new text is not empty, so the text watcher clears nothing.
                // Unlike the search button, a tag click does not add the term to the history.
                searchName.setText(tagList.get(position));
                getListLoactionDate();
                getListOtherDate();
            }
        });

        historyTag.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                searchView.setVisibility(View.GONE);
                resultView.setVisibility(View.VISIBLE);
                // Same flow as a hot tag, but the term is read from tagList1.
                searchName.setText(tagList1.get(position));
                getListLoactionDate();
                getListOtherDate();
            }
        });

        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a change to empty input reverts the screen; typing new text leaves the
                // result panel and the old results in place until a search runs.
                if (searchName.getText().toString().equals("")) {
                    searchView.setVisibility(View.VISIBLE);
                    resultView.setVisibility(View.GONE);
                    // Each adapter's backing list is cleared in place before notifying, so later
                    // size checks in the response handlers see zero.
                    loactionHomeResultAdapter.getData().clear();
                    loactionHomeResultAdapter.notifyDataSetChanged();
                    otherResultAdapter.getData().clear();
                    otherResultAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        loactionHomeResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the id sent to
                // LogisticsDetailActivity comes from the latest response.
                startActivity(new Intent(HomeSearchActivity.this, LogisticsDetailActivity.class)
                        .putExtra("id", loactionHomeResultAdapter.getData().get(position).getId()));
            }
        });
        otherResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(HomeSearchActivity.this, LogisticsDetailActivity.class)
                        .putExtra("id", otherResultAdapter.getData().get(position).getId()));
            }
        });

        // Hot keywords load last, after every listener is attached.
        getHotList();
    }

    /**
     * Requests keywords with fixed string arguments and the stored user city with every "市"
     * character removed, then rebuilds tagList in response order. An error only shows a toast and
     * leaves the tags as they were.
     */
    private void getHotList() {
        RetrofitClient.getInstance().create(ApiService.class).keyWordgetPage(AccountHelper.getToken(), "10", "1"
                , RxSPTool.getString(HomeSearchActivity.this, Contants.USER_CITY).replace("市", ""), "1")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<KeyItemBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<KeyItemBean>> response) {
                        List<KeyItemBean> myApplyListBeans = response.getData();
                        // tagList is cleared and refilled rather than replaced, so the hot tag
                        // click listener keeps indexing the same list object.
                        tagList.clear();
                        for (KeyItemBean item : myApplyListBeans) {
                            tagList.add(item.getKeyWord());
                        }
                        hotTag.setTags(tagList);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Sends the current search text and the stored city with "市" removed, using final argument
     * "1". setNewData replaces the location adapter's data with the response. A failed request
     * only shows a toast and keeps the previous list and hints.
     */
    private void getListLoactionDate() {
        RetrofitClient.getInstance().create(ApiService.class).getLogisticsShopList(AccountHelper.getToken(),
                searchName.getText().toString(), "", RxSPTool.getString(HomeSearchActivity.this, Contants.USER_CITY).replace("市", ""), "1", "1")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<CompanyResultBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<CompanyResultBean>> response) {
                        List<CompanyResultBean> myListBeans = response.getData();
                        loactionHomeResultAdapter.setNewData(myListBeans);
                        // Both responses run this same check against both adapters, so the final
                        // hint state is set by whichever arrives second. When both lists are
                        // non-empty both hints are shown.
                        if ((loactionHomeResultAdapter.getData().size() == 0) &&
                                (otherResultAdapter.getData().size() == 0)) {
                            thisHint.setVisibility(View.GONE);
                            otherHint.setVisibility(View.GONE);
                            loactionNoDate.setVisibility(View.VISIBLE);
                        } else if ((loactionHomeResultAdapter.getData().size() == 0) &&
                                (otherResultAdapter.getData().size() != 0)) {
                            otherHint.setVisibility(View.VISIBLE);
                            thisHint.setVisibility(View.GONE);
                            loactionNoDate.setVisibility(View.GONE);
                        } else if ((loactionHomeResultAdapter.getData().size() != 0) &&
                                (otherResultAdapter.getData().size() == 0)) {
                            otherHint.setVisibility(View.GONE);
                            thisHint.setVisibility(View.VISIBLE);
                            loactionNoDate.setVisibility(View.GONE);
                        } else {
                            otherHint.setVisibility(View.VISIBLE);
                            thisHint.setVisibility(View.VISIBLE);
                            loactionNoDate.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Same request as getListLoactionDate except for the final argument "2"; the response goes to
     * otherResultAdapter.
     */
    private void getListOtherDate() {
        RetrofitClient.getInstance().create(ApiService.class).getLogisticsShopList(AccountHelper.getToken(),
                searchName.getText().toString(), "", RxSPTool.getString(HomeSearchActivity.this, Contants.USER_CITY).replace("市", ""), "1", "2")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<CompanyResultBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<CompanyResultBean>> response) {
                        List<CompanyResultBean> myListBeans = response.getData();
                        otherResultAdapter.setNewData(myListBeans);

                        // Same four-way hint table as in getListLoactionDate. For example, if this
                        // list has 3 items and the location list is still empty, otherHint is
                        // shown and thisHint hidden until the location response runs the check
                        // again.
                        if ((loactionHomeResultAdapter.getData().size() == 0) &&
                                (otherResultAdapter.getData().size() == 0)) {
                            thisHint.setVisibility(View.GONE);
                            otherHint.setVisibility(View.GONE);
                            loactionNoDate.setVisibility(View.VISIBLE);
                        } else if ((loactionHomeResultAdapter.getData().size() == 0) &&
                                (otherResultAdapter.getData().size() != 0)) {
                            otherHint.setVisibility(View.VISIBLE);
                            thisHint.setVisibility(View.GONE);
                            loactionNoDate.setVisibility(View.GONE);
                        } else if ((loactionHomeResultAdapter.getData().size() != 0) &&
                                (otherResultAdapter.getData().size() == 0)) {
                            otherHint.setVisibility(View.GONE);
                            thisHint.setVisibility(View.VISIBLE);
                            loactionNoDate.setVisibility(View.GONE);
                        } else {
                            otherHint.setVisibility(View.VISIBLE);
                            thisHint.setVisibility(View.VISIBLE);
                            loactionNoDate.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    @OnClick({R.id.clearHistory, R.id.search, R.id.joinCompany})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.joinCompany:
                startActivity(new Intent(HomeSearchActivity.this, JoinInActivity.class));
                break;
            case R.id.clearHistory:
                // Writes an empty string to HOME_SEARCH_LIST and then rereads the history through
                // AccountHelper, so historyTag shows whatever AccountHelper now builds from that
                // stored value.
                RxSPTool.putString(BaseApp.app, Contants.HOME_SEARCH_LIST, "");
                tagList1 = AccountHelper.getHomeList();
                historyTag.setTags(tagList1);
                break;
            case R.id.search:
                // Empty input only shows a toast: no request is sent and both panels stay as they
                // are.
                if (TextUtils.isEmpty(searchName.getText().toString())) {
                    RxToast.normal("请输入搜索内容");
                } else {
                    // The term goes to AccountHelper before SetList below rereads the history, so
                    // the refreshed tags are built after the new term has been handed over.
                    AccountHelper.setHomeList(searchName.getText().toString());
                    searchView.setVisibility(View.GONE);
                    resultView.setVisibility(View.VISIBLE);
                    getListLoactionDate();
                    getListOtherDate();
                    SetList();
                }
                break;
        }
    }

    /**
     * Called on start and after each search to rebuild the history tags from AccountHelper.
     */
    public void SetList() {
        tagList1 = AccountHelper.getHomeList();
        historyTag.setTags(tagList1);
    }
}
