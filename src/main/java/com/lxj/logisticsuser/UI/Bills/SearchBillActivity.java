/*
 * Searches the user's bills by the text typed in the search field and lets each result row drive
 * the next step for that bill. The search button and every return from a child screen call
 * getList. getList reads the field, sends the offset and the type field with the query, then
 * replaces the adapter's data and toggles the empty-result view. Row taps branch on the bill's
 * schedule value: some open detail, cancel, payment, evaluation or receipt-photo screens with
 * request code 1000, and others show a confirm popup whose callback posts a change to the bill.
 * Each successful change resets offset to 1 and reruns getList(1), so the list is reloaded after
 * every successful action.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.BillAdapter;
import com.lxj.logisticsuser.Utils.DialogFactory;
import com.lxj.logisticsuser.Utils.Dialoge.SureOrderDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.SureServiceDialoge;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.BillInfoBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class SearchBillActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.searchName)
    EditText searchName;
    BillAdapter billAdapter;
    /**
     * Sent as the fifth argument of every search request, and no code in this class changes it
     * from 0. The parameter of the same name in getList shadows it, so inside getList the request
     * uses this.type while the replace-or-append branch uses the parameter.
     */
    int type=0;
    /**
     * Page offset sent with each search; every reload path sets it back to 1 before calling
     * getList(1), and no code here increments it.
     */
    int offset = 1;

    @Override
    public int initContentView() {
        return R.layout.activity_search_bill;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    /**
     * The generated binding routes taps on the search view here; a tap runs a fresh search in
     * replace mode, and getList itself refuses an empty query.
     */
    @Override
    @OnClick(R.id.search)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                getList(1);
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        billAdapter=new BillAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(billAdapter);
        // Pull-to-refresh and load-more are both switched off, so results arrive only through
        // getList(1), which replaces the whole list instead of paging.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Puts the no-results icon above the empty-state text; the view keeps its layout
        // visibility until the first response sets it.
        noDate.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.no_search),null,null);
        noDate.setText("暂无搜索结果");
        // Child clicks are dispatched by view id first and then by the bill's schedule value, so
        // the same button does different things at different stages; schedule values with no case
        // do nothing.
        billAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.main://详情
                        // Every screen started from here uses request code 1000, which
                        // onActivityResult treats as a signal to reload the search whatever the
                        // result code.
                        startActivityForResult(new Intent(SearchBillActivity.this, BillDetailActivity.class).putExtra("id", billAdapter.getData().get(position).getId()), 1000);
                        break;
                    case R.id.doing://按订单进度处理
                        switch (billAdapter.getData().get(position).getSchedule()) {
                            case 1://取消订单
                                startActivityForResult(new Intent(SearchBillActivity.this, CanaleBillActivity.class).putExtra("id",billAdapter.getData().get(position).getId()),1000);
                                break;
                            case 2://订单确认
                                // payType is compared as a string, so only the value "5" goes
                                // straight to the payment screen; any other value asks for
                                // confirmation through isSureOrder first.
                                if(billAdapter.getData().get(position).getPayType().equals("5")){ //立即付款
                                    startActivityForResult(new Intent(SearchBillActivity.this, PayMoneyActivity.class).putExtra("id",billAdapter.getData().get(position).getId()),1000);
                                }else{
                                    isSureOrder(billAdapter.getData().get(position).getId());
                                }
                                break;
                            case 3://等待装货
                                RxToast.normal("等待物流公司装货...");
                                break;
                            case 4://运输中
                                RxToast.normal("货物在路上请耐心等待...");
                                break;
                            case 5://等待送达
                                RxToast.normal("货物在路上，等待司机送达请耐心等待...");
                                break;
                            case 6://确认收货
                                ConfirmReceiptDialoge(billAdapter.getData().get(position).getId());
                                break;
                            case 8://评价
                                startActivityForResult(new Intent(SearchBillActivity.this,EvaluateActivity.class).putExtra("id",billAdapter.getData().get(position).getId()).putExtra("shopId",billAdapter.getData().get(position).getLogisticsId()),1000);
                                break;
                            case 10://已完成
                                RxToast.normal("再来一单吧");
                                break;
                            default:

                                break;
                        }
                        break;
                    // The third button acts only at schedules 4, 5 and 6: it asks to confirm
                    // loading, asks to confirm delivery, or opens the receipt photo screen with
                    // the current receipt image passed along.
                    case R.id.doing3: //第三个按钮
                        switch (billAdapter.getData().get(position).getSchedule()){
                            case 4://确认装货
                                sureGetGoodes(billAdapter.getData().get(position).getId());
                                break;
                            case 5://确认送达
                                sureService(billAdapter.getData().get(position).getId());
                                break;
                            case 6://拍照
                                startActivityForResult(new Intent(SearchBillActivity.this,ReceiptImgActivity.class).putExtra("id",billAdapter.getData().get(position).getId()).putExtra("img",billAdapter.getData().get(position).getReceiptImg()),1000);
                                break;
                        }
                        break;
                }
            }
        });
        //搜索框清空时清空列表
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every edit; once the field is empty the adapter's list is cleared in place
            // and redrawn, so results from the previous query disappear. The empty-state view's
            // visibility is left as it was.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(searchName.getText().toString().equals("")){
                    billAdapter.getData().clear();
                    billAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Shows the custom confirm-receipt popup through XPopup with the first PopupAnimation
     * constant; ConfitmReceipt runs only when the popup calls back through MarkFace, and the
     * content string it passes is ignored.
     */
    private void ConfirmReceiptDialoge(String id) {
        SureServiceDialoge sureServiceDialoge=new SureServiceDialoge(this, new MarkFace() {
            @Override
            public void doFace(String content) {
                ConfitmReceipt(id);
            }
        });
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.values()[0])
                .asCustom(sureServiceDialoge)
                .show();
    }

    /**
     * Posts status "8" for the bill through changeSourceGoodsById with an empty last argument. On
     * success it shows a toast and reloads the search from offset 1; on failure only the server's
     * message is shown and the list is untouched.
     */
    private void ConfitmReceipt(String  goodsId) {
        RetrofitClient.getInstance().create(ApiService.class)
                .changeSourceGoodsById(AccountHelper.getToken(),goodsId,"8","")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("确认成功");
                        offset=1;
                        getList(1);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    //---------------送达-------------------------
    private void sureService(String id){
        // XPopup confirm dialog with the project's rotate animator; cancelling sends nothing, and
        // only the confirm button hands the id to isSureService.
        new XPopup.Builder(this)
                .customAnimator(new DialogFactory.RotateAnimator())//自定义一个旋转动画器
                .asConfirm("送达", "是否确认送达?",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //确认送达
                                isSureService(id);
                            }
                        }).show();
    }

    /**
     * Same request as ConfitmReceipt but with status "6"; success resets offset and reloads,
     * failure only shows a toast.
     */
    private void isSureService(String id){
        RetrofitClient.getInstance().create(ApiService.class)
                .changeSourceGoodsById(AccountHelper.getToken(),id,"6","")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("确认成功");
                        offset=1;
                        getList(1);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    //---------------装货-------------------------
    private void sureGetGoodes(String id){
        // Asks before marking the goods as loaded; only the confirm button reaches sureGet.
        new XPopup.Builder(this)
                .customAnimator(new DialogFactory.RotateAnimator())//自定义一个旋转动画器
                .asConfirm("装货", "是否确认装货?",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                sureGet(id);//确认装货
                            }
                        }).show();
    }

    /**
     * Sends status "5" for the bill and, on success, reloads the search from offset 1.
     */
    private void sureGet(String id) {
        RetrofitClient.getInstance().create(ApiService.class)
                .changeSourceGoodsById(AccountHelper.getToken(),id,"5","")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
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
     * Used at schedule 2 when payType is not "5": shows the order-confirm popup, whose MarkFace
     * callback triggers sureOrder; the popup's content string is not used.
     */
    private void isSureOrder(String id) {
        SureOrderDialoge sureOrderDialoge=new SureOrderDialoge(this, new MarkFace() {
            @Override
            public void doFace(String content) {
                sureOrder(id);
            }
        });
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.values()[0])
                .asCustom(sureOrderDialoge)
                .show();
    }

    /**
     * Confirms the order through paySourceGoodFreightById with its three trailing arguments left
     * empty, then reloads the search on success.
     */
    private void sureOrder(String  goodsId){
        RetrofitClient.getInstance().create(ApiService.class)
                .paySourceGoodFreightById(AccountHelper.getToken(),goodsId,"","","")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("确认成功");
                        offset=1;
                        getList(1);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a screen started with 1000 reloads from offset 1, even when the child
        // was cancelled, so changes made there show up in the results.
        if (requestCode == 1000) {
            offset = 1;
            getList(1);
        }
    }

    /**
     * The parameter decides how results land: 1 replaces the adapter's data, 2 appends, and any
     * other value only updates the empty-state view. For example, after a status change getList(1)
     * with offset 1 swaps in the fresh result list.
     */
    private void getList(int type){
        // Guards every caller, including the reloads after actions: if the field was cleared
        // before returning from a child screen, the prompt toast appears and no request is sent.
        if(TextUtils.isEmpty(searchName.getText().toString())){
            RxToast.normal("请输入搜索内容");
             return;
        }
        // The query text is read from the field at call time rather than passed in, so the request
        // uses whatever the field holds at that moment.
        RetrofitClient.getInstance().create(ApiService.class).getMSourceGoodsPage(AccountHelper.getToken(),"100",offset+"","1",this.type+"",searchName.getText().toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<BillInfoBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<BillInfoBean>> response) {
                        List<BillInfoBean> mList = response.getData();
                        if(type==1){
                            billAdapter.setNewData(mList);
                            refreshLayout.finishRefresh();
                            // A reply with fewer than 10 items turns load-more off; for example, 4
                            // results leave it disabled, which it already is from initData.
                            if (mList.size() < 10) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }else if(type==2){
                            billAdapter.addData(mList);
                            if (mList.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // Visibility follows the adapter's total data after the update, so in
                        // append mode an empty page keeps the earlier rows and the empty view
                        // stays hidden.
                        if(billAdapter.getData().size()>0){
                            noDate.setVisibility(View.GONE);
                        }else{
                            noDate.setVisibility(View.VISIBLE);
                        }
                    }

                    // On failure only the message is shown; the list, offset and refresh state
                    // stay as they were.
                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
}
