/*
 * Shows a bottom popup where the user picks a region from cascading lists: provinces, then cities,
 * and also districts when the from flag is false. Province rows come from the shared
 * Contants.addressList, or from getAreaPage when that list is empty. Each tap stores the picked
 * name and id in that column's adapter and requests the next level for the picked id. getCity and
 * getArea drop replies that no longer match the latest pick. Confirming passes a comma-joined
 * string of city and, in district mode, district values to the MarkFace callback; clearing passes
 * null.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.AddressBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressDialoge extends BottomPopupView {
    /**
     * Picker mode: true keeps two levels and confirms with the city only; false adds the district
     * column and makes all three picks mandatory. onCreate reads it for the area column's
     * visibility, and each click handler reads it again when it runs, so calling setFrom after
     * creation changes click behaviour but not the column's initial visibility.
     */
    boolean isFrom = true;
    @Override
    protected void onCreate() {
        super.onCreate();

        // Only the shared ProvinceList is checked and filled here; the rows this dialog shows come
        // from Contants.addressList below.
        if (Contants.ProvinceList!=null&&Contants.ProvinceList.size()>0){
        }else {
            //赋值省市区
            Tools.initAddress(context);
        }

        // isShow is true unless the two-argument constructor passed false, and it decides whether
        // the clear button is offered.
        if (isShow){
            findViewById(R.id.clear).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.clear).setVisibility(View.GONE);
        }

        provinceRecyclerView=findViewById(R.id.province);
        cityRecyclerView=findViewById(R.id.city);
        areaRecyclerView=findViewById(R.id.area);

        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        areaRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // listDate is the same object as Contants.addressList, so when that list exists but is
        // empty, getPriocince refills the shared list in place and later dialogs reuse it without
        // a request.
        listDate=Contants.addressList;
        listDateCity=new ArrayList<>();
        listDateArea=new ArrayList<>();

        // The request is asynchronous: the adapters below are built with the possibly null or
        // empty list and get their rows later through setNewData.
        if (listDate==null||listDate.size()==0){
            getPriocince();
        }

        selectAddressProvinceAdapter=new SelectAddressProvinceAdapter(listDate);
        selectAddressCityAdapter=new SelectAddressCityAdapter(listDateCity);
        selectAddressAreaAdapter=new SelectAddressAreaAdapter(listDateArea);

        if (!isFrom){
            areaRecyclerView.setVisibility(View.VISIBLE);
        }

        // A province tap blanks the stored names and ids of both lower columns and swaps their
        // data for empty lists. Stale cities and districts then disappear until getCity's reply
        // fills the city column. Example: tapping row 2 highlights listDate.get(2) by name and
        // requests cities for its id.
        selectAddressProvinceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectAddressProvinceAdapter.setSelectName(listDate.get(position).getName());
                selectAddressCityAdapter.setSelectName("");
                selectAddressAreaAdapter.setSelectName("");
                selectAddressCityAdapter.setSelectId("");
                selectAddressAreaAdapter.setSelectId("");
                selectAddressProvinceAdapter.notifyDataSetChanged();

                cityRecyclerView.setVisibility(View.VISIBLE);
                selectAddressCityAdapter.setNewData(new ArrayList<>());
                selectAddressAreaAdapter.setNewData(new ArrayList<>());
                getCity(listDate.get(position).getId());
            }
        });
        // A city tap records its name and its id as a string, the form getArea compares against.
        // In city-only mode nothing else happens, so the pick stands until confirm. In district
        // mode the area column is emptied and reloaded for this city id.
        selectAddressCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectAddressCityAdapter.setSelectName(listDateCity.get(position).getName());
                selectAddressCityAdapter.setSelectId(listDateCity.get(position).getId()+"");
                selectAddressAreaAdapter.setSelectName("");
                selectAddressAreaAdapter.setSelectId("");
                selectAddressCityAdapter.notifyDataSetChanged();
                if (!isFrom){
                    selectAddressAreaAdapter.setNewData(new ArrayList<>());
                    areaRecyclerView.setVisibility(View.VISIBLE);
                    getArea(listDateCity.get(position).getId());
                }
            }
        });
        // A district tap only records the pick; its id is 0 when the extra first row added by
        // getArea is chosen.
        selectAddressAreaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectAddressAreaAdapter.setSelectName(listDateArea.get(position).getName());
                selectAddressAreaAdapter.setSelectId(listDateArea.get(position).getId()+"");
                selectAddressAreaAdapter.notifyDataSetChanged();
            }
        });

        provinceRecyclerView.setAdapter(selectAddressProvinceAdapter);
        cityRecyclerView.setAdapter(selectAddressCityAdapter);
        areaRecyclerView.setAdapter(selectAddressAreaAdapter);

        // Clear blanks every column's selection, hides the city and area columns, reports null to
        // the callback and closes. The loaded province rows stay as they are.
        findViewById(R.id.clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAddressProvinceAdapter.setSelectName("");
                selectAddressProvinceAdapter.notifyDataSetChanged();

                selectAddressCityAdapter.setSelectName("");
                selectAddressCityAdapter.setSelectId("");
                selectAddressAreaAdapter.setSelectName("");
                selectAddressAreaAdapter.setSelectId("");
                cityRecyclerView.setVisibility(View.GONE);
                areaRecyclerView.setVisibility(View.GONE);
                face.doFace(null);
                dismiss();
            }
        });

        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // With no callback set, confirm only closes the popup.
        findViewById(R.id.sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (face!=null){
                    if (!isFrom){
                        // The checks run from the top level down, so the toast names the first
                        // missing level. The province name is required here but is not part of the
                        // result.
                        if (TextUtils.isEmpty(selectAddressProvinceAdapter.getSelectName())){
                            Toast.makeText(context, "请选择省份", Toast.LENGTH_SHORT).show();
                            return;
                        }else if (TextUtils.isEmpty(selectAddressCityAdapter.getSelectName())){
                            Toast.makeText(context, "请选择城市", Toast.LENGTH_SHORT).show();
                            return;
                        }else if (TextUtils.isEmpty(selectAddressAreaAdapter.getSelectName())){
                            Toast.makeText(context, "请选择区域", Toast.LENGTH_SHORT).show();
                            return;
                        }else {
                            // The result order is city name, area name, area id, city id. Example:
                            // city X with id 12 and area Y with id 34 give X,Y,34,12, and the
                            // extra first area row gives area id 0.
                            face.doFace(selectAddressCityAdapter.getSelectName()+","+selectAddressAreaAdapter.getSelectName()+","+selectAddressAreaAdapter.getSelectId()+","+selectAddressCityAdapter.getSelectId());
                        }
                    }else {
                        // City-only mode sends city name and id without checking them, so
                        // confirming with no city picked sends just a comma.
                        face.doFace(selectAddressCityAdapter.getSelectName()+","+selectAddressCityAdapter.getSelectId());
                    }
                }
                dismiss();
            }
        });
    }

    RecyclerView provinceRecyclerView;
    RecyclerView cityRecyclerView;
    RecyclerView areaRecyclerView;

    /**
     * Each adapter also holds its column's current selection, which the handlers and the confirm
     * button read; nothing else records what was picked.
     */
    SelectAddressProvinceAdapter selectAddressProvinceAdapter;
    SelectAddressCityAdapter selectAddressCityAdapter;
    SelectAddressAreaAdapter selectAddressAreaAdapter;

    public SelectAddressDialoge(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    boolean isShow =true;

    public SelectAddressDialoge(@NonNull Context context,boolean b) {
        super(context);
        this.context=context;
        isShow=b;
    }

    public void setFace(MarkFace face) {
        this.face = face;
    }

    public void setFrom(boolean from) {
        isFrom = from;
    }

    MarkFace face;
    Context context;

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_address_dialoge;
    }

    /**
     * Province rows. This starts as the shared Contants.addressList and becomes a new list in
     * getPriocince only when that was null.
     */
    List<AddressBean> listDate;

    /**
     * The city and district rows. Each reply refills these same lists and passes them back to the
     * adapters, so the handlers index them by the tapped position.
     */
    List<AddressBean> listDateCity;
    List<AddressBean> listDateArea;

    /**
     * Loads provinces through getAreaPage with fixed arguments and turns the untyped reply into
     * AddressBean objects by a JSON round trip. It then shows the city column and requests the
     * first province's cities without marking that province as selected. A null or empty reply
     * leaves the rows unchanged, and errors only show a toast.
     */
    @SuppressLint("CheckResult")
    private void getPriocince() {
        ApiService apiService= RetrofitClient.getInstance().create(ApiService.class);
        apiService.getAreaPage("","100","1","100000")
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse t) {
                        if (t.getData()==null){

                        }else {
                            ArrayList arrayList= (ArrayList) t.getData();
                            if (arrayList!=null&&arrayList.size()>0){
                                List<AddressBean> tempList= JSON.parseArray(JSON.toJSONString(arrayList),AddressBean.class);

                                // listDate is null only when Contants.addressList was null, in
                                // which case the loaded rows stay with this dialog.
                                if (listDate==null){
                                    listDate=new ArrayList<>();
                                }
                                listDate.clear();
                                listDate.addAll(tempList);

                                selectAddressProvinceAdapter.setNewData(listDate);

                                cityRecyclerView.setVisibility(View.VISIBLE);
                                getCity(listDate.get(0).getId());

                            }
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
        });
    }

    // Id of the province whose cities were last requested; older replies are ignored.
    int cityRequestId;

    /**
     * Requests the child rows of the given province id. Storing the id first lets each reply check
     * whether a newer province was tapped meanwhile. Example: tap A (id 1), then B (id 2); if A's
     * reply arrives last, 1 differs from cityRequestId 2 and that reply is dropped.
     */
    @SuppressLint("CheckResult")
    private void getCity(int id) {
        cityRequestId=id;
        ApiService apiService= RetrofitClient.getInstance().create(ApiService.class);
        apiService.getAreaPage("","100","1",id+"")
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse t) {
                        if (id!=cityRequestId){
                            return;
                        }
                        if (t.getData()==null){

                        }else {
                            ArrayList arrayList= (ArrayList) t.getData();
                            // An empty data list still clears and redraws the city rows, whereas a
                            // null data field leaves them untouched.
                            listDateCity.clear();
                            if (arrayList!=null&&arrayList.size()>0){
                                List<AddressBean> tempList= JSON.parseArray(JSON.toJSONString(arrayList),AddressBean.class);
                                listDateCity.addAll(tempList);
                            }
                            selectAddressCityAdapter.setNewData(listDateCity);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
        });
    }

    /**
     * Same request for a city id. Its guard reads the city adapter's selected id rather than a
     * separate field, so replies are also dropped after a province tap or clear has blanked that
     * id.
     */
    @SuppressLint("CheckResult")
    private void getArea(int id) {
        ApiService apiService= RetrofitClient.getInstance().create(ApiService.class);
        apiService.getAreaPage("","100","1",id+"")
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse t) {
                        // A reply for a city that is no longer the picked one is ignored.
                        if (!(id+"").equals(selectAddressCityAdapter.getSelectId())){
                            return;
                        }
                        if (t.getData()==null){

                        }else {
                            ArrayList arrayList= (ArrayList) t.getData();
                            listDateArea.clear();
                            if (arrayList!=null&&arrayList.size()>0){
                               List<AddressBean> tempList= JSON.parseArray(JSON.toJSONString(arrayList),AddressBean.class);
                               // A fixed-name row with id 0 goes before the real districts, and
                               // only when the reply has any.
                               AddressBean bean=new AddressBean();
                               bean.setId(0);
                               bean.setName("全市");
                                listDateArea.add(bean);
                               listDateArea.addAll(tempList);
                            }
                            selectAddressAreaAdapter.setNewData(listDateArea);

                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
        });
    }

    /**
     * Highlights the row whose name equals selectName by colouring its selectIndex view, so rows
     * with equal names would all light up. Only the name view gets a child click listener, and
     * that is what the dialog's item-child handlers receive.
     */
    class SelectAddressProvinceAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
        String selectName ="";

        public SelectAddressProvinceAdapter(@Nullable List<AddressBean> data) {
            super(R.layout.address_dialoge_item, data);
        }

        public String getSelectName() {
            return selectName;
        }

        public void setSelectName(String selectName) {
            this.selectName = selectName;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AddressBean item) {
            helper.setText(R.id.name,item.getName()).addOnClickListener(R.id.name);

            if (selectName.equals(item.getName())){
                helper.setBackgroundColor(R.id.selectIndex,context.getResources().getColor(R.color.button_blue));
            }else {
                helper.setBackgroundColor(R.id.selectIndex,context.getResources().getColor(R.color.white));
            }

        }
    }

    /**
     * Renders like the province adapter and also keeps the selected id as a string, for the result
     * and for getArea's stale-reply check.
     */
    class SelectAddressCityAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
        String selectName ="";
        String selectId ="";

        public SelectAddressCityAdapter(@Nullable List<AddressBean> data) {
            super(R.layout.address_dialoge_item, data);
        }

        public String getSelectId() {
            return selectId;
        }

        public void setSelectId(String selectId) {
            this.selectId = selectId;
        }

        public String getSelectName() {
            return selectName;
        }

        public void setSelectName(String selectName) {
            this.selectName = selectName;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AddressBean item) {
            helper.setText(R.id.name,item.getName()).addOnClickListener(R.id.name);

            if (selectName.equals(item.getName())){
                helper.setBackgroundColor(R.id.selectIndex,context.getResources().getColor(R.color.button_blue));
            }else {
                helper.setBackgroundColor(R.id.selectIndex,context.getResources().getColor(R.color.white));
            }

        }
    }

    /**
     * Works like the city adapter; its selected id is "0" when the extra first row is picked.
     */
    class SelectAddressAreaAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
        String selectName ="";
        String selectId ="";

        public SelectAddressAreaAdapter(@Nullable List<AddressBean> data) {
            super(R.layout.address_dialoge_item, data);
        }

        public String getSelectId() {
            return selectId;
        }

        public void setSelectId(String selectId) {
            this.selectId = selectId;
        }

        public String getSelectName() {
            return selectName;
        }

        public void setSelectName(String selectName) {
            this.selectName = selectName;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AddressBean item) {
            helper.setText(R.id.name,item.getName()).addOnClickListener(R.id.name);

            if (selectName.equals(item.getName())){
                helper.setBackgroundColor(R.id.selectIndex,context.getResources().getColor(R.color.button_blue));
            }else {
                helper.setBackgroundColor(R.id.selectIndex,context.getResources().getColor(R.color.white));
            }

        }
    }
}
