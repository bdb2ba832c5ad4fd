/*
 * Shows the logged-in user's waybills in two tabs, loading them page by page from
 * getMSourceGoodsPage into a BillAdapter list with pull-to-refresh and pull-up loading. The fields
 * type (1 or 2, set by the tab) and offset (page number, starting at 1) are shared state that
 * getList reads, and the reload paths set offset back to 1 before calling getList(1). Taps on an
 * item's buttons branch on the bill's schedule value. Some taps open another screen for a result;
 * others show a confirm popup that posts a status change and then reloads the first page. RxBus
 * events 1100 and 1101, returns from screens started with request code 1000, and tab changes all
 * lead back to the same reload.
 */
package com.lxj.logisticsuser;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseFragment;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.UI.Adapter.BillAdapter;
import com.lxj.logisticsuser.UI.Bills.BillDetailActivity;
import com.lxj.logisticsuser.UI.Bills.CanaleBillActivity;
import com.lxj.logisticsuser.UI.Bills.DriverBillDetailActivity;
import com.lxj.logisticsuser.UI.Bills.EvaluateActivity;
import com.lxj.logisticsuser.UI.Bills.PayMoneyActivity;
import com.lxj.logisticsuser.UI.Bills.ReceiptImgActivity;
import com.lxj.logisticsuser.UI.Bills.SearchBillActivity;
import com.lxj.logisticsuser.UI.Home.Logistics.AppointActivity;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.Utils.DialogFactory;
import com.lxj.logisticsuser.Utils.Dialoge.SureOrderDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.SureServiceDialoge;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;
import com.lxj.logisticsuser.bean.BillInfoBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.util.List;

