/*
 * Shows the user's subscribed routes in a swipeable list and a list of recommended routes, and
 * lets the user add, edit, delete or toggle the reminder on a subscription. Each user action first
 * checks AccountHelper.isLogin() and opens LoginActivity when it fails. Data goes from ApiService
 * calls through the two RxUtils transformers into LUObserver callbacks, which replace adapter data
 * and toggle the empty-state labels; each write call then reloads one or both lists. RxBus events
 * with codes 1101 and 1100 switch between the data panel and the login prompt, and results for
 * request code 1000 from AddSubscribeActivity trigger a reload.
 */
package com.lxj.logisticsuser.UI.Home.Subscribe;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.lxj.logisticsuser.UI.Adapter.MySubscribeAdapter;
import com.lxj.logisticsuser.UI.Adapter.TuiJianSubscribeAdapter;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.RouteTakeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SubscribeFragment extends BaseFragment {


    @BindView(R.id.add)
    Button add;
    @BindView(R.id.nodate)
    TextView nodate;
    @BindView(R.id.isOpen)
    Switch isOpen;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.subscribe_fragment;
    }

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    /**
     * The swipe menu creator and the menu click handler both look rows up by position in this
     * adapter's getData(), so the two lists must stay in step.
     */
    MySubscribeAdapter mySubscribeAdapter;
    TuiJianSubscribeAdapter tuiJianSubscribeAdapter;

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Code 1101 hides the login prompt, shows the data panel and reloads both lists. Code 1100
        // empties only the subscribed list and shows the prompt, leaving the recommended list and
        // the nodate label as they are. The subscription is passed to addDispose.
        addDispose(RxBus.getDefault().register(Event.class, event -> {
            switch (event.getCode()) {
                case 1101:
                    unLogin.setVisibility(View.GONE);
                    showDate.setVisibility(View.VISIBLE);
                    getList();
                    getTuiJianList();
                    break;
                case 1100:
                    mySubscribeAdapter.getData().clear();
                    mySubscribeAdapter.notifyDataSetChanged();

                    unLogin.setVisibility(View.VISIBLE);
                    showDate.setVisibility(View.GONE);
                    break;
            }
        }));
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tuijianrecyclerView)
    RecyclerView tuijianrecyclerView;
    @BindView(R.id.tjnodate)
    TextView tjnodate;
    @BindView(R.id.unLogin)
    LinearLayout unLogin;
    @BindView(R.id.showDate)
    LinearLayout showDate;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The empty-state label gets an icon above its text; getList and delItem switch its
        // visibility.
        nodate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.no_liner), null, null);
        nodate.setText("暂无订阅线路");
        Tools.setShape(add, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);

        // The adapter starts empty, and getList later replaces its contents through setNewData.
        List<RouteTakeBean> list = new ArrayList<>();
        mySubscribeAdapter = new MySubscribeAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The menu is built per row, so the first item's label follows that row's isNotice: 1
        // gives "开启提醒", any other value "关闭提醒". The order of the three addMenuItem calls fixes
        // menu positions 0, 1 and 2, which the click listener below switches on. Every item is 90
        // dp wide after conversion by Tools.dpToPx.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
                int width = Tools.dpToPx(90);
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackgroundColor(Color.parseColor("#FFB400"))
                        .setText(mySubscribeAdapter.getData().get(position).getIsNotice() == 1 ? "开启提醒" : "关闭提醒")
                        .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextColor(Color.WHITE)
                        .setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        .setTextSize(14);
                swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单
                SwipeMenuItem closeItem = new SwipeMenuItem(getActivity())
                        .setBackgroundColor(Color.parseColor("#007AFF"))
                        .setText("修改").setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextColor(Color.WHITE)
                        .setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        .setTextSize(14);
                swipeRightMenu.addMenuItem(closeItem);// 添加一个按钮到右侧菜单
                SwipeMenuItem imgItem = new SwipeMenuItem(getActivity())
                        .setBackgroundColor(Color.parseColor("#FF4943"))
                        .setText("删除").setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextColor(Color.WHITE)
                        .setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        .setTextSize(14);
                swipeRightMenu.addMenuItem(imgItem);
            }
        };
        unLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(),LoginActivity.class));

            }
        });
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // Login is checked before closeMenu, so a logged-out tap leaves the menu open and goes to
        // the login screen. Only right-side menus are handled: position 0 toggles the reminder, 1
        // opens the editor and 2 deletes.
        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
                if (!AccountHelper.isLogin()){
                    startActivity(new Intent(getContext(),LoginActivity.class));
                    return;
                }
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                int menuPosition = menuBridge.getPosition();
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    if (menuPosition == 2) {//删除
                        delItem(adapterPosition);
                    } else if (menuPosition == 1) {//更新线路
                        // Concatenating with "" turns the id into a String extra. The editor
                        // shares request code 1000 with the add button, so onActivityResult
                        // reloads the list for both.
                        startActivityForResult(new Intent(getActivity(), AddSubscribeActivity.class).putExtra(Contants.BUNDLE_ID,""+mySubscribeAdapter.getData().get(adapterPosition).getId()),1000);
                    } else if (menuPosition == 0) {//提醒
                        changeInfo(adapterPosition);
                    }
                }
            }
        };
        recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        recyclerView.setAdapter(mySubscribeAdapter);


        List<RouteTakeBean> tuiList = new ArrayList<>();
        tuiJianSubscribeAdapter = new TuiJianSubscribeAdapter(tuiList);
        tuijianrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tuijianrecyclerView.setAdapter(tuiJianSubscribeAdapter);
        // A child click on a recommended row subscribes to that route; while logged out it opens
        // the login screen.
        tuiJianSubscribeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!AccountHelper.isLogin()){
                startActivity(new Intent(getContext(),LoginActivity.class));
            }else {
                addItem(position);
            }
        });
        // Only pull-to-refresh is used. finishRefresh(1000) closes the indicator after a 1000 ms
        // delay whether or not the requests have finished, and nothing is fetched while logged
        // out.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (AccountHelper.isLogin()){
                    getList();
                    getTuiJianList();
                }
                refreshlayout.finishRefresh(1000);
            }
        });
        // The panels are set once here from the login state; later changes arrive through the bus
        // events handled in registerRxBus.
        if (AccountHelper.isLogin()){
            getList();
            getTuiJianList();

            unLogin.setVisibility(View.GONE);
            showDate.setVisibility(View.VISIBLE);
        }else {
            unLogin.setVisibility(View.VISIBLE);
            showDate.setVisibility(View.GONE);
        }
        // Every change of the switch is stored under USER_UM_TISOPEN. The listener is attached
        // before checkOpen, so a setChecked call there that changes the state also fires it and
        // writes back the value that was just read.
        isOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                RxSPTool.putBoolean(getActivity(), Contants.USER_UM_TISOPEN, isChecked);
            }
        });
        checkOpen();
    }

    /**
     * Syncs the switch with the stored flag only when logged in; otherwise the switch keeps
     * whatever state it already has.
     */
    public void checkOpen(){
        if (AccountHelper.isLogin()){
            if(RxSPTool.getBoolean(getActivity(),Contants.USER_UM_TISOPEN)){
                isOpen.setChecked(true);
            }else {
                isOpen.setChecked(false);
            }
        }
    }

    /**
     * Sends the recommended row's start and end city ids as strings. On success both lists are
     * reloaded, so each reflects the new subscription.
     */
    private void addItem(int pos) {
        RetrofitClient.getInstance().create(ApiService.class)
                .addRouteTake(AccountHelper.getToken(),
                        tuiJianSubscribeAdapter.getData().get(pos).getStartCityId()+"",tuiJianSubscribeAdapter.getData().get(pos).getEndCityId()+"")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("订阅成功!");
                        getList();
                        getTuiJianList();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // On failure the server message is shown as a toast and neither list
                        // changes.
                        RxToast.error(e.message);

                    }
                });
    }

    /**
     * Sends the row id with the flipped isNotice value: 0 is sent as "1", any other value as "0".
     */
    private void changeInfo(int pos) {
        RetrofitClient.getInstance().create(ApiService.class)
                .editRouteTake(AccountHelper.getToken(),
                        mySubscribeAdapter.getData().get(pos).getId()+"",mySubscribeAdapter.getData().get(pos).getIsNotice()==0?"1":"0")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {

                        // The row still holds its old isNotice because getList replaces the data
                        // only after this. An old value of 0 shows "关闭成功!" and an old value of 1
                        // shows "开启成功!".
                        if (mySubscribeAdapter.getData().get(pos).getIsNotice()==0){
                            RxToast.success("关闭成功!");
                        }else {
                            RxToast.success("开启成功!");
                        }
                        getList();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);

                    }
                });
    }

    /**
     * Deletes the row on the server and, on success, removes position pos locally instead of
     * reloading the subscribed list.
     */
    private void delItem(int pos) {
        RetrofitClient.getInstance().create(ApiService.class)
                .delRouteTake(AccountHelper.getToken(),
                        mySubscribeAdapter.getData().get(pos).getId()+"")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("删除成功!");
                        mySubscribeAdapter.remove(pos);
                        // For example, deleting the only remaining row leaves size 0, so the
                        // nodate label is shown.
                        if (mySubscribeAdapter.getData().size() == 0) {
                            nodate.setVisibility(View.VISIBLE);
                        } else {
                            nodate.setVisibility(View.GONE);

                        }
                        // Only the recommended list is reloaded after a delete; the subscribed
                        // list was already updated locally.
                        getTuiJianList();

                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);

                    }
                });
    }

    /**
     * Fetches recommended routes with the fixed arguments "1000" and "1" and replaces the
     * adapter's whole contents. tjnodate is shown only when the result is empty.
     */
    private void getTuiJianList() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getHotShowRouteTakePage(AccountHelper.getToken(),
                        "1000","1")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<RouteTakeBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<RouteTakeBean>> response) {
                        List<RouteTakeBean> data = response.getData();
                        tuiJianSubscribeAdapter.setNewData(data);
                        if (tuiJianSubscribeAdapter.getData().size()== 0) {
                            tjnodate.setVisibility(View.VISIBLE);
                        } else {
                            tjnodate.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);

                    }
                });
    }

    /**
     * Fetches the user's subscribed routes with the same fixed arguments and replaces the whole
     * list, which also refreshes the per-row menu labels built from isNotice.
     */
    private void getList() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getRouteTakePage(AccountHelper.getToken(),
                        "1000", "1")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<RouteTakeBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<RouteTakeBean>> response) {
                        List<RouteTakeBean> data = response.getData();
                        mySubscribeAdapter.setNewData(data);
                        if (mySubscribeAdapter.getData().size() == 0) {
                            nodate.setVisibility(View.VISIBLE);
                        } else {
                            nodate.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);

                    }
                });
    }

    /**
     * The login check comes before the switch, so a logged-out tap never reaches
     * AddSubscribeActivity.
     */
    @OnClick({R.id.add})
    public void onClick(View view) {
        if (!AccountHelper.isLogin()){
            startActivity(new Intent(getContext(),LoginActivity.class));
            return;
        }

        switch (view.getId()) {
            case R.id.add:
                startActivityForResult(new Intent(getActivity(), AddSubscribeActivity.class),1000);
                break;
        }
    }

    /**
     * Request code 1000 is used by both the add and the edit launches. The reload runs for any
     * resultCode, including a cancelled result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            getList();
        }
    }
}
