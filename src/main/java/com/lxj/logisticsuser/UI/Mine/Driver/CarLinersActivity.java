/*
 * Lists the driver's frequently run routes in a swipeable list. The driver can delete a route
 * through a red right-hand swipe item, or open AddSubscribeActivity to add one. getDriverLiner
 * loads the whole list into driverInfoLinerAdapter on start, on pull-to-refresh, and whenever a
 * started activity returns. delectDriverLiner asks the server to delete a route by id and, on
 * success, removes the matching row locally instead of reloading. The empty-state label noDate is
 * updated only after a successful load.
 */
package com.lxj.logisticsuser.UI.Mine.Driver;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.lxj.logisticsuser.UI.Adapter.DriverInfoLinerAdapter;
import com.lxj.logisticsuser.UI.Home.Subscribe.AddSubscribeActivity;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.DriverInfoLinerBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.view.RxToast;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class CarLinersActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        Tools.setShape(sure, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
        title.setText("常跑路线");
        // Load-more is turned off because the route request takes only the token and returns the
        // list in one piece.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        driverInfoLinerAdapter = new DriverInfoLinerAdapter();

        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
                int width = Tools.dpToPx(90);

                SwipeMenuItem resetPasswordItem = new SwipeMenuItem(CarLinersActivity.this)
                        .setBackgroundColor(Color.parseColor("#FF4943"))
                        .setText("删除")
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextColor(Color.WHITE)
                        .setTextSize(14);


                rightMenu.addMenuItem(resetPasswordItem); // 在Item右侧添加一个菜单。
            }
        };
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);

        OnItemMenuClickListener mSwipeMenuItemClickListener = new OnItemMenuClickListener() {
            /**
             * Item的Menu被点击的时候。
             * @param menuBridge 参数的集合。
             * @param adapterPosition 哪个item被点击。
             */
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu is closed before acting, so the row slides back whether or not the
                // delete later succeeds.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection(); //得到这个方向
                int menuPosition = menuBridge.getPosition();
                // Only right-side menu clicks delete. A left-side click does nothing, since no
                // left items are created.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    // The id is read from the adapter at click time. The row with that id is
                    // removed once the server confirms.
                    String id = driverInfoLinerAdapter.getData().get(adapterPosition).getId();
                    delectDriverLiner(id, adapterPosition);
                }


            }

        };
        recyclerView.setOnItemMenuClickListener(mSwipeMenuItemClickListener);
        recyclerView.setAdapter(driverInfoLinerAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDriverLiner();
                // The refresh indicator closes after a fixed 1000 ms delay rather than when the
                // request finishes. On error, LonError closes it at once.
                refreshLayout.finishRefresh(1000);
            }
        });
        // First load. Without it, the list stays empty until a pull or a returned result.
        getDriverLiner();

    }

    /**
     * Shared by the menu listener and the delete and load callbacks. It holds the only local copy
     * of the route list.
     */
    DriverInfoLinerAdapter driverInfoLinerAdapter;

    private void delectDriverLiner(String id, int position) {
        RetrofitClient.getInstance().create(ApiService.class).delOftenRouteById(AccountHelper.getToken(), id)
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        // The row is found by id rather than by the clicked position. If no row
                        // matches, nothing is removed, but the success toast still shows.
                        for (int i = 0; i < driverInfoLinerAdapter.getData().size(); i++) {
                            if (TextUtils.equals(id, driverInfoLinerAdapter.getData().get(i).getId())) {
                                driverInfoLinerAdapter.remove(i);
                                break;
                            }
                        }
                        RxToast.normal("删除成功");
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    private void getDriverLiner() {
        RetrofitClient.getInstance().create(ApiService.class).getDriverOftenRoute(AccountHelper.getToken())
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<DriverInfoLinerBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<DriverInfoLinerBean>> response) {
                        // A null data field leaves the previous list in place. For example, if a
                        // refresh returns null while two routes are shown, both stay and noDate
                        // stays hidden.
                        if (response.getData() != null) {
                            List data = response.getData();
                            // setNewData replaces the whole list, so a reload never duplicates
                            // rows.
                            driverInfoLinerAdapter.setNewData(data);

                        }
                        // The empty label is set only here, from whatever the adapter holds after
                        // the load.
                        if (driverInfoLinerAdapter.getData().size() == 0) {
                            noDate.setVisibility(View.VISIBLE);
                        } else {
                            noDate.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    protected void LonError(ApiException e) {
                        refreshLayout.finishRefresh();
                        RxToast.error(e.message);
                    }
                });

    }

    @Override
    public int initContentView() {
        return R.layout.activity_car_liners;
    }

    @Override
    @OnClick({R.id.sure})
    public void onClick(View view) {
        if (view.getId() == R.id.sure) {
            startActivityForResult(new Intent(CarLinersActivity.this, AddSubscribeActivity.class).putExtra(Contants.BUNDLE_TYPE, "driver"), 1001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any return, whatever the request code or result code, including a cancelled
        // result.
        getDriverLiner();
    }
}
