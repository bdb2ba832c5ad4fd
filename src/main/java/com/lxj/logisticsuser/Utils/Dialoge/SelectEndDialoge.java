/*
 * Bottom popup for choosing a destination city in two columns: regions on the left and city groups
 * on the right, each group drawn with a nested three-column grid. The left column holds
 * Contants.addressList, preceded by a "定位/历史" entry with id 0 when type is 0. With type 0 the
 * right side starts with two groups built locally (ids "0" and "1"), and selecting that id-0 entry
 * restores them. Other left entries trigger getListDate, which loads the region's city groups from
 * the server. Tapping a city reports six values through SeletAddressFace and dismisses, so the
 * callback must be set before the user taps.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.AddressBean;
import com.lxj.logisticsuser.bean.CityItemBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class SelectEndDialoge extends BottomPopupView {
    RecyclerView recyclerView, groupRecyclerView;
    EndLeftAdapter endLeftAdapter;
    EndRightAdapter endRightAdapter;
    /**
     * Kept for the layout managers and colour lookups inside the inner adapters.
     */
    Context context;
    SeletAddressFace seletAddressFace;

    public void setSeletAddressFace(SeletAddressFace seletAddressFace) {
        this.seletAddressFace = seletAddressFace;
    }

    /**
     * At startup every value other than 0 takes the server path. The left-click handler, however,
     * fetches directly only for 1; for any other value, tapping an entry with id 0 restores the
     * local list.
     */
    int type = 0;
    /**
     * @param context
     * @param type    0 - adds a location/history entry on the left and fixed city groups on the right;
     *                otherwise the cities are loaded from the server
     */
    public SelectEndDialoge(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        endLeftAdapter = new EndLeftAdapter();
        if (type == 0) {
            AddressBean bean = new AddressBean();
            bean.setId(0);
            bean.setName("定位/历史");
            endLeftAdapter.addData(bean);
        }
        // Regions are appended after the optional local entry, so with type 0 that entry sits at
        // position 0, which the initial selection below relies on.
        if (Contants.addressList != null) {
            endLeftAdapter.addData(Contants.addressList);
        }

        recyclerView.setAdapter(endLeftAdapter);
        // setSelectId reads getData().get(position), so it runs after the data is added. The
        // non-zero branch checks the size first, avoiding an IndexOutOfBoundsException on an empty
        // region list.
        if (type == 0) {
            endLeftAdapter.setSelectId("0", 0);
        } else {
            if (endLeftAdapter.getData().size() > 0) {
                endLeftAdapter.setSelectId(endLeftAdapter.getData().get(0).getId() + "", 0);
            }
        }

        groupRecyclerView = findViewById(R.id.groupRecyclerView);
        groupRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        endRightAdapter = new EndRightAdapter();
        // This list is captured by the left-click listener: with type 0 it holds the two fixed
        // groups, otherwise it stays empty.
        List<CityItemBean> list = new ArrayList<>();
        if (type == 0) {
            CityItemBean reli = new CityItemBean();
            reli.setId("0");
            reli.setName("当前/历史");
            List<CityItemBean.CityListBean> list2 = new ArrayList<>();
            // The first city in each fixed group is the user's stored city, read via RxSPTool
            // under Contants.USER_CITY and given id "0".
            list2.add(new CityItemBean.CityListBean(RxSPTool.getString(context, Contants.USER_CITY), "0"));
            list2.add(new CityItemBean.CityListBean("上海", "310100"));
            list2.add(new CityItemBean.CityListBean("北京", "110100"));
            list2.add(new CityItemBean.CityListBean("杭州", "330100"));
            list2.add(new CityItemBean.CityListBean("苏州", "320500"));
            reli.setList(list2);
            CityItemBean dingwei = new CityItemBean();
            dingwei.setId("1");
            dingwei.setName("热门城市");
            List<CityItemBean.CityListBean> list3 = new ArrayList<>();

            list3.add(new CityItemBean.CityListBean(RxSPTool.getString(context, Contants.USER_CITY), "0"));
            list3.add(new CityItemBean.CityListBean("上海", "310100"));
            list3.add(new CityItemBean.CityListBean("南京", "320100"));
            list3.add(new CityItemBean.CityListBean("杭州", "330100"));
            list3.add(new CityItemBean.CityListBean("苏州", "320500"));
            list3.add(new CityItemBean.CityListBean("无锡", "320200"));
            list3.add(new CityItemBean.CityListBean("北京", "110100"));
            list3.add(new CityItemBean.CityListBean("宁波", "330200"));
            dingwei.setList(list3);

            list.add(reli);
            list.add(dingwei);
            endRightAdapter.setNewData(list);
        } else {
            // Without a local entry, the cities for the first region are loaded; if there are no
            // regions, the right column stays empty.
            if (endLeftAdapter.getData().size() > 0) {
                getListDate(endLeftAdapter.getData().get(0).getId());
            }
        }
        groupRecyclerView.setAdapter(endRightAdapter);
        endLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The left selection is updated before fetching so that getListDate's
                // stale-response check compares against the newly tapped id.
                endLeftAdapter.setSelectId(endLeftAdapter.getData().get(position).getId() + "", position);
                if (type == 1) {
                    getListDate(endLeftAdapter.getData().get(position).getId());
                } else {
                    if (endLeftAdapter.getData().get(position).getId() == 0) {
                        endRightAdapter.setNewData(list);
                    } else {
                        getListDate(endLeftAdapter.getData().get(position).getId());
                    }
                }
            }
        });
        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_end_dialoge;
    }

    /**
     * Requests the city groups of the given province with the account token. The result is applied
     * only if that province is still the selected one. "全市" is then prepended to every group's
     * list, and errors show the server message as a toast.
     */
    private void getListDate(int id) {
        RetrofitClient.getInstance().create(ApiService.class)
                .getCityListByProvinceId(AccountHelper.getToken(), id + "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<CityItemBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<CityItemBean>> listLUHttpResponse) {
                        // Drops replies that arrive after the selection moved on. For example, tap
                        // id 11, then 12: once selectId is "12", the late reply for 11 fails
                        // "12".equals("11") and is ignored.
                        if (!endLeftAdapter.getSelectId().equals(id + "")) {
                            return;
                        }
                        for (int i = 0; i < listLUHttpResponse.getData().size(); i++) {
                            // The entry is inserted at index 0 so it appears first in every group.
                            // Its id "1212" is mapped back to the group's own name and id when
                            // tapped.
                            listLUHttpResponse.getData().get(i).getList().add(0, new CityItemBean.CityListBean("全市", "1212"));
                        }
                        endRightAdapter.setNewData(listLUHttpResponse.getData());
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Left column adapter that remembers the selected region's id as a string plus its name. The
     * selected row is drawn white with primary-colour text and the others on edit_bg with grey
     * text.
     */
    public class EndLeftAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
        public EndLeftAdapter() {
            super(R.layout.end_left_item);
        }

        public String getSelectId() {
            return selectId;
        }

        /**
         * The id comes from the argument but the name from the row at position, so callers must
         * pass a matching pair. An invalid position throws IndexOutOfBoundsException.
         */
        public void setSelectId(String selectId, int position) {
            this.selectId = selectId;
            this.selectName = getData().get(position).getName();
            notifyDataSetChanged();
        }

        String selectId = "";

        public String getSelectName() {
            return selectName;
        }

        public void setSelectName(String selectName) {
            this.selectName = selectName;
        }

        String selectName = "";

        @Override
        protected void convert(BaseViewHolder helper, AddressBean item) {
            // Registering the name view as a child-click target is what routes taps to the
            // OnItemChildClickListener set in onCreate.
            helper.setText(R.id.name, item.getName())
                    .addOnClickListener(R.id.name);
            if (selectId.equals(item.getId() + "")) {
                helper.setBackgroundColor(R.id.name, context.getResources().getColor(R.color.white))
                        .setTextColor(R.id.name, context.getResources().getColor(R.color.colorPrimary));
            } else {
                helper.setBackgroundColor(R.id.name, context.getResources().getColor(R.color.edit_bg))
                        .setTextColor(R.id.name, context.getResources().getColor(R.color.textColor_666666));
            }
        }
    }

    /**
     * Right column adapter holding one shared selection key. Each bind creates a fresh nested grid
     * adapter with the current key, so setSelectId's notifyDataSetChanged rebinds every group and
     * moves the highlight across groups.
     */
    public class EndRightAdapter extends BaseQuickAdapter<CityItemBean, BaseViewHolder> {
        public EndRightAdapter() {
            super(R.layout.end_right_item);
        }

        public String getSelectId() {
            return selectId;
        }

        public void setSelectId(String selectId) {
            this.selectId = selectId;
            notifyDataSetChanged();
        }

        String selectId = "";

        @Override
        protected void convert(BaseViewHolder helper, CityItemBean item) {
            helper.setText(R.id.name, item.getName());
            RecyclerView itemRecyclerView = helper.getView(R.id.itemRecyclerView);
            itemRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            EndRightItemAdapter endRightItemAdapter = new EndRightItemAdapter(selectId, item.getId());
            endRightItemAdapter.setNewData(item.getList());
            endRightItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The key joins the city id and group id so a city listed in two groups
                    // highlights only where it was tapped. For example, tapping the city with id
                    // 310100 in group "1" sets "310100,1", and group "0"'s copy compares
                    // "310100,0" and stays grey.
                    setSelectId(endRightItemAdapter.getData().get(position).getId() + "," + item.getId());

                    // The two local groups report empty region values and pass the tapped city as
                    // both group and item.
                    if (item.getId().equals("0") || item.getId().equals("1")) {
                        seletAddressFace.address("", "",
                                endRightItemAdapter.getData().get(position).getName()
                                , endRightItemAdapter.getData().get(position).getId()
                                , endRightItemAdapter.getData().get(position).getName()
                                , endRightItemAdapter.getData().get(position).getId()
                        );
                    } else {
                        // Server groups report the selected region, the group city, then the item.
                        // The "全市" entry is replaced by the group itself, so picking it under
                        // group 320100 reports 320100 as both group id and item id.
                        seletAddressFace.address(endLeftAdapter.getSelectName(),
                                endLeftAdapter.getSelectId(),
                                item.getName(),
                                item.getId(),
                                endRightItemAdapter.getData().get(position).getName().equals("全市") ? item.getName() : endRightItemAdapter.getData().get(position).getName(),
                                endRightItemAdapter.getData().get(position).getId().equals("1212") ? item.getId() : endRightItemAdapter.getData().get(position).getId());

                    }
                    dismiss();
                }
            });
            itemRecyclerView.setAdapter(endRightItemAdapter);
        }
    }

    /**
     * Nested grid adapter for one group's cities. A cell is highlighted only when its "id,cityId"
     * string equals the key passed in at construction.
     */
    public class EndRightItemAdapter extends BaseQuickAdapter<CityItemBean.CityListBean, BaseViewHolder> {
        public EndRightItemAdapter(String selectId, String cityId) {
            super(R.layout.end_right_list_item);
            this.selectId = selectId;
            this.cityId = cityId;
        }

        String selectId = "";
        String cityId = "";

        @Override
        protected void convert(BaseViewHolder helper, CityItemBean.CityListBean item) {
            helper.setText(R.id.tvName, item.getName())
                    .addOnClickListener(R.id.tvName);
            if (!selectId.equals(item.getId() + "," + cityId)) {
                helper.setBackgroundRes(R.id.tvName, R.drawable.select_gray_2dp)
                        .setTextColor(R.id.tvName, context.getResources().getColor(R.color.textColor_666666));
            } else {
                helper.setBackgroundRes(R.id.tvName, R.drawable.select_blue_white_shape)
                        .setTextColor(R.id.tvName, context.getResources().getColor(R.color.colorPrimary));
            }
        }
    }

    /**
     * Arguments in order: left region name and id, group name and id, chosen item name and id.
     */
    public interface SeletAddressFace {
        void address(String lName, String lId, String gName, String gId, String iName, String iId);
    }
}
