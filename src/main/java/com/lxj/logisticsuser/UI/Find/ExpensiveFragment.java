/*
 * Shows a page of freight cards in three parts: an image banner, a horizontal top list, and a
 * vertical list that loads 10 cards per page with pull-to-refresh and load-more. onActivityCreated
 * sets up the adapters and listeners, then fires the three requests. All three requests filter by
 * the shared cityName. getButtonList also reads offset and orderType, which the tabs, the refresh
 * listener and the city dialog reset before reloading. Tapping a card in either list opens
 * BuyCardDetailActivity with that card's bean. Tapping a banner opens a screen chosen by the
 * banner's skip type.
 */
package com.lxj.logisticsuser.UI.Find;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.AgreementActivity;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseFragment;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.CardListAdapter;
import com.lxj.logisticsuser.UI.Adapter.ReXiaoAdapter;
import com.lxj.logisticsuser.UI.Home.Logistics.LogisticsDetailActivity;
import com.lxj.logisticsuser.Utils.Dialoge.CardInfoDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.SelectStartDialoge;
import com.lxj.logisticsuser.Utils.GlideImageLoader;
import com.lxj.logisticsuser.bean.BannerBean;
import com.lxj.logisticsuser.bean.FreightCardBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpensiveFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    /**
     * Set by getBanner in the same order as the banner images, so a banner click position indexes
     * straight into this list. It stays null until the first banner response arrives.
     */
    List<BannerBean> bannerBeanList;

    @BindView(R.id.rexiaoRecyclerView)
    RecyclerView rexiaoRecyclerView;
    /**
     * Feeds the horizontal top list filled by getTopList.
     */
    ReXiaoAdapter reXiaoAdapter;
    /**
     * Feeds the paged vertical list filled by getButtonList; load-more appends to its data.
     */
    CardListAdapter cardListAdapter;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.selectCity)
    TextView selectCity;
    @BindView(R.id.rexiaoView)
    LinearLayout rexiaoView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cardRecyclerView)
    RecyclerView cardRecyclerView;
    List<String> listPlace = new ArrayList<>();

    /**
     * Sent as the order parameter of getButtonList: 0 after tab1 is tapped, 1 after tab2.
     */
    int orderType = 0;
    /**
     * One-based page number for getButtonList. Load-more raises it before the request and a failed
     * load-more lowers it again, so it always names the last page that loaded.
     */
    int offset = 1;
    /**
     * City filter for all three requests. It is always stored with the character removed, whether
     * it comes from preferences or from the city dialog.
     */
    String cityName = "";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.expensive_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removes every occurrence of the character so the saved city matches the form the city
        // dialog stores.
        cityName = RxSPTool.getString(getActivity(), Contants.USER_CITY).replace("市", "");
        // Style, animation and loader are set here; images are supplied and start() is called
        // later, when getBanner's response arrives.
        banner.setBannerStyle(0);
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        banner.setImageLoader(new GlideImageLoader());
        listPlace.clear();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rexiaoRecyclerView.setLayoutManager(manager);
        reXiaoAdapter = new ReXiaoAdapter();
        rexiaoRecyclerView.setAdapter(reXiaoAdapter);
        // The position indexes the adapter's current data. The cast is needed because the bean
        // travels to BuyCardDetailActivity as a Serializable extra.
        reXiaoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), BuyCardDetailActivity.class).putExtra("info", (Serializable) reXiaoAdapter.getData().get(position)));
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page before the request; e.g. after the first page (offset 1)
                // this asks for page 2, items 11 to 20.
                offset++;
                getButtonList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads page 1 and the top list but not the banner. finishRefresh(1000)
                // closes the header after 1000 ms whether or not the requests have finished.
                offset = 1;
                getButtonList(1);
                getTopList();
                refreshlayout.finishRefresh(1000);
            }
        });
        cardListAdapter = new CardListAdapter();
        cardRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cardRecyclerView.setAdapter(cardListAdapter);
        cardListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), BuyCardDetailActivity.class).putExtra("info", (Serializable) cardListAdapter.getData().get(position)));
            }
        });
        // Initial load of all three sections; each response fills its own view independently, in
        // whatever order they return.
        getTopList();
        getButtonList(1);
        getBanner();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                try {
                    // Skip type 1 opens AgreementActivity with the content as "text", 2 opens
                    // LogisticsDetailActivity with the shop id, and 3 opens AgreementActivity with
                    // the content as "url". Any other value does nothing. The catch also absorbs a
                    // click before bannerBeanList is loaded or at an index it lacks.
                    if (bannerBeanList.get(position).getSkipType() == 1) {
                        startActivity(new Intent(getActivity(), AgreementActivity.class).putExtra("text", bannerBeanList.get(position).getContent()));
                    } else if (bannerBeanList.get(position).getSkipType() == 2) {
                        startActivity(new Intent(getActivity(), LogisticsDetailActivity.class).putExtra("id", bannerBeanList.get(position).getShopId()));
                    } else if (bannerBeanList.get(position).getSkipType() == 3) {
                        startActivity(new Intent(getActivity(), AgreementActivity.class).putExtra("url", bannerBeanList.get(position).getContent()));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void getBanner() {
        // Requests the banners for the current city with a type argument of "2". Each bean's
        // address becomes one banner image, in list order.
        RetrofitClient.getInstance().create(ApiService.class).bannerGetList(cityName, "2"

        ).compose(RxUtils.<LUHttpResponse<List<BannerBean>>>schedulersTransformer())
                .compose(RxUtils.<List<BannerBean>>exceptionTransformer())
                .subscribe(new LUObserver<List<BannerBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<BannerBean>> response) {
                        bannerBeanList = response.getData();
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < bannerBeanList.size(); i++) {
                            list.add(bannerBeanList.get(i).getAddress());
                        }
                        banner.setImages(list);
                        banner.start();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Built on the first showDialoge click and reused after that.
     */
    CardInfoDialoge cardInfoDialoge;

    /**
     * Loads one page of 10 cards for the current city, coordinates, offset and orderType. A tag of
     * 2 appends the page as a load-more; any other tag replaces the list. The last argument is "0"
     * here and "1" in getTopList, which is the only argument that separates the two requests apart
     * from page, order and city form.
     */
    private void getButtonList(int tag) {
        RetrofitClient.getInstance().create(ApiService.class).getDrawFreightCardPage(
                AccountHelper.getToken(), "10", "" + offset, RxSPTool.getString(getActivity(), Contants.USER_LATITUDE),
                RxSPTool.getString(getActivity(), Contants.USER_LONGITUDE),
                "", cityName.replace("市", ""), "" + orderType, "0"

        ).compose(RxUtils.<LUHttpResponse<List<FreightCardBean>>>schedulersTransformer())
                .compose(RxUtils.<List<FreightCardBean>>exceptionTransformer())
                .subscribe(new LUObserver<List<FreightCardBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<FreightCardBean>> response) {
                        List<FreightCardBean> list = response.getData();
                        if (tag == 2) {
                            cardListAdapter.addData(list);
                            // A page shorter than 10 marks the end; e.g. 7 items stops further
                            // loading. A final page of exactly 10 allows one more load, which
                            // returns 0 items and then marks the end.
                            if (list.size() != 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            // Replacing the list and clearing the no-more flag lets load-more work
                            // again after a tab change, city change or refresh.
                            cardListAdapter.setNewData(response.getData());
                            refreshLayout.resetNoMoreData();
                        }
                        // The empty-state text follows the adapter's whole list, so an empty
                        // appended page does not show it while earlier cards remain.
                        if (cardListAdapter.getData().size() == 0) {
                            noDate.setVisibility(View.VISIBLE);
                        } else {
                            noDate.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // Rolls back the page raised in onLoadMore so the next load-more asks for
                        // the same page again. A failed replace load keeps the old list on screen.
                        if (tag == 2) {
                            offset--;
                            refreshLayout.finishLoadMore(false);
                        }
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Always asks for page 1 (10 cards) with no order type, for cityName as stored. The whole top
     * section is hidden when the result is empty.
     */
    private void getTopList() {
        RetrofitClient.getInstance().create(ApiService.class).getDrawFreightCardPage(
                AccountHelper.getToken(), "10", "1", RxSPTool.getString(getActivity(), Contants.USER_LATITUDE),
                RxSPTool.getString(getActivity(), Contants.USER_LONGITUDE),
                "", cityName, "", "1"

        ).compose(RxUtils.<LUHttpResponse<List<FreightCardBean>>>schedulersTransformer())
                .compose(RxUtils.<List<FreightCardBean>>exceptionTransformer())
                .subscribe(new LUObserver<List<FreightCardBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<FreightCardBean>> response) {
                        reXiaoAdapter.setNewData(response.getData());
                        if (reXiaoAdapter.getData().size() == 0) {
                            rexiaoView.setVisibility(View.GONE);
                        } else {
                            rexiaoView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Created on the first selectCity click and reused, so its address callback is registered only
     * once.
     */
    SelectStartDialoge selectStartDialoge;

    /**
     * Click handler for the six view ids that the binding class wires up.
     */
    @OnClick({R.id.buyList, R.id.tab1, R.id.tab2, R.id.search, R.id.selectCity, R.id.showDialoge})
    public void onClidk(View view) {
        switch (view.getId()) {
            case R.id.buyList:
                startActivity(new Intent(getContext(), ByCardMarkActivity.class));
                break;
            // Tab switches change only the order of the paged list, so the top list and the banner
            // are not reloaded.
            case R.id.tab1:
                orderType = 0;
                offset = 1;
                tab1.setTextColor(getResources().getColor(R.color.button_blue));
                tab2.setTextColor(getResources().getColor(R.color.textColor_Light));
                getButtonList(1);
                break;
            case R.id.tab2:
                orderType = 1;
                offset = 1;
                tab2.setTextColor(getResources().getColor(R.color.button_blue));
                tab1.setTextColor(getResources().getColor(R.color.textColor_Light));
                getButtonList(1);
                break;
            case R.id.search:
                startActivity(new Intent(getContext(), DiscountSearchActivity.class));
                break;
            case R.id.selectCity:
                if (selectStartDialoge == null) {
                    selectStartDialoge = new SelectStartDialoge(getActivity(), "选择城市");
                    selectStartDialoge.enableDrag(false);
                    selectStartDialoge.setSeletAddressFace(new SelectStartDialoge.SeletAddressFace() {
                        @Override
                        public void address(String cityName, String type) {
                            selectCity.setText(cityName);
                            ExpensiveFragment.this.cityName = cityName.replace("市", "");
                            // A new city resets paging and reloads all three sections, because
                            // each one filters by city.
                            offset = 1;
                            getTopList();
                            getButtonList(1);
                            getBanner();
                        }
                    });
                }
                new XPopup.Builder(getActivity())
                        .asCustom(selectStartDialoge)
                        .show();
                break;
            case R.id.showDialoge:
                if (cardInfoDialoge == null) {
                    cardInfoDialoge = new CardInfoDialoge(getActivity());
                }
                // Shows the dialog with the first constant declared in PopupAnimation.
                new XPopup.Builder(getActivity())
                        .popupAnimation(PopupAnimation.values()[0])
                        .asCustom(cardInfoDialoge)
                        .show();
                break;
        }
    }

}
