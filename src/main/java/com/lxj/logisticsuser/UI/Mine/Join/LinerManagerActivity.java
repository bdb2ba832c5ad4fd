/*
 * Lets the user edit a list of main routes and hand it back to the caller. The list arrives in the
 * "list" extra, or starts empty, and is shown through LinerAdapter. Adding opens AddLinersActivity
 * with request 1000, and editing opens it with request 1001 plus the row and its position.
 * onActivityResult merges what comes back into the adapter's data, and deletion happens in place.
 * The confirm button returns the adapter's current list as "list" with RESULT_OK.
 */
package com.lxj.logisticsuser.UI.Mine.Join;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.CompanyInfoBean;
import com.lxj.logisticsuser.bean.LogisticsRouteLinerBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;

public class LinerManagerActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sure)
    Button sure;
    /**
     * The adapter's data is the working copy that every add, edit, delete and the final result go
     * through.
     */
    LinerAdapter linerAdapter;
    @BindView(R.id.noDate)
    TextView noDate;
    CompanyInfoBean info;
    /**
     * Null when the caller passes no "list" extra, and replaced by an empty list in that case.
     */
    ArrayList<LogisticsRouteLinerBean> linerLists;
    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        info=(CompanyInfoBean) getIntent().getSerializableExtra("info");
        linerLists=(ArrayList<LogisticsRouteLinerBean>) getIntent().getSerializableExtra("list");
        tvRight.setText("添加");
        if(linerLists==null){
            linerLists=new ArrayList<>();
        }
        title.setText("主营路线");
        Tools.setShape(sure, Color.parseColor("#1485FF"),Color.parseColor("#731284FF"),2);
        linerAdapter = new LinerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(linerAdapter);
        linerAdapter.setNewData(linerLists);
        // The empty-list hint is set here, shown again when the last row is deleted and hidden
        // after an add or edit.
        if(linerAdapter.getData().size()==0){
            noDate.setVisibility(View.VISIBLE);
        }else {
            noDate.setVisibility(View.GONE);
        }
        // Edit sends the row object and its position. The position comes back in the result so the
        // same row is updated rather than a new one appended.
        linerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.edit:
                        startActivityForResult(new Intent(LinerManagerActivity.this,AddLinersActivity.class)
                                .putExtra("info", (Serializable) linerAdapter.getData().get(position)).putExtra("index",position),1001);
                        break;
                    case R.id.del:
                        // remove() updates both the data and the displayed rows. The empty hint
                        // reappears only when the last row goes.
                        linerAdapter.remove(position);
                        if(linerAdapter.getData().size()==0){
                            noDate.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        // Loading more is off, and pulling to refresh reloads nothing: each callback only
        // dismisses the indicator after 1200 ms.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1200);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1200);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_liner_manager;
    }

    @Override
    @OnClick({R.id.tvRight,R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                startActivityForResult(new Intent(this,AddLinersActivity.class),1000);
                break;
            case R.id.sure:
                Intent intent=new Intent();
                // The adapter's data list itself is placed in the result, so deletions and edits
                // made on this screen are included.
                intent.putExtra("list", (ArrayList) linerAdapter.getData());
                // -1 is the value of RESULT_OK, which the caller needs to see to accept the list.
                setResult(-1,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled add or edit, leaves the list untouched.
        if(resultCode==RESULT_OK){
            LogisticsRouteLinerBean infoBean=(LogisticsRouteLinerBean) data.getSerializableExtra("info");
            noDate.setVisibility(View.GONE);
            if(requestCode==1000){
                // Request 1000 is an add, and its returned route is appended as a new row.
                linerAdapter.addData(infoBean);
            }else if(requestCode==1001){
                // -1 means no index came back, in which case nothing is changed. For example,
                // editing the third row sends index 2, and the fields of getData().get(2) are
                // overwritten.
                int index=data.getIntExtra("index",-1);
                if(index!=-1){
                    // Fields are copied onto the existing object rather than swapping it, so the
                    // list keeps the same instances. notifyItemChanged then redraws just that row.
                    linerAdapter.getData().get(index).setId(infoBean.getId());
                    linerAdapter.getData().get(index).setStartCityId(infoBean.getStartCityId());
                    linerAdapter.getData().get(index).setStartCityName(infoBean.getStartCityName());
                    linerAdapter.getData().get(index).setTransitCityId(infoBean.getTransitCityId());
                    linerAdapter.getData().get(index).setTransitCityName(infoBean.getTransitCityName());
                    linerAdapter.getData().get(index).setEndCityId(infoBean.getEndCityId());
                    linerAdapter.getData().get(index).setEndCityName(infoBean.getEndCityName());
                    linerAdapter.getData().get(index).setUnloadShopPhone(infoBean.getUnloadShopPhone());
                    linerAdapter.getData().get(index).setUnloadShopName(infoBean.getUnloadShopName());
                    linerAdapter.getData().get(index).setUnloadShopAddress(infoBean.getUnloadShopAddress());
                    linerAdapter.getData().get(index).setShip(infoBean.getShip());
                    linerAdapter.getData().get(index).setPhone(infoBean.getPhone());
                    linerAdapter.getData().get(index).setTime(infoBean.getTime());
                    linerAdapter.notifyItemChanged(index);
                }

            }

        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


    /**
     * Fills each row with start and end city names, the duration in days, the contact and the
     * phone. It registers edit and del as child clicks, which reach the listener set in initData.
     */
    public class LinerAdapter extends BaseQuickAdapter<LogisticsRouteLinerBean, BaseViewHolder> {
        public LinerAdapter() {
            super(R.layout.liner_item_join);
        }

        @Override
        protected void convert(BaseViewHolder helper, LogisticsRouteLinerBean bean) {
            helper.setText(R.id.startName,bean.getStartCityName())
                    .setText(R.id.endName,bean.getEndCityName())
                    .setText(R.id.shixiao,"实效"+bean.getTime()+"天")
                    .setText(R.id.name,"联系人："+bean.getShip())
                    .setText(R.id.tel,"电话："+bean.getPhone())
                    .addOnClickListener(R.id.edit)
                    .addOnClickListener(R.id.del);
        }
    }

}
