/*
 * Shows the user's bank cards in a swipeable list, with pull-to-refresh, a swipe-out delete action
 * and a way to add a card. initData builds the adapter, swipe menu and listeners, then calls
 * getList to load the cards. Deleting and adding both open a CheckPassWordDialoge, and the entered
 * password is checked with judgePayPassword before delBank or AddBankFirstActivity runs. When the
 * screen is opened with a "from" extra, tapping a card's child view returns that card as the
 * result and closes the screen. The adapter's data is the shared state: getList replaces it,
 * delBank removes from it, and noDate's visibility follows its size.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.lxj.logisticsuser.UI.Adapter.BankListAdapter;
import com.lxj.logisticsuser.UI.Mine.SettPayPasswordActivity;
import com.lxj.logisticsuser.Utils.Dialoge.CheckPassWordDialoge;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.BankListViewModel;
import com.lxj.logisticsuser.bean.BankInfoBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseActivity<BankListViewModel> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    /**
     * listDate is only the starting list. setNewData in getList swaps in the server's list, so the
     * rest of the class reads cards through bankListAdapter.getData().
     */
    List<BankInfoBean> listDate;
    BankListAdapter bankListAdapter;
    /**
     * Non-null only when the caller passed a "from" extra; the code checks only that it is
     * present, never its value.
     */
    String from;

    @Override
    public BankListViewModel initViewModel() {
        return new BankListViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();

        from = getIntent().getStringExtra("from");

        tvRight.setTextColor(getResources().getColor(R.color.textColor_333333));
        tvRight.setText("添加银行卡");

        // noDate doubles as the empty-state view, with an icon above the text; getList and delBank
        // toggle it.
        noDate.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(R.mipmap.no_bank), null, null);
        noDate.setText("暂无银行卡");

        listDate = new ArrayList<>();
        bankListAdapter = new BankListAdapter(listDate);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Every row gets the same single right-side item of 90 by 140 dp, converted to pixels with
        // Tools.dpToPx; viewType is ignored.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = Tools.dpToPx(90);
                int height = Tools.dpToPx(140);
                //右侧设置
                SwipeMenuItem rightCollect = new SwipeMenuItem(BankListActivity.this)
                        .setText("删除")
                        .setImage(R.mipmap.bank_del)
                        .setWidth(width)
                        .setHeight(height)
                        .setTextColor(Color.RED)
                        .setTextSize(14);
                rightMenu.addMenuItem(rightCollect);       // 在Item右侧添加一个菜单。
            }
        };

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);

        OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {

                // The menu is closed before the password dialog opens, so the row slides back
                // whether or not the deletion goes ahead.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();

                int menuPosition = menuBridge.getPosition();

                // swipeMenuCreator never fills a left menu, so in practice every tap arrives here.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    //右侧
                    new XPopup.Builder(BankListActivity.this)
                            .popupAnimation(PopupAnimation.values()[0])
                            .autoOpenSoftInput(true)
                            .asCustom(new CheckPassWordDialoge(BankListActivity.this, "解绑银行卡",
                                    "请输入支付密码，以验证身份", new MarkFace() {
                                @Override
                                public void doFace(String message) {
                                    // The row position is passed through checkPassWord and
                                    // checkPassWordIsTrue1 to delBank. delBank uses it both to
                                    // read the card id and to remove the row.
                                    checkPassWord(message, position);
                                }
                            }))
                            .show();
                }
            }
        };

        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);

        recyclerView.setAdapter(bankListAdapter);

        // The first load runs after the adapter is attached, so its response has a list to fill.
        getList();
        // Only pull-to-refresh is enabled, because getList always asks for a single page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                getList();
                // The spinner closes on a fixed 1.5-second timer, not when getList's response
                // arrives, so it may close before or after the list updates.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                    }
                }, 1500);
            }
        });

        bankListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a "from" extra, child clicks do nothing. With one, the tapped card is
                // returned under "info" with result code 1001 to a caller that started this screen
                // for a result.
                if (from != null) {
                    Intent intent = new Intent();
                    // The Serializable cast lets the BankInfoBean travel as an intent extra.
                    intent.putExtra("info", (Serializable) bankListAdapter.getData().get(position));

                    setResult(1001, intent);
                    finish();
                }

            }
        });
    }

    /**
     * Forwards to checkPassWordIsTrue1, the delete variant of the password check;
     * checkPassWordIsTrue is the add variant.
     */
    private void checkPassWord(String pw, int position) {
        checkPassWordIsTrue1(pw, position);
    }


    /**
     * On success, the row at index is removed and noDate is shown only if no cards remain. For
     * example, deleting the only card leaves size 0, so noDate appears. On error the list is left
     * unchanged.
     */
    private void delBank(String bankCardId, int index) {
        RetrofitClient.getInstance().create(ApiService.class)
                .delBankCardById(AccountHelper.getToken(), bankCardId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        bankListAdapter.remove(index);
                        if (bankListAdapter.getData().size() != 0) {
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


    /**
     * Fetches with the fixed arguments "100" and "1". A null or empty result clears the list and
     * shows noDate.
     */
    private void getList() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getMyBankCardPage(AccountHelper.getToken(), "100", "1")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<BankInfoBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<BankInfoBean>> response) {
                        List<BankInfoBean> bankCardPage = response.getData();
                        if (bankCardPage != null && bankCardPage.size() > 0) {
                            bankListAdapter.setNewData(bankCardPage);
                            noDate.setVisibility(View.GONE);
                        } else {
                            bankListAdapter.setNewData(new ArrayList<>());
                            noDate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    @OnClick({R.id.tvRight})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvRight) {
            // getIsPay of 1 sends the user to set a pay password and 0 opens the password dialog;
            // any other value does nothing.
            if (AccountHelper.getInfo().getIsPay() == 1) {
                RxToast.normal("尚未设置支付密码!");
                startActivity(new Intent(this, SettPayPasswordActivity.class));
            } else if (AccountHelper.getInfo().getIsPay() == 0) {
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.values()[0])
                        .autoOpenSoftInput(true)
                        .asCustom(new CheckPassWordDialoge(this, "添加银行卡",
                                "请输入支付密码，以验证身份", new MarkFace() {
                            @Override
                            public void doFace(String message) {
                                checkPassWordIsTrue(message);
                            }
                        }))
                        .show();
            }


        }
    }

    /**
     * Opens AddBankFirstActivity only after the server accepts the password; a rejected password
     * reaches LonError and only shows a toast.
     */
    private void checkPassWordIsTrue(String pw) {
        RetrofitClient.getInstance().create(ApiService.class)
                .judgePayPassword(AccountHelper.getToken(), pw)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        startActivity(new Intent(BankListActivity.this,
                                AddBankFirstActivity.class));
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Runs the same server check as checkPassWordIsTrue. On success it reads the card id from the
     * adapter at that moment, so the position must still refer to the swiped row.
     */
    private void checkPassWordIsTrue1(String pw, int position) {
        RetrofitClient.getInstance().create(ApiService.class)
                .judgePayPassword(AccountHelper.getToken(), pw)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        delBank(bankListAdapter.getData().get(position).getId(), position);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
}
