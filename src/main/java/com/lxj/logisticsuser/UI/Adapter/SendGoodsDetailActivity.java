/*
 * Shows one shipment's details and the list of callers who phoned about it. initData reads the
 * shipment id from the intent, attaches an empty TelListAdapter and requests the detail. The
 * caller list is requested only after that detail succeeds, so a failed detail leaves the list
 * unloaded. The detail fills route, distance, loading time, vehicle, cargo, payment and remarks.
 * List rows let the user dial a caller or open that caller's profile. Errors from either request
 * appear as a toast with the server's message.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.lxj.logisticsuser.UI.Home.Goods.GoodsUserInfoActivity;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.GoodDetailBean;
import com.lxj.logisticsuser.bean.PhoneDetailBean;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class SendGoodsDetailActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.startName)
    TextView startName;
    @BindView(R.id.startDetail)
    TextView startDetail;
    @BindView(R.id.endName)
    TextView endName;
    @BindView(R.id.endDetail)
    TextView endDetail;
    @BindView(R.id.keep)
    TextView keep;
    @BindView(R.id.getTime)
    TextView getTime;
    @BindView(R.id.carDes)
    TextView carDes;
    @BindView(R.id.goodInfo)
    TextView goodInfo;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.reMark)
    TextView reMark;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shipment id from the "id" extra; both requests send it, so it must be set before getDeatil
     * runs.
     */
    String id;
    TelListAdapter telListAdapter;
    /**
     * Filled from the detail's user info once the detail loads.
     */
    String userid = "";

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("发货详情");
        id = getIntent().getStringExtra("id");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty so the list is in place before any data returns; getCallList
        // later swaps in the server's list.
        telListAdapter = new TelListAdapter(new ArrayList<>());
        recyclerView.setAdapter(telListAdapter);
        getDeatil();

        telListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.call:
                        // The row's data is cast to PhoneDetailBean; its phone drives the call,
                        // and its id drives the profile screen.
                        Tools.callPhone(SendGoodsDetailActivity.this, ((PhoneDetailBean) telListAdapter.getData().get(position)).getPhone());
                        break;
                    case R.id.main:
                        startActivity(new Intent(SendGoodsDetailActivity.this, GoodsUserInfoActivity.class)
                                .putExtra("id", ((PhoneDetailBean) telListAdapter.getData().get(position)).getId()));
                        break;
                }
            }
        });

    }

    @Override
    public int initContentView() {
        return R.layout.activity_send_goods_detail;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Requests page "1" with a page size of "1000", so one call returns up to that many callers,
     * and no later page is fetched.
     */
    private void getCallList() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getSourceGoodsCallPage(AccountHelper.getToken(), "1000", "1", id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<PhoneDetailBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<PhoneDetailBean>> homePageHttpResponse) {
                        telListAdapter.setNewData(homePageHttpResponse.getData());
                        // Checks the adapter's list after setNewData, so an empty result shows the
                        // no-data label.
                        if (telListAdapter.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                        } else {
                            noDate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    private void getDeatil() {
        // Sends an empty first argument along with the shipment id.
        RetrofitClient.getInstance().create(ApiService.class)
                .getSourceGoodsInfoById("", id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<GoodDetailBean>() {
                    @Override
                    protected void LonNext(LUHttpResponse<GoodDetailBean> accountHttpResponse) {
                        GoodDetailBean data = accountHttpResponse.getData();
                        // getUserInfoModel must return non-null, or this line throws before any
                        // field is filled and the caller list is never requested.
                        userid = data.getUserInfoModel().getId();
                        // Starts the list request before the fields are filled; that request runs
                        // on its own and this method does not wait for it.
                        getCallList();
                        startName.setText(data.getStartProvinceName() + "  " + data.getStartCityName() + "  " + data.getStartAreaName());
                        startDetail.setText(data.getStartAddress());
                        endName.setText(data.getEndProvinceName() + "  " + data.getEndCityName() + "  " + data.getEndAreaName());
                        endDetail.setText(data.getEndAddress());
                        // The distance comes from the launching intent's "distance" extra, not
                        // from the detail response.
                        keep.setText("出发地距您" + Tools.getKeep(getIntent().getStringExtra("distance")));
                        // Keeps only the text before the first space of the loading day, so "A B"
                        // becomes "A", and then appends the loading time.
                        getTime.setText(data.getTruckLoadingDay().split(" ")[0] + "  " + data.getTruckLoadingTime());
                        carDes.setText(data.getMotorcycleLength() + " | " + data.getMotorcycleType());
                        goodInfo.setText(data.getDescription() + " | " + data.getWeight() + "吨 | " + data.getVolume() + "方");
                        // Codes "1" to "5" map to fixed payment labels; any other code leaves the
                        // label as the layout set it.
                        switch (data.getPayType()) {
                            case "1":
                                payType.setText("全部现金 ");
                                break;
                            case "2":
                                payType.setText("收货方付 ");
                                break;
                            case "3":
                                payType.setText("货到打卡 ");
                                break;
                            case "4":
                                payType.setText("回单回款 ");
                                break;
                            case "5":
                                payType.setText("在线支付 ");
                                break;
                        }
                        reMark.setText(data.getRemark());
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
}
