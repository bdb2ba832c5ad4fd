package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.ParkBean;
import com.lxj.logisticsuser.bean.SelectItemBean;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

/**
 * Drops down a 4-column grid of parks fetched for cityName and reports the user's pick through a
 * POnItemClick callback. A park tap reports its grid position and "name,pId" and closes the popup.
 * The all button reports 10000 with a fixed label and closes, and the clear view reports the same
 * but leaves the popup open. The selection is kept as the grid position in text form in both this
 * class and HotListAdapter, with an empty string meaning no park highlighted.
 */
public class HotPopupView extends PartShadowPopupView {
    RecyclerView recyclerView;
    HotListAdapter hotListAdapter;
    TextView all;
    TextView clear;
    String selectIndex="";
    SelectItemBean selectItemBean;
    POnItemClick pOnItemClick;
    String cityName;

    public void setpOnItemClick(POnItemClick pOnItemClick) {
        this.pOnItemClick = pOnItemClick;
    }

    public HotPopupView(Context context, String selectIndex, SelectItemBean selectItemBean,String cityName) {
        super(context);
        this.selectIndex=selectIndex;
        this.selectItemBean=selectItemBean;
        this.cityName=cityName;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hot_list;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // 10000 is the position this popup reports for the all choice, so a caller passing that
        // value back in gets no park highlighted.
        if(selectIndex.equals("10000")){
            selectIndex="";
        }
        recyclerView=findViewById(R.id.recyclerView);
        all=findViewById(R.id.all);
        clear=findViewById(R.id.clear);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        hotListAdapter=new HotListAdapter(selectIndex);
        hotListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a park takes the blue highlight off the all button.
                all.setBackground(getResources().getDrawable(R.drawable.select_gray_2dp));
                all.setTextColor(getResources().getColor(R.color.textColor_Light));
                selectIndex=""+position;
                hotListAdapter.setSelectIndex(""+position);
                hotListAdapter.notifyDataSetChanged();
                if(pOnItemClick!=null){
                    // The second argument joins name and pId with a comma, e.g. a park named
                    // "North" with pId 7 gives "North,7".
                    pOnItemClick.onItemClick(position,hotListAdapter.getData().get(position).getName()+","+hotListAdapter.getData().get(position).getpId());
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(hotListAdapter);
        all.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndex="";
                hotListAdapter.setSelectIndex(selectIndex);
                hotListAdapter.notifyDataSetChanged();
                all.setBackground(getResources().getDrawable(R.drawable.select_blue_2dp));
                all.setTextColor(getResources().getColor(R.color.white));
                if(pOnItemClick!=null){
                    pOnItemClick.onItemClick(10000,"全部园区");
                }
                dismiss();
            }
        });
        // Same reset and callback as the all button, except that the popup stays open.
        findViewById(R.id.clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndex="";
                hotListAdapter.setSelectIndex(selectIndex);
                hotListAdapter.notifyDataSetChanged();
                all.setBackground(getResources().getDrawable(R.drawable.select_blue_2dp));
                all.setTextColor(getResources().getColor(R.color.white));
                if(pOnItemClick!=null){
                    pOnItemClick.onItemClick(10000,"全部园区");
                }
            }
        });
        getDetailList();
    }
    private void getDetailList() {
        RetrofitClient.getInstance().create(ApiService.class).getPageByPidName(AccountHelper.getToken(),cityName).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new LUObserver<List<ParkBean>>() {

            @Override
            protected void LonNext(LUHttpResponse<List<ParkBean>> response) {
                // The selection index is kept when new data arrives, so the same grid position
                // stays highlighted.
                hotListAdapter.setNewData(response.getData());
            }

            @Override
            protected void LonError(ApiException e) {
                RxToast.error(e.message);
            }
        });
    }
    /**
     * Highlights the single cell whose layout position, as text, equals selectIndex; it keeps its
     * own copy of the index, which the outer class updates through setSelectIndex before each
     * notifyDataSetChanged.
     */
    class HotListAdapter extends BaseQuickAdapter<ParkBean,BaseViewHolder>{
        String selectIndex="";
        public String getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(String selectIndex) {
            this.selectIndex = selectIndex;
        }

        public HotListAdapter(String selectIndex) {
            super(R.layout.hot_item);
            this.selectIndex=selectIndex;

        }

        @Override
        protected void convert(BaseViewHolder helper, ParkBean item) {
            // Registering R.id.main for child clicks is what sends a cell tap to the
            // onItemChildClick listener set in onCreate.
            helper.setText(R.id.name,item.getName()).addOnClickListener(R.id.main);
            // An empty selectIndex matches no position, so every cell is drawn gray.
            if(selectIndex.equals(""+helper.getLayoutPosition())){
                helper.setBackgroundRes(R.id.name,R.drawable.select_blue_2dp);
                helper.setTextColor(R.id.name,getResources().getColor(R.color.white));
            }else {
                helper.setBackgroundRes(R.id.name,R.drawable.select_gray_2dp);
                helper.setTextColor(R.id.name,getResources().getColor(R.color.textColor_Light));
            }
        }
    }
    /**
     * Receives a grid position and "name,pId" for a park, or 10000 with the fixed label for the
     * all choice.
     */
    public interface POnItemClick{
        public void onItemClick(int position,String name);
    }
}