public class WaybillFragment extends BaseFragment {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.doGo)
    TextView doGo;
    @BindView(R.id.unLogin)
    LinearLayout unLogin;
    /**
     * Created in onActivityCreated, so the RxBus handler and getList callbacks that touch it rely
     * on that method having run first.
     */
    BillAdapter billAdapter;
    /**
     * Sent as the last argument of getMSourceGoodsPage to pick which list the server returns: 1
     * for the first tab, 2 for the second, set in onTabSelected.
     */
    int type = 1;
    /**
     * Page number sent to the server, where 1 is the first page; onLoadMore increments it before
     * fetching, and a failed load-more decrements it so the same page is asked for on the next
     * pull.
     */
    int offset = 1;

    /**
     * Returns a new page for each caller, with its own type and offset.
     */
    public static WaybillFragment newInstance() {
        return new WaybillFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.waybill_fragment;
    }

    /**
     * Subscribes to RxBus Event objects and hands the subscription to addDispose from
     * BaseFragment; only codes 1100 and 1101 are acted on, other codes are ignored.
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        addDispose(RxBus.getDefault().register(Event.class, new Consumer<Event>() {
            @Override
            public void accept(Event event) throws Exception {
                switch (event.getCode()) {
                    case 1100:
                        // The list is emptied in place rather than through setNewData, so
                        // notifyDataSetChanged is needed or the RecyclerView keeps drawing the old
                        // rows.
                        billAdapter.getData().clear();
                        billAdapter.notifyDataSetChanged();
                        unLogin.setVisibility(View.VISIBLE);
                        break;
                    case 1101:
                        // Resetting offset first makes getList(1) fetch page 1 rather than
                        // whatever page load-more last reached.
                        offset = 1;
                        getList(1);
                        unLogin.setVisibility(View.GONE);
                        break;
                }
            }
        }));
    }

    /**
     * Sets up the screen once the views are bound: empty-state texts, the two tabs, the adapter,
     * all listeners, and finally the first load or the unLogin panel when no account is logged in.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        noDate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.no_bill), null, null);
        noDate.setText("暂无运单");
        doGo.setText("马上发布");
        doGo.setVisibility(View.VISIBLE);

        tabs.addTab(tabs.newTab().setText("当前运单"));
        tabs.addTab(tabs.newTab().setText("历史运单"));
        // The tab listener is only added further down, so this selection triggers no load; the
        // first load happens at the end of this method instead.
        tabs.getTabAt(0).select();

        billAdapter = new BillAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(billAdapter);

        doGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), AppointActivity.class));
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 is shown, the first pull moves offset from 1 to 2 and
                // getList(2) appends that page; if the request fails, getList sets offset back to
                // 1.
                offset++;
                getList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 1;
                getList(1);
                // finishRefresh(1000) stops the spinner after a 1000 ms delay, whether or not the
                // request started just above has returned by then.
                refreshLayout.finishRefresh(1000);
            }
        });

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to type 1 and position 1 to type 2. offset is reset even when
                // the user is sent to LoginActivity instead of loading.
                if (tab.getPosition() == 0) {
                    type = 1;
                } else if (tab.getPosition() == 1) {
                    type = 2;
                }
                offset = 1;
                if (!AccountHelper.isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                getList(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // doing and doing3 pick an action from the bill's schedule value, and main opens a detail
        // screen by roleType; schedule values without a case do nothing. Screens started with
        // request code 1000 make onActivityResult reload page 1 when they return.
        billAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.doing:
                        switch (billAdapter.getData().get(position).getSchedule()) {
                            case 1:
                                startActivityForResult(new Intent(getActivity(), CanaleBillActivity.class).putExtra("id", billAdapter.getData().get(position).getId()), 1000);
                                break;
                            case 2:
                                // A payType of "5" opens PayMoneyActivity; any other payType
                                // confirms the order through isSureOrder and then sureOrder.
                                if (billAdapter.getData().get(position).getPayType().equals("5")) {
                                    startActivityForResult(new Intent(getActivity(), PayMoneyActivity.class).putExtra("id", billAdapter.getData().get(position).getId()), 1000);
                                } else {
                                    isSureOrder(billAdapter.getData().get(position).getId());
                                }
                                break;
                            case 3:
                                RxToast.normal("等待物流公司装货...");
                                break;
                            case 4:
                                RxToast.normal("货物在路上请耐心等待...");
                                break;
                            case 5:
                                RxToast.normal("货物在路上，等待司机送达请耐心等待...");
                                break;
                            case 6://确认收货
                                ConfirmReceiptDialoge(billAdapter.getData().get(position).getId());
                                break;
                            case 8://评价
                                startActivityForResult(new Intent(getContext(), EvaluateActivity.class).
                                        putExtra("id", billAdapter.getData().get(position).getId()).
                                        putExtra("shopId", billAdapter.getData().get(position).getLogisticsId()), 1000);
                                break;
                            // Started with startActivity rather than for a result, so coming back
                            // from AppointActivity does not reload the list.
                            case 10://预约
                                startActivity(new Intent(getActivity(), AppointActivity.class).
                                        putExtra("id", billAdapter.getData().get(position).getLogisticsId()).
                                        putExtra("head", billAdapter.getData().get(position).getLogisticsLogo()).
                                        putExtra("name", billAdapter.getData().get(position).getLogisticsName()).
                                        putExtra("ship", billAdapter.getData().get(position).getLogisticsShip()));
                                break;
                        }
                        break;
                    // Only schedules 4, 5 and 6 have an action on this button: confirm loading,
                    // confirm delivery, or open ReceiptImgActivity with the receipt image.
                    case R.id.doing3:
                        switch (billAdapter.getData().get(position).getSchedule()) {
                            case 4:
                                sureGetGoodes(billAdapter.getData().get(position).getId());
                                break;
                            case 5:
                                sureService(billAdapter.getData().get(position).getId());
                                break;
                            case 6:
                                startActivityForResult(new Intent(getContext(), ReceiptImgActivity.class).
                                        putExtra("id", billAdapter.getData().get(position).getId()).
                                        putExtra("img", billAdapter.getData().get(position).getReceiptImg()), 1000);
                                break;
                        }
                        break;
                    case R.id.main:
                        // roleType 1 opens BillDetailActivity and roleType 2 opens
                        // DriverBillDetailActivity; any other roleType does nothing.
                        if (billAdapter.getData().get(position).getRoleType() == 1) {
                            startActivityForResult(new Intent(getActivity(), BillDetailActivity.class)
                                    .putExtra("id", billAdapter.getData().get(position).getId()), 1000);
                        } else if (billAdapter.getData().get(position).getRoleType() == 2) {
                            startActivityForResult(new Intent(getActivity(), DriverBillDetailActivity.class)
                                    .putExtra("id", billAdapter.getData().get(position).getId()), 1000);
                        }
                        break;
                }
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AccountHelper.isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getContext(), SearchBillActivity.class));
            }
        });

        // Only leads to LoginActivity; a tap while already logged in does nothing.
        unLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AccountHelper.isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });

        if (AccountHelper.isLogin()) {
            getList(1);
        } else {
            unLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows SureServiceDialoge through XPopup with the first PopupAnimation constant; the MarkFace
     * callback ignores its content string and passes the captured id to ConfitmReceipt.
     */
    private void ConfirmReceiptDialoge(String id) {
        SureServiceDialoge dialoge = new SureServiceDialoge(getContext(), new MarkFace() {
            @Override
            public void doFace(String content) {
                ConfitmReceipt(id);
            }
        });
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.values()[0])
                .asCustom(dialoge)
                .show();
    }

    /**
     * Posts status "8" for the bill through changeSourceGoodsById with an empty last argument; on
     * success it shows a toast and reloads page 1, and on failure it shows the ApiException
     * message.
     */
    private void ConfitmReceipt(String id) {
        // The two RxUtils transformers are composed before subscribe so that LUObserver receives
        // results through LonNext and LonError; the same chain is used by every request in this
        // class.
        RetrofitClient.getInstance().create(ApiService.class).
                changeSourceGoodsById(
                        AccountHelper.getToken(),
                        id,
                        "8",
                        "").
                compose(RxUtils.schedulersTransformer()).
                compose(RxUtils.exceptionTransformer()).
                subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("确认成功");
                        offset = 1;
                        getList(1);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Asks for confirmation in an XPopup confirm dialog with RotateAnimator; only pressing confirm
     * calls isSureService.
     */
    private void sureService(String id) {
        new XPopup.Builder(getContext())
                .customAnimator(new DialogFactory.RotateAnimator())
                .asConfirm("送达", "是否确认送达?", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        isSureService(id);
                    }
                })
                .show();
    }

    /**
     * Same request shape as ConfitmReceipt and sureGet, differing only in the status string, here
     * "6".
     */
    private void isSureService(String id) {
        RetrofitClient.getInstance().create(ApiService.class).
                changeSourceGoodsById(
                        AccountHelper.getToken(),
                        id,
                        "6",
                        "").
                compose(RxUtils.schedulersTransformer()).
                compose(RxUtils.exceptionTransformer()).
                subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("确认成功");
                        offset = 1;
                        getList(1);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Confirmation popup for schedule 4 on the doing3 button; confirming calls sureGet.
     */
    private void sureGetGoodes(String id) {
        new XPopup.Builder(getContext())
                .customAnimator(new DialogFactory.RotateAnimator())
                .asConfirm("装货", "是否确认装货?", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        sureGet(id);
                    }
                })
                .show();
    }

    /**
     * Posts status "5" for the bill, then reloads page 1 on success or shows the error message on
     * failure.
     */
    private void sureGet(String id) {
        RetrofitClient.getInstance().create(ApiService.class).
                changeSourceGoodsById(
                        AccountHelper.getToken(),
                        id,
                        "5",
                        "").
                compose(RxUtils.schedulersTransformer()).
                compose(RxUtils.exceptionTransformer()).
                subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("确认成功");
                        offset = 1;
                        getList(1);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Shows SureOrderDialoge; as with ConfirmReceiptDialoge, the callback's content string is
     * ignored and only the id is used.
     */
    private void isSureOrder(String id) {
        SureOrderDialoge dialoge = new SureOrderDialoge(getContext(), new MarkFace() {
            @Override
            public void doFace(String content) {
                sureOrder(id);
            }
        });
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.values()[0])
                .asCustom(dialoge)
                .show();
    }

    /**
     * Calls paySourceGoodFreightById with the token, the bill id and three empty strings, then
     * reloads page 1 on success.
     */
    private void sureOrder(String id) {
        RetrofitClient.getInstance().create(ApiService.class).
                paySourceGoodFreightById(
                        AccountHelper.getToken(),
                        id,
                        "",
                        "",
                        "").
                compose(RxUtils.schedulersTransformer()).
                compose(RxUtils.exceptionTransformer()).
                subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("确认成功");
                        offset = 1;
                        getList(1);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * i selects the mode: 1 replaces the list with the page at offset, 2 appends it, and any other
     * value only updates the empty state. Each request asks for 10 rows with the current offset
     * and type, and the fourth argument is always "1".
     */
    private void getList(int i) {
        RetrofitClient.getInstance().create(ApiService.class).
                getMSourceGoodsPage(
                        AccountHelper.getToken(),
                        "10",
                        offset + "",
                        "1",
                        type + "").
                compose(RxUtils.schedulersTransformer()).
                compose(RxUtils.exceptionTransformer()).
                subscribe(new LUObserver<List<BillInfoBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<BillInfoBean>> response) {
                        List<BillInfoBean> data = response.getData();
                        if (i == 1) {
                            billAdapter.setNewData(data);
                            // A first page with fewer than 10 rows means no later page exists, so
                            // pull-up loading is switched off; a full one switches it back on and
                            // clears an earlier "no more data".
                            if (data.size() < 10) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                        } else if (i == 2) {
                            billAdapter.addData(data);
                            // Example: pages of 10, 10 and then 4 rows leave 24 rows in the list,
                            // and the third load ends with no-more-data so further pulls stop.
                            if (data.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // The empty state depends on the adapter's total size, so an empty
                        // load-more page after earlier rows keeps the list visible.
                        if (billAdapter.getData().size() > 0) {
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
                        // Only load-more undoes its offset++; a failed refresh leaves offset at 1
                        // and keeps the rows already shown.
                        if (i == 2) {
                            offset--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from a screen started with request code 1000 reloads page 1, so
        // returning with back also refreshes the list.
        if (requestCode == 1000) {
            offset = 1;
            getList(1);
        }
    }
}
