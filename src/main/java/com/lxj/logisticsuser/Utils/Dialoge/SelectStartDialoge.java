/*
 * A bottom-sheet city picker. The main list is built from the names in
 * `AccountHelper.getAllCityList` and sorted for the side index bar. Above it sit two header
 * sections, location/history and hot cities, whose entries are "name,id" strings. `onCreate`
 * builds the adapters, the sticky-title decoration and the index bar, then `initDatas` fills them.
 * `mSourceDatas` holds the header beans followed by the city beans and feeds both the decoration
 * and the index bar. Tapping a city or a header cell passes a name and id to
 * `SeletAddressFace.address` and closes the sheet.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.CommonAdapter;
import com.lxj.logisticsuser.UI.Adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.lxj.logisticsuser.UI.Adapter.MeituanAdapter;
import com.lxj.logisticsuser.UI.Adapter.OnItemClickListener;
import com.lxj.logisticsuser.UI.Adapter.ViewHolder;
import com.lxj.logisticsuser.bean.MeiTuanBean;
import com.lxj.logisticsuser.bean.MeituanHeaderBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.List;

public class SelectStartDialoge extends BottomPopupView {

    /**
     * Both click handlers call this without a null check, so it must be set through
     * `setSeletAddressFace` before the user taps.
     */
    SeletAddressFace seletAddressFace;
    /**
     * When left empty, the title view keeps its layout text; otherwise the title shows this name.
     */
    String name = "";
    Context context;

    public SelectStartDialoge(Context context) {
        super(context);
        this.context = context;
    }

    public SelectStartDialoge(Context context, String name) {
        super(context);
        this.context = context;
        this.name = name;
    }

    public SeletAddressFace getSeletAddressFace() {
        return seletAddressFace;
    }

    public void setSeletAddressFace(SeletAddressFace seletAddressFace) {
        this.seletAddressFace = seletAddressFace;
    }

    private RecyclerView mRv;
    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;

    private SuspensionDecoration mDecoration;
    private MeituanAdapter mAdapter;
    private List<MeiTuanBean> mBodyDatas;
    /**
     * Header beans come first and city beans after them; the decoration and index bar match list
     * positions against this order.
     */
    private List<BaseIndexPinyinBean> mSourceDatas;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private List<MeituanHeaderBean> mHeaderDatas;


    private LinearLayoutManager mManager;

    @Override
    protected void onCreate() {
        super.onCreate();
        mRv = (RecyclerView) findViewById(R.id.recyclerView);

        mRv.setLayoutManager(mManager = new LinearLayoutManager(context));

        if (!TextUtils.isEmpty(name)) {
            ((TextView) findViewById(R.id.top)).setText(name);
        }

        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The first header starts with a single placeholder entry; `initDatas` replaces both
        // header lists with "name,id" entries.
        mSourceDatas = new ArrayList<>();
        mHeaderDatas = new ArrayList<>();
        List<String> cityDatas = new ArrayList<>();
        cityDatas.add("定位中");
        mHeaderDatas.add(new MeituanHeaderBean(cityDatas, "定位/历史", "定"));
        ArrayList<String> hotCities = new ArrayList<>();
        mHeaderDatas.add(new MeituanHeaderBean(hotCities, "热门城市", "热"));
        mSourceDatas.addAll(mHeaderDatas);

        // `mBodyDatas` is not built yet at this point; `initDatas` hands the real list to the
        // adapter through `setDatas`.
        mAdapter = new MeituanAdapter(context, R.layout.meituan_item_select_city, mBodyDatas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The body list is sorted, so a row's position does not match the source list. The
                // tapped city is found by name in `Pdata`, which keeps source order. For example,
                // with `Pdata` ["B","A"] and rows ["A","B"], tapping row 0 matches i=1 and reads
                // city 1. With no match the index stays 0, and duplicate names resolve to the
                // first.
                int index = 0;
                for (int i = 0; i < Pdata.size(); i++) {
                    if (mBodyDatas.get(position).getCity().equals(Pdata.get(i))) {
                        index = i;
                        break;
                    }
                }
                seletAddressFace.address(AccountHelper.getAllCityList().get(index).getName(),AccountHelper.getAllCityList().get(index).getId());
                dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // Binds each header bean to a nested five-column grid of its city entries.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int
                    layoutId, final Object o) {
                switch (layoutId) {
                    case R.layout.meituan_item_header:
                        MeituanHeaderBean meituanHeaderBean = (MeituanHeaderBean) o;

                        RecyclerView rvCity = holder.getView(R.id.rvCity);
                        rvCity.setAdapter(new CommonAdapter<String>(context, R.layout.meituan_item_header_item,

                                meituanHeaderBean.getCityList()) {
                            @Override
                            public void convert(ViewHolder holder, final String cityName) {
                                // Entries shaped "name,id" show only the name. An id of "0" marks
                                // the user's stored city and adds the location icon, whose bounds
                                // must be set because `setCompoundDrawables` draws using the
                                // drawable's bounds.
                                if (cityName.contains(",")) {
                                    holder.setText(R.id.tvName, cityName.split(",")[0]);
                                    if (cityName.split(",")[1].equals("0")) {
                                        Drawable drawable0 = SelectStartDialoge.this.context.getResources().getDrawable(R.mipmap.loaction);
                                        drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
                                        ((TextView) holder.getView(R.id.tvName)).setCompoundDrawables(drawable0, null, null, null);
                                    } else {
                                        ((TextView) holder.getView(R.id.tvName)).setCompoundDrawables(null, null, null, null);
                                    }
                                } else {
                                    holder.setText(R.id.tvName, cityName);
                                    ((TextView) holder.getView(R.id.tvName)).setCompoundDrawables(null, null, null, null);
                                }
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Splits the entry at the comma: "上海,310100" gives name
                                        // "上海" and id "310100"; the stored-city entry passes id
                                        // "0".
                                        seletAddressFace.address(cityName.split(",")[0], cityName.split(",")[1]);
                                        dismiss();
                                    }
                                });
                            }
                        });
                        rvCity.setLayoutManager(new GridLayoutManager(context, 5));
                        break;
                }
            }
        };
        // The two header beans are attached as header views 0 and 1 above the city rows.
        mHeaderAdapter.setHeaderView(0, R.layout.meituan_item_header, mHeaderDatas.get(0));
        mHeaderAdapter.setHeaderView(1, R.layout.meituan_item_header, mHeaderDatas.get(1));
        mRv.setAdapter(mHeaderAdapter);
        // Sticky section titles drawn from `mSourceDatas`: 45dp tall, 18sp black text on a white
        // background. The header offset excludes header views whose beans already sit in
        // `mSourceDatas`.
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(context, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45,
                        getResources().getDisplayMetrics()))
                .setColorTitleBg(0xFFffffff)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                        getResources().getDisplayMetrics()))
                .setColorTitleFont(context.getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size()));

        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        // While the bar is pressed, `mTvSideBarHint` shows the current letter, and the bar scrolls
        // the list through `mManager` using the same header offset.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());

        initDatas();
    }

    /**
     * City names in the same order as `AccountHelper.getAllCityList`, used to map a tapped sorted
     * row back to that list.
     */
    List<String> Pdata;


    /**
     * If the city list is null, the body ends up empty and only the headers show.
     */
    private void initDatas() {
        Pdata = new ArrayList<>();
        if(AccountHelper.getAllCityList()!=null) {
            for (int i = 0; i < AccountHelper.getAllCityList().size(); i++) {
                Pdata.add(AccountHelper.getAllCityList().get(i).getName());
            }
        }
        mBodyDatas = new ArrayList<>();
        for (int i = 0; i < Pdata.size(); i++) {
            MeiTuanBean cityBean = new MeiTuanBean();
            cityBean.setCity(Pdata.get(i));
            mBodyDatas.add(cityBean);
        }
        // Sorting reorders `mBodyDatas` in place, which is why the row click searches `Pdata`
        // instead of using the row position.
        mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);

        mAdapter.setDatas(mBodyDatas);

        mHeaderAdapter.notifyDataSetChanged();

        // City beans are appended after the header beans, and the full list is handed to the index
        // bar and the decoration.
        mSourceDatas.addAll(mBodyDatas);
        mIndexBar.setmSourceDatas(mSourceDatas)//设置数据
                .invalidate();
        mDecoration.setmDatas(mSourceDatas);

        MeituanHeaderBean headerBean = mHeaderDatas.get(0);
        List<String> dwHistoryCities = new ArrayList<>();
        // The first history entry is the stored user city with id "0", which gets the location
        // icon; the other entries are fixed "name,id" pairs.
        dwHistoryCities.add(RxSPTool.getString(context, Contants.USER_CITY) + ",0");
        dwHistoryCities.add("上海,310100");
        dwHistoryCities.add("北京,110100");
        dwHistoryCities.add("杭州,330100");
        dwHistoryCities.add("苏州,320500");
        headerBean.setCityList(dwHistoryCities);

        MeituanHeaderBean headerBean1 = mHeaderDatas.get(1);
        List<String> rmCities = new ArrayList<>();
        rmCities.add("上海,310100");
        rmCities.add("南京,320100");
        rmCities.add("杭州,330100");
        rmCities.add("苏州,320500");
        rmCities.add("无锡,320200");
        rmCities.add("北京,110100");
        rmCities.add("宁波,330200");
        headerBean1.setCityList(rmCities);
        mHeaderAdapter.notifyItemRangeChanged(1, 2);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.select_start_dialoge_layout;
    }


    /**
     * Receives the chosen city's name and id, both as strings.
     */
    public interface SeletAddressFace {
        void address(String name,String id);
    }
}
