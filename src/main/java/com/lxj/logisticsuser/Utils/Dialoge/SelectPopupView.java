/*
 * A drop-down filter panel with three three-column grids. The first two grids are multi-select
 * toggles over the `Contants.SelectTabs` and `Contants.SelectSecondTabs` labels. The third is a
 * single-select list of areas fetched from the server for `cityName`. Choices live in `select1`,
 * `select2` and `selectIndex`, and the adapters read them while binding, so each
 * `notifyDataSetChanged` repaints the highlights. Confirming rewrites the caller's
 * `SelectItemBean` in place and posts it on the bus as events 1010 and 1212. Clearing blanks the
 * same bean and posts the same two events.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.AddressBean;
import com.lxj.logisticsuser.bean.SelectItemBean;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.vondear.rxtool.view.RxToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectPopupView extends PartShadowPopupView {

    RecyclerView recyclerView1, recyclerView2, recyclerView3;
    SelectFirstAdapter selectFirstAdapter;
    SelectSecondAdapter selectSecondAdapter;
    SelectThreeAdapter selectThreeAdapter;

    /**
     * Each key and its value are the same position string (e.g. "3" → "3"), so the map works as a
     * set, and `containsKey` tests whether that cell is picked.
     */
    Map<String, String> select1 = new HashMap<>();
    Map<String, String> select2 = new HashMap<>();
    /**
     * -1 means no area is picked; any other value is a position in `selectThreeAdapter`'s data.
     */
    int selectIndex = -1;
    SelectItemBean selectItemBean;
    String cityName;

    /**
     * Only a reference to the bean is kept, so `getSelect` and `clearDialoge` change the caller's
     * own object.
     */
    public SelectPopupView(Context context, SelectItemBean selectItemBean, String cityName) {
        super(context);
        this.selectItemBean = selectItemBean;
        this.cityName = cityName;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView1 = findViewById(R.id.recyclerView1);
        recyclerView2 = findViewById(R.id.recyclerView2);
        recyclerView3 = findViewById(R.id.recyclerView3);

        selectFirstAdapter = new SelectFirstAdapter(Contants.SelectTabs);
        selectSecondAdapter = new SelectSecondAdapter(Contants.SelectSecondTabs);
        selectThreeAdapter = new SelectThreeAdapter();
        recyclerView1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView3.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView1.setAdapter(selectFirstAdapter);
        recyclerView2.setAdapter(selectSecondAdapter);
        recyclerView3.setAdapter(selectThreeAdapter);

        // Tapping a cell toggles it: tapping position 2 once adds "2", and tapping it again
        // removes it. The whole grid is refreshed because `convert` reads `select1` for every
        // cell.
        selectFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (select1.containsKey("" + position)) {
                    select1.remove("" + position);
                } else {
                    select1.put("" + position, "" + position);
                }
                selectFirstAdapter.notifyDataSetChanged();
            }
        });

        selectSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (select2.containsKey("" + position)) {
                    select2.remove("" + position);
                } else {
                    select2.put("" + position, "" + position);
                }
                selectSecondAdapter.notifyDataSetChanged();
            }
        });

        // Single choice: a tap replaces `selectIndex`, and tapping the chosen cell again keeps it
        // chosen. Only `clearDialoge` resets it to -1.
        selectThreeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectIndex = position;
                selectThreeAdapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDialoge();
                dismiss();
            }
        });

        findViewById(R.id.sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getSelect();
                dismiss();
            }
        });

        // The area grid stays empty until this request answers.
        getAreaList();
    }

    /**
     * Blanks every bean field, drops all three selections, repaints the grids, then posts both
     * events with the emptied bean. Unlike confirming with no area chosen, this leaves `areaId` as
     * "" rather than "0".
     */
    public void clearDialoge(){
        clearSelect();
        select2.clear();
        select1.clear();
        selectIndex = -1;
        selectThreeAdapter.notifyDataSetChanged();
        selectSecondAdapter.notifyDataSetChanged();
        selectFirstAdapter.notifyDataSetChanged();
        clearSelect();
        Tools.setBus(new Event(1010, selectItemBean));
        Tools.setBus(new Event(1212, selectItemBean));
    }

    /**
     * Blanking the bean first means an option deselected since the last confirm does not keep its
     * old "0". Afterwards, only the picked options hold "0" and every other flag is "".
     */
    private void getSelect() {
        clearSelect();
        Iterator<String> iterator = select1.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // The first grid's positions map to bean fields: 0 `jusda`, 1 `delivery`, 2
            // `insurance`, 3 `collection`, 4 `hazardous`, 5 `major`, 6 `invoice`, 7 `allcarload`.
            // Any other key matches no case and is ignored. For example, `select1` = {"1","4"}
            // sets only `delivery` and `hazardous` to "0".
            switch (key + "") {
                case "0":
                    selectItemBean.setJusda("0");
                    break;
                case "1":
                    selectItemBean.setDelivery("0");
                    break;
                case "2":
                    selectItemBean.setInsurance("0");
                    break;
                case "3":
                    selectItemBean.setCollection("0");
                    break;
                case "4":
                    selectItemBean.setHazardous("0");
                    break;
                case "5":
                    selectItemBean.setMajor("0");
                    break;
                case "6":
                    selectItemBean.setInvoice("0");
                    break;
                case "7":
                    selectItemBean.setAllcarload("0");
                    break;
            }
        }

        // Only second-grid positions 0, 1 and 2 have a bean field (`makeOrder`, `getDiscount`,
        // `fright`); other positions do nothing.
        if (select2.containsKey("0")) {
            selectItemBean.setMakeOrder("0");
        }

        if (select2.containsKey("1")) {
            selectItemBean.setGetDiscount("0");
        }

        if (select2.containsKey("2")) {
            selectItemBean.setFright("0");
        }

        // With no area chosen, the id becomes "0" and the name "". Otherwise the chosen
        // `AddressBean`'s id is turned into a string and its name copied.
        if (selectIndex == -1) {
            selectItemBean.setAreaId("0");
            selectItemBean.setAreaName("");
        } else {
            selectItemBean.setAreaId(selectThreeAdapter.getData().get(selectIndex).getId() + "");
            selectItemBean.setAreaName(selectThreeAdapter.getData().get(selectIndex).getName());
        }

        // Both events carry the same bean object.
        Tools.setBus(new Event(1010, selectItemBean));
        Tools.setBus(new Event(1212, selectItemBean));
    }

    /**
     * Asks for the areas of `cityName` using the stored token. On success, the third grid's data
     * is replaced by the returned list; on failure, the error message is shown as a toast.
     */
    public void getAreaList() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getAreaListByName(AccountHelper.getToken(), cityName).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<AddressBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<AddressBean>> response) {
                        List<AddressBean> list = response.getData();
                        selectThreeAdapter.setNewData(list);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Sets all thirteen filter fields of the bean to "", including the area id and name.
     */
    private void clearSelect() {
        selectItemBean.setJusda("");
        selectItemBean.setInsurance("");
        selectItemBean.setHazardous("");
        selectItemBean.setMajor("");
        selectItemBean.setInvoice("");
        selectItemBean.setAllcarload("");
        selectItemBean.setMakeOrder("");
        selectItemBean.setGetDiscount("");
        selectItemBean.setFright("");
        selectItemBean.setAreaId("");
        selectItemBean.setDelivery("");
        selectItemBean.setAreaName("");
        selectItemBean.setCollection("");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_layout;
    }


    /**
     * Multi-select grid; each cell's icon is taken from `Contants.SelectTabsId` at the same
     * position, so that array needs at least as many entries as `SelectTabs`.
     */
    class SelectFirstAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SelectFirstAdapter(String[] data) {
            super(R.layout.first_select_item, Arrays.asList(data));
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // `addOnClickListener(R.id.main)` sends taps on the cell's main view to the item-child
            // click listener set in `onCreate`.
            helper.setText(R.id.name, item)
                    .setImageResource(R.id.img, Contants.SelectTabsId[helper.getLayoutPosition()])
                    .addOnClickListener(R.id.main);
            // A picked cell gets the `select_first_bg` image as its background; an unpicked one
            // gets plain white.
            if (select1.containsKey("" + helper.getLayoutPosition())) {
                helper.setBackgroundRes(R.id.main, R.mipmap.select_first_bg);
            } else {
                helper.setBackgroundRes(R.id.main, R.color.white);
            }
        }
    }

    /**
     * Multi-select grid for the second option row; a picked cell shows a blue background with
     * white text, an unpicked one gray with light text.
     */
    class SelectSecondAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SelectSecondAdapter(String[] data) {
            super(R.layout.select_second_item, Arrays.asList(data));
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            helper.setText(R.id.name, item)
                    .addOnClickListener(R.id.main);

            if (select2.containsKey("" + helper.getLayoutPosition())) {
                helper.setBackgroundRes(R.id.name, R.drawable.select_blue_2dp);
                helper.setTextColor(R.id.name, getResources().getColor(R.color.white));
            } else {
                helper.setBackgroundRes(R.id.name, R.drawable.select_gray_2dp);
                helper.setTextColor(R.id.name, getResources().getColor(R.color.textColor_Light));
            }
        }
    }

    /**
     * Area grid; only the cell whose position equals `selectIndex` is drawn blue, so at most one
     * is highlighted.
     */
    class SelectThreeAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
        public SelectThreeAdapter() {
            super(R.layout.select_second_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressBean item) {

            helper.setText(R.id.name, item.getName())
                    .addOnClickListener(R.id.main);

            if (selectIndex == helper.getLayoutPosition()) {
                helper.setBackgroundRes(R.id.name, R.drawable.select_blue_2dp);
                helper.setTextColor(R.id.name, getResources().getColor(R.color.white));
            } else {
                helper.setBackgroundRes(R.id.name, R.drawable.select_gray_2dp);
                helper.setTextColor(R.id.name, getResources().getColor(R.color.textColor_Light));
            }
        }
    }

}
