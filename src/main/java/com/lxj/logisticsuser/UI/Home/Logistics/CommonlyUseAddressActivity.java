/*
 * Shows the user's saved addresses in a list whose rows swipe open to a delete button, and reloads
 * that list from the server on start, on pull-to-refresh, on every change to the search box and
 * whenever a launched add or edit screen returns. getList fetches one page of up to 100 entries
 * matching the search text and replaces the adapter's contents. delAddress asks the server to
 * delete one entry and, once it succeeds, removes the matching row locally. When the screen is
 * opened with an "info" extra, tapping a row's child view other than the edit control sends that
 * address back to the caller and closes.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.lxj.logisticsuser.UI.Adapter.SendAddressAdapter;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.CommonlyUseAddressViewModel;
import com.lxj.logisticsuser.bean.CommonlyAddressBean;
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

/**
 * 功能：常用地址管理
 **/
public class CommonlyUseAddressActivity extends BaseActivity<CommonlyUseAddressViewModel> {

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    /**
     * Not bound to a view; it is built in initData before the first fetch, and getList, delAddress
     * and the click listeners all read and change its data list.
     */
    SendAddressAdapter sendAddressAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.noDate)
    TextView noDate;
    /**
     * Its current text is the keyword for every getList request, and each edit to it triggers a
     * new request.
     */
    @BindView(R.id.search)
    EditText search;

    @Override
    public CommonlyUseAddressViewModel initViewModel() {
        return new CommonlyUseAddressViewModel(this);
    }

    @Override
    @OnClick({R.id.back,R.id.add})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.add:
                // Request code 1001 marks a new-address request, though onActivityResult reloads
                // the list whatever code comes back.
                startActivityForResult(new Intent(CommonlyUseAddressActivity.this, AddNewAddressActivity.class),1001);
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_commonly_use_address;
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("常用地址");
        // The adapter starts empty so the list can be attached at once; the first getList response
        // fills it.
        List<CommonlyAddressBean> addressList=new ArrayList<>();
        sendAddressAdapter=new SendAddressAdapter(addressList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // All entries are fetched as a single page of 100, so there is no next page to load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
                 // The spinner is closed after a fixed 1.5 seconds whether or not getList's
                 // request has finished or failed by then.
                 new Handler().postDelayed(new Runnable() {
                 @Override
                 public void run() {
                      refreshLayout.finishRefresh();
                  }
                 },1500);
            }
        });
        // 创建一个Menu 菜单打造器。
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = Tools.dpToPx(80);
                SwipeMenuItem deleteItem = new SwipeMenuItem(CommonlyUseAddressActivity.this)
                        .setBackgroundColor(Color.parseColor("#FF3E21"))
                        .setText("删除")
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextColor(Color.WHITE)
                        .setTextSize(14);
                // The delete item goes only into the right-hand menu, which is the side the click
                // listener checks for with direction -1.
                rightMenu.addMenuItem(deleteItem);
            }
        };
        recyclerView.setSwipeMenuCreator( mSwipeMenuCreator);
        OnItemMenuClickListener itemMenuClickListener=new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed before the delete request is sent, so the row does not stay
                // swiped open while waiting for the server.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                int adapterPosition = menuBridge.getPosition();
                // In SwipeRecyclerView, -1 is the right-menu direction; a click from any other
                // side does nothing.
                if (direction==-1){
                    // The entry's id is captured now and used to find and remove that row once the
                    // server confirms.
                    delAddress( sendAddressAdapter.getData().get(position).getId(),position);
               }
            }
        };
        recyclerView.setOnItemMenuClickListener(itemMenuClickListener);
        recyclerView.setAdapter(sendAddressAdapter);

        // The edit control opens the editor with the selected address. Any other child view acts
        // only in picker mode.
        sendAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.change){
                    // The bean is passed as a Serializable extra under "info" with request code
                    // 1002. The cast succeeds only if CommonlyAddressBean is Serializable.
                    startActivityForResult(new Intent(CommonlyUseAddressActivity.this, AddNewAddressActivity.class).putExtra("info", (Serializable) sendAddressAdapter.getData().get(position)),1002);

                }else if (getIntent().getStringExtra("info")!=null){
                    Intent intent=new Intent();
                    intent.putExtra("info", (Serializable) sendAddressAdapter.getData().get(position));
                    // The caller receives result code 1000 with the chosen address under "info".
                    setResult(1000,intent);
                    finish();
                }

            }
        });
        // The first fetch runs only after the adapter is attached, so the response has a list to
        // fill.
        getList();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each character typed or deleted sends its own request, and whichever response
                // arrives last decides what the list shows.
                getList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends the delete with the account token and entry id. On success the row is found again by
     * id rather than by index, so the correct entry is removed even if getList replaced the data
     * while the request was pending. If no row matches, nothing is removed.
     */
    private void  delAddress( String id,int postion){
        RetrofitClient.getInstance().create(ApiService.class).delUsualAddressInfo(AccountHelper.getToken(),id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        List<CommonlyAddressBean> items = sendAddressAdapter.getData();
                        for (int i = 0; i < items.size(); i++) {
                            if (TextUtils.equals(items.get(i).getId(), id)) {
                                sendAddressAdapter.remove(i);
                                break;
                            }
                        }
                        // The empty-state label is updated from the size after removal. For
                        // example, deleting the last of one entry shows it.
                        if (sendAddressAdapter.getData().size()!=0)
                        {
                            noDate.setVisibility(View.GONE);
                        }else
                        {
                            noDate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // On failure the row stays in the list and the server's message is shown.
                        RxToast.error(e.message);

                    }
                });
    }

    private void getList(){
        // Page size "100" and page "1" are fixed. An empty search box sends an empty keyword.
        RetrofitClient.getInstance().create(ApiService.class).getUsualAddressPage(AccountHelper.getToken(),"100","1",search.getText().toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<CommonlyAddressBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<CommonlyAddressBean>> response) {
                        List<CommonlyAddressBean> data = response.getData();
                        // A non-empty result replaces the rows and hides the label. A null or
                        // empty result shows the label and clears the rows, using a new empty list
                        // when data is null so the adapter is never given null.
                        if (data!=null&&data.size()>0){
                             sendAddressAdapter.setNewData(data);
                             noDate.setVisibility(View.GONE);
                        }else
                        {
                            noDate.setVisibility(View.VISIBLE);
                            if (data!=null)
                                sendAddressAdapter.setNewData(data);
                            else
                            {
                                ArrayList<CommonlyAddressBean> strings = new ArrayList<>();
                                sendAddressAdapter.setNewData(strings);
                            }
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // On failure the list keeps whatever it showed before.
                        RxToast.error(e.message);

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Reloads for every request and result code, including a cancelled editor, so edits and
       // additions show up once the editor returns.
       getList();
     }
}
