/*
 * Shows one driver's profile, looked up by the user id passed in the "id" intent extra. It fetches
 * the driver's details and their frequent routes in two independent requests, started from
 * initData. The details response fills in userInfoDetailBean and isCollect, and onClick reads
 * both. Until that response arrives, the chat, call and location taps do nothing, and the
 * favourite tap falls back to adding. Adding or removing the favourite posts to the server with
 * type "2". On success it flips the label, the location row's visibility and isCollect together,
 * so the next tap does the reverse.
 */
package com.lxj.logisticsuser.UI.Home.Cars;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.MapLoactionActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.DriverInfoLinerAdapter;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.Utils.DialogFactory;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.DriverInfoLinerBean;
import com.lxj.logisticsuser.bean.UserInfoDetailBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vondear.rxtool.view.RxToast;

import io.rong.imkit.RongIM;

import java.util.List;

public class DriverInfoActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.linerRecyclerView)
    RecyclerView linerRecyclerView;
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.chepai)
    LinearLayout chepai;
    @BindView(R.id.platNum1)
    TextView platNum1;
    @BindView(R.id.platNum2)
    TextView platNum2;
    @BindView(R.id.carType)
    TextView carType;
    @BindView(R.id.length)
    TextView length;
    @BindView(R.id.zaizhong)
    TextView zaizhong;
    @BindView(R.id.loaction)
    RelativeLayout loaction;
    @BindView(R.id.loactionAddress)
    TextView loactionAddress;
    @BindView(R.id.isMine)
    LinearLayout isMine;
    @BindView(R.id.tvRight)
    TextView tvRight;

    DriverInfoLinerAdapter driverInfoLinerAdapter;
    /**
     * Stays null until getInfoById succeeds. The im, phoneCall and loaction click cases return
     * early while it is null.
     */
    UserInfoDetailBean userInfoDetailBean;
    /**
     * Read from the intent in initData and used as the key for both lookups and for adding or
     * removing the favourite.
     */
    String id;
    /**
     * Starts at 1, so a tvRight tap before the profile loads calls Collect().
     */
    int isCollect = 1;//1未收藏  0已收藏
    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }


    /**
     * Called by the binding's debounced listeners for the four ids in the annotation; other ids
     * fall through the switch untouched.
     */
    @Override
    @OnClick({ R.id.im, R.id.phoneCall,R.id.tvRight,R.id.loaction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im:
                //私聊
                if (userInfoDetailBean == null) {
                    return;
                }
                RongIM.getInstance().startPrivateChat(this, userInfoDetailBean.getId(), userInfoDetailBean.getRealName());
                break;
            case R.id.phoneCall:
                if (userInfoDetailBean == null) {
                    return;
                }
                DialogFactory.callPhone(this, userInfoDetailBean.getPhone(),"","");
                break;
            // A user who is not logged in is sent to LoginActivity, and no favourite request is
            // made.
            case R.id.tvRight:
                //收藏
                if (!AccountHelper.isLogin()){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (isCollect==0){
                    //已收藏
                    cancleCollect();
                }else {
                    //未收藏
                    Collect();
                }
                break;
            case R.id.loaction:
                //查看实时位置
                if (userInfoDetailBean == null) {
                    return;
                }
                // For the address extra, the text is split on ",". If that gives exactly two
                // parts, the second is sent, otherwise the first. For example "A,B" sends "B",
                // while "A" and "A,B,C" both send "A".
                startActivity(new Intent(this, MapLoactionActivity.class)
                        .putExtra("latitude",userInfoDetailBean.getLatitude())
                        .putExtra("id",id)
                        .putExtra("head",userInfoDetailBean.getHeadUrl())
                        .putExtra("name",userInfoDetailBean.getRealName())
                        .putExtra("longitude",userInfoDetailBean.getLongitude())
                        .putExtra("address",userInfoDetailBean.getPositionAddress().split(",").length==2?userInfoDetailBean.getPositionAddress().split(",")[1]:userInfoDetailBean.getPositionAddress().split(",")[0]));
                break;
        }
    }
    /**
     * Posts collectAdd with the token, the driver id and type "2". On success it shows the
     * location row and sets isCollect to 0, so the next tvRight tap routes to cancleCollect. On
     * failure the state is left as it was and the server message is toasted.
     */
    private void Collect() {
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .collectAdd(AccountHelper.getToken(),id,"2")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.normal("收藏成功");
                        tvRight.setText("已收藏");
                        loaction.setVisibility(View.VISIBLE);
                        isCollect=0;
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
    /**
     * Mirror of Collect() using collectDel. On success it hides the location row and sets
     * isCollect back to 1; the location row is visible only while the driver is a favourite.
     */
    private void cancleCollect() {
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .collectDel(AccountHelper.getToken(),id,"2")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.normal("取消收藏成功");
                        tvRight.setText("收藏");
                        loaction.setVisibility(View.GONE);
                        isCollect=1;
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * id must be read before the two requests, because both send it. The adapter is attached
     * before getLinerCitys runs, so its response has somewhere to put the rows. "收藏" is the
     * default label until the profile response replaces it.
     */
    @Override
    public void initData() {
        super.initData();
        id=getIntent().getStringExtra("id");
        tvRight.setText("收藏");
        tvRight.setTextColor(getResources().getColor(R.color.textColor_Light));
        linerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        linerRecyclerView.setAdapter(driverInfoLinerAdapter=new DriverInfoLinerAdapter());
        getInfoById();
        getLinerCitys();

        // When the viewed id equals the logged-in account's id, the isMine block is hidden;
        // otherwise it is shown.
        if (AccountHelper.getId().equals(id)){
            isMine.setVisibility(View.GONE);
        }else {
            isMine.setVisibility(View.VISIBLE);
        }

    }


    /**
     * A null or empty route list shows the noDate text and leaves the adapter empty; otherwise the
     * list replaces the adapter's data.
     */
    private void getLinerCitys() {
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getOftenRouteByUserId(AccountHelper.getToken(),id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<DriverInfoLinerBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<DriverInfoLinerBean>> response) {
                        List<DriverInfoLinerBean> data = response.getData();
                        if (data==null||data.size()==0){
                            noDate.setVisibility(View.VISIBLE);
                            return;
                        }
                        driverInfoLinerAdapter.setNewData(data);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
    private void getInfoById() {
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getUserInfoByUserId(AccountHelper.getToken(),id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<UserInfoDetailBean>() {
                    @Override
                    protected void LonNext(LUHttpResponse<UserInfoDetailBean> response) {
                        userInfoDetailBean = response.getData();
                        // The server's collect flag overrides the default of 1, and the label and
                        // location row are set to match it.
                        isCollect=userInfoDetailBean.getIsCollect();
                        if (isCollect==0){
                            tvRight.setText("已收藏");
                            loaction.setVisibility(View.VISIBLE);
                        }else {
                            tvRight.setText("收藏");
                            loaction.setVisibility(View.GONE);
                        }
                        name.setText(userInfoDetailBean.getRealName());
                        GildeHelper.setHead(userInfoDetailBean.getHeadUrl(),head);
                        // A non-empty plate is split into its first character and the rest. For
                        // example "X12345" becomes "X" in platNum1 and "12345" in platNum2. An
                        // empty plate leaves chepai at its layout visibility.
                        if (!TextUtils.isEmpty(userInfoDetailBean.getPlateNum())){
                            chepai.setVisibility(View.VISIBLE);
                            platNum1.setText(userInfoDetailBean.getPlateNum().substring(0,1));
                            platNum2.setText(userInfoDetailBean.getPlateNum().substring(1,userInfoDetailBean.getPlateNum().length()));
                        }
                        carType.setText(userInfoDetailBean.getVehicleType());
                        length.setText(userInfoDetailBean.getVehicleLength());
                        // Concatenating with "" turns the weight value into text before it is set.
                        zaizhong.setText(""+userInfoDetailBean.getMaxLoadWeight());

                        String address;
                        // With a comma, the text is the time range, "在", the first part, a line
                        // break and the second part, so "P,Q" gives "<range> 在P\nQ". Without a
                        // comma, the whole address follows "在" on one line.
                        if (userInfoDetailBean.getPositionAddress().contains(",")){
                            String[] split = userInfoDetailBean.getPositionAddress().split(",");
                            address=Tools.getTimeRange(userInfoDetailBean.getPositionTime())+" 在"+split[0]+"\n"+split[1];
                        }else {
                            address=Tools.getTimeRange(userInfoDetailBean.getPositionTime())+" 在"+userInfoDetailBean.getPositionAddress();
                        }

                        loactionAddress.setText(address);

                        // Passes the fetched id, name and avatar URL to
                        // Tools.refreshUserInfoCache.
                        Tools.refreshUserInfoCache(userInfoDetailBean.getId(),userInfoDetailBean.getRealName(),userInfoDetailBean.getHeadUrl());

                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_driver_info;
    }
}
