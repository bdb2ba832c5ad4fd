/*
 * Runs a freight-card discount search screen with two panels: a search panel showing hot keywords
 * fetched for the user's stored city plus a tag cloud of saved search history, and a result panel
 * listing shops returned by the shop-list request. Tapping a hot keyword, a history tag or the
 * search button fills the input, swaps the panels and calls getResultList, which reads the query
 * back out of the input field. Clearing the input swaps back and empties the results. Each result
 * row can open a card-purchase screen or send a one-time invite to the shop.
 */
package com.lxj.logisticsuser.UI.Find;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.lxj.logisticsuser.UI.Adapter.KeyWordAdapter;
import com.lxj.logisticsuser.UI.Adapter.SearchFrieghtAdapter;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.CompanyResultBean;
import com.lxj.logisticsuser.bean.FreightCardBean;
import com.lxj.logisticsuser.bean.KeyItemBean;
import com.lxj.logisticsuser.bean.LogisticsShopDetailBean;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

import me.next.tagview.TagCloudView;

/**
 * The views are bound in initData's caller chain before initData runs; tagList1 is shared between
 * SetList and the history tag listener.
 */
public class DiscountSearchActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.hotRecyclerView)
    RecyclerView hotRecyclerView;
    @BindView(R.id.historyTag)
    TagCloudView historyTag;
    @BindView(R.id.searchView)
    LinearLayout searchView;
    @BindView(R.id.resultView)
    LinearLayout resultView;
    @BindView(R.id.searchName)
    EditText searchName;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.resultRecyclerView)
    RecyclerView resultRecyclerView;
    @BindView(R.id.resultNoDate)
    TextView resultNoDate;
    /**
     * Fills the two-column hot keyword grid; its data comes only from getHotList.
     */
    KeyWordAdapter keyWordAdapter;
    /**
     * Holds the shop results; its data is replaced wholesale by getResultList and cleared when the
     * input becomes empty.
     */
    SearchFrieghtAdapter searchFrieghtAdapter;
    @Override
    public int initContentView() {
        return R.layout.activity_discount_search;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    /**
     * Wires layouts, adapters and listeners, then starts the hot keyword request last so its
     * adapter already exists when the response arrives.
     */
    @Override
    public void initData() {
        super.initData();
        hotRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchFrieghtAdapter=new SearchFrieghtAdapter();
        resultRecyclerView.setAdapter(searchFrieghtAdapter);
        // Loads tagList1 before any tag can be tapped; the tag listener indexes into it by
        // position.
        SetList();
        resultNoDate.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.no_search),null,null);
        resultNoDate.setText("暂无搜索结果");
        keyWordAdapter=new KeyWordAdapter();
        hotRecyclerView.setAdapter(keyWordAdapter);
        historyTag.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // The text is set before getResultList because that request reads the query
                // straight from searchName.
                searchView.setVisibility(View.GONE);
                resultView.setVisibility(View.VISIBLE);
                searchName.setText(tagList1.get(position));
                getResultList();
            }
        });
        searchFrieghtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row itself opens the purchase screen and the invite view sends an invite;
                // clicks on other child views fall through and do nothing.
                switch (view.getId()){
                    case R.id.main:
                        // Only rows with freight state 0 open the purchase screen; any other state
                        // ignores the tap.
                        if(searchFrieghtAdapter.getData().get(position).getFreightState()==0){
                            // Copies the card amounts, ids and shop contact fields from the result
                            // row into a new card bean with a nested shop bean, and passes it as
                            // the "info" extra.
                            FreightCardBean bean=new FreightCardBean();
                            bean.setAmount(searchFrieghtAdapter.getData().get(position).getAmount());
                            bean.setReceiptsAmount(searchFrieghtAdapter.getData().get(position).getReceiptsAmount());
                            bean.setId(searchFrieghtAdapter.getData().get(position).getFreightCardeId());
                            bean.setShopId(searchFrieghtAdapter.getData().get(position).getShopId());
                            LogisticsShopDetailBean shopDetailBean=new LogisticsShopDetailBean();
                            shopDetailBean.setLogo(searchFrieghtAdapter.getData().get(position).getLogo());
                            shopDetailBean.setName(searchFrieghtAdapter.getData().get(position).getName());
                            shopDetailBean.setAddress(searchFrieghtAdapter.getData().get(position).getAddress());
                            shopDetailBean.setPhone(searchFrieghtAdapter.getData().get(position).getPhone());
                            bean.setShopModel(shopDetailBean);
                            startActivity(new Intent(DiscountSearchActivity.this,BuyCardDetailActivity.class).putExtra("info",bean));
                        }

                        break;
                    case R.id.yaoqing:
                        // An isSend of 0 means no invite yet; after a successful send the row is
                        // set to 1, so later taps only show a toast.
                        if(searchFrieghtAdapter.getData().get(position).getIsSend()==0){
                            sendMessage(searchFrieghtAdapter.getData().get(position).getShopId(),position);
                        }else {
                            RxToast.info("邀请已发送");
                        }
                        break;
                }
            }
        });
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty input resets the screen; typing or setting non-empty text leaves
                // the current panel and results as they are.
                if(searchName.getText().toString().equals("")){
                    searchView.setVisibility(View.VISIBLE);
                    resultView.setVisibility(View.GONE);
                    // Clearing the adapter's own list and notifying keeps the result view from
                    // showing stale shops when the user starts a new query.
                    searchFrieghtAdapter.getData().clear();
                    searchFrieghtAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        keyWordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click on a keyword row runs the search with that keyword, whichever
                // child view was tapped.
                searchView.setVisibility(View.GONE);
                resultView.setVisibility(View.VISIBLE);
                searchName.setText(keyWordAdapter.getData().get(position).getKeyWord());
                getResultList();
            }
        });
        getHotList();
    }

    /**
     * Posts the invite for one shop using the session token, and on success updates only that row
     * so its invite state and display change without reloading the list.
     */
    private void sendMessage(String shopId,int position) {
        RetrofitClient.getInstance().create(ApiService.class)
                .pushMsgFreghtCardForShop(AccountHelper.getToken(),shopId)
                .compose(RxUtils.<LUHttpResponse>schedulersTransformer())
                .compose(RxUtils.<LUHttpResponse>exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.info("邀请成功");
                        // Uses the position captured at tap time; the row must still be at that
                        // index when the response arrives.
                        searchFrieghtAdapter.getData().get(position).setIsSend(1);
                        searchFrieghtAdapter.notifyItemChanged(position);
                    }
                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Requests hot keywords for the city saved in shared preferences, with that city string
     * stripped of a trailing administrative character before sending; errors surface only as a
     * toast.
     */
    private void getHotList() {
        RetrofitClient.getInstance().create(ApiService.class)
                .keyWordgetPage(AccountHelper.getToken(),"10","1", RxSPTool.getString(this, Contants.USER_CITY).replace("市",""),"2")
                .compose(RxUtils.<LUHttpResponse>schedulersTransformer())
                .compose(RxUtils.<LUHttpResponse>exceptionTransformer())
                .subscribe(new LUObserver<List<KeyItemBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<KeyItemBean>> response) {
                        List<KeyItemBean> data = response.getData();
                        keyWordAdapter.setNewData(data);
                    }
                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Searches shops by the current input text with the other four filters empty, replaces the
     * result list, and shows the empty-state text when zero shops come back.
     */
    private void getResultList() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getLogisticsShopList(AccountHelper.getToken(),searchName.getText().toString(),"","","","")
                .compose(RxUtils.<LUHttpResponse>schedulersTransformer())
                .compose(RxUtils.<LUHttpResponse>exceptionTransformer())
                .subscribe(new LUObserver<List<CompanyResultBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<CompanyResultBean>> response) {
                        List<CompanyResultBean> data = response.getData();
                        searchFrieghtAdapter.setNewData(data);
                        if(searchFrieghtAdapter.getData().size()==0){
                            resultNoDate.setVisibility(View.VISIBLE);
                        }else {
                            resultNoDate.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * History tags as last loaded by SetList; positions in the tag cloud map directly to indexes
     * here.
     */
    List<String> tagList1;
    @Override
    @OnClick({R.id.search, R.id.delHistory})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.delHistory:
                // Clearing history writes an empty string to the stored list, then SetList reloads
                // the tag cloud from that store.
                RxSPTool.putString(this,Contants.YH_SEARCH_LIST,"");
                SetList();
                break;
            case R.id.search:
                // Blank input shows a toast and stops before the panels switch or anything is
                // saved.
                if (TextUtils.isEmpty(searchName.getText().toString())) {
                    RxToast.normal("请输入搜索内容");
                    return;
                }
                searchView.setVisibility(View.GONE);
                resultView.setVisibility(View.VISIBLE);
                // Saves the query to history before refreshing the tags, so the new term appears
                // in the cloud at once.
                AccountHelper.setYHList(searchName.getText().toString());
                SetList();
                getResultList();
                break;
        }
    }
    /**
     * Rereads the saved history and pushes it into the tag cloud; call it after any change to the
     * stored list.
     */
    public void SetList() {
        tagList1 = AccountHelper.getYHList();
        historyTag.setTags(tagList1);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
