/*
 * Shows another user's profile header and the list of goods they have published, for the user id
 * passed in the "id" intent extra. initData reads that id, sets up the list adapter and click
 * handlers, then starts two independent requests. getInfoById fills the header widgets according
 * to the user's role and refreshes a cached name and avatar, while getList fills the adapter and
 * toggles the empty-state text. Both response callbacks write to the bound view fields, and an
 * error from either request only shows a toast.
 */
package com.lxj.logisticsuser.UI.Home.Goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.lxj.logisticsuser.Utils.Dialoge.UserGoodsIngAdapter;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.ShareTools;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.GoodBillDetailBean;
import com.lxj.logisticsuser.bean.UserInfoDetailBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源发布者 个人详情
 */
public class GoodsUserInfoActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.userType)
    ImageView userType;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.level)
    ImageView level;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.info1)
    TextView info1;
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.info2)
    TextView info2;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.info3)
    TextView info3;
    @BindView(R.id.tab3)
    TextView tab3;
    @BindView(R.id.loaction)
    RelativeLayout loaction;
    @BindView(R.id.lastloaction)
    TextView lastloaction;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.infoLiner3)
    LinearLayout infoLiner3;
    @BindView(R.id.isMine)
    LinearLayout isMine;
    /**
     * Sent as the page number of the list request; nothing here changes it, so only the first page
     * is ever requested.
     */
    int page = 1;
    UserGoodsIngAdapter goodsIngAdapter;
    /**
     * Overwritten in initData by the "id" extra, which is null if the extra is absent; both
     * requests send this value as the user id.
     */
    String userId="";
    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        userId=getIntent().getStringExtra("id");
        ivRight.setImageResource(R.mipmap.jubao);
        goodsIngAdapter = new UserGoodsIngAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(goodsIngAdapter);
        // Pull-to-refresh is turned off, so the list is loaded only once, when initData runs.
        refreshLayout.setEnableRefresh(false);
        // Hides the isMine block when the signed-in account's id equals the viewed id; a null
        // userId never equals it, so the block stays visible in that case.
        if (AccountHelper.getId().equals(userId))
            isMine.setVisibility(View.GONE);
        else isMine.setVisibility(View.VISIBLE);
        // The two requests start back to back and their responses may arrive in either order; each
        // fills different widgets, so neither depends on the other.
        getInfoById();
        getList();

        goodsIngAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Converts the clicked row's id to a string and passes it under Contants.BUNDLE_ID
                // to open the goods detail screen.
                startActivity(new Intent(GoodsUserInfoActivity.this, GoodsDetailActivity.class).putExtra(Contants.BUNDLE_ID,  goodsIngAdapter.getData().get(position).getId()+""));
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the fixed URL, title and description constants, with an empty string as
                // the last argument; nothing about the viewed user is included.
                ShareTools.shareUrl(GoodsUserInfoActivity.this,Contants.SHAREURL,Contants. SHARETITLE,Contants.SHAREDES,"");
            }
        });

    }

    private void getInfoById() {

        RetrofitClient.getInstance().create(ApiService.class).getUserInfoByUserId(AccountHelper.getToken(), userId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<UserInfoDetailBean>() {
                    @Override
                    protected void LonNext(LUHttpResponse<UserInfoDetailBean> response) {
                        // The role value picks one of three header layouts: role 2, role 3, or any
                        // other value.
                        UserInfoDetailBean data = response.getData();
                        name.setText(data.getRealName());
                        GildeHelper.setHead(data.getHeadUrl(), head);
                        // Role 2 shows the car badge, hides the level badge, sets its own three
                        // tab labels and fills them from plate number, vehicle length, vehicle
                        // type and maximum load.
                        if (data.getRole() == 2) {  //车主
                            userType.setVisibility(View.VISIBLE);
                            level.setVisibility(View.GONE);
                            userType.setImageResource(R.mipmap.car_mark);
                            des.setText("车牌: " + data.getPlateNum());
                            tab1.setText("车长(米)");
                            info1.setText(data.getVehicleLength());
                            tab2.setText("车型");
                            info2.setText(data.getVehicleType());
                            tab3.setText("载重(吨)");
                            // Concatenating with "" turns the load value into text, for example 10
                            // becomes "10".
                            info3.setText(data.getMaxLoadWeight() + "");
                        } else if (data.getRole() == 3) {  //货主
                            level.setVisibility(View.VISIBLE);
                            userType.setVisibility(View.VISIBLE);
                            userType.setImageResource(R.mipmap.qiye_mark);
                            level.setImageResource(R.mipmap.vip_leve);
                            info1.setText(data.getSourceGoodsSuccessCount() + "");
                            info2.setText(data.getOrderTotle()+"");
                            // A null or empty percentage shows "-", and a value such as "98" shows
                            // "98%".
                            info3.setText(TextUtils.isEmpty(data.getCommentPercent())?"-":(data.getCommentPercent() + "%"));
                            if (!TextUtils.isEmpty(getIntent().getStringExtra("des")))
                                des.setText(getIntent().getStringExtra("des"));
                        } else {
                            // Any other role hides the third info column and fills only the first
                            // two counts.
                            infoLiner3.setVisibility(View.GONE);
                            des.setText("普通用户");
                            info1.setText(data.getSourceGoodsSuccessCount() + "");
                            info2.setText(data.getOrderTotle()+"");
                        }
           // Caches this user's display name and avatar under their id; when the real name is null
           // or empty, the phone number is cached as the name instead.
           Tools.refreshUserInfoCache(userId,TextUtils.isEmpty(data.getRealName())?data.getPhone():data.getRealName(),data.getHeadUrl());
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
    /**
     * Fetches the user's goods list; the arguments follow the parameter order in the comment
     * below: page size "1000", page number from page, the user id, and goods state "1".
     */
    private void getList(){
        /*
         * 用户获取货源发布列表
         * 参数: token, pageSize, pageNo, userId(用户id), goodsState(货源状态)
         */
        RetrofitClient.getInstance().create(ApiService.class).getSourceGoodsPageByUserId(AccountHelper.getToken(),"1000",""+page, userId,"1")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<GoodBillDetailBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<GoodBillDetailBean>> response) {
                        List<GoodBillDetailBean> data = response.getData();
                        // setNewData replaces the whole adapter list, so a repeated call would not
                        // append to earlier results.
                        goodsIngAdapter.setNewData(data);
                        // Checks the size after the replacement, so an empty response shows the
                        // noDate text and a non-empty one hides it.
                        if (goodsIngAdapter.getData().size() > 0)
                            noDate.setVisibility(View.GONE);
                        else noDate.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);

                    }
                });

    }
    @Override
    public int initContentView() {
        return R.layout.activity_goods_user_info;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Left empty; clicks on this screen are handled by the listeners set in initData.
     */
    @Override
    public void onClick(View v) {

    }
}
