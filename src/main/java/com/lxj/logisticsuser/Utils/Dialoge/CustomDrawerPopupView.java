/*
 * Lets the user pick a city inside the province held by addressBean and, when isDouble is set, an
 * area inside that city, then returns the choice to the host Activity as Intent extras through
 * setResult and finishes it. onCreate wires two lists and calls getListById, which loads the
 * province's cities, preselects the first and, in two-level mode, chains into getAreaList for it.
 * The display lists cityDate and arieDate are the same objects the adapters show, so handlers
 * change them and then call notifyDataSetChanged. listCity and listArea keep the raw maps (name,
 * id, longitude, latitude) behind those rows, and selectMap and selectCity carry the chosen city
 * from the city handler to the area handler.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.AddressItemAdapter;
import com.lxj.logisticsuser.bean.AddressBean;
import com.lxj.xpopup.core.DrawerPopupView;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomDrawerPopupView extends DrawerPopupView {
    RecyclerView city;
    RecyclerView aire ;
    /**
     * Raw rows from the server; a listCity index matches the same cityDate index, while listArea
     * sits one behind arieDate because of the fixed first area row.
     */
    ArrayList<Map<String,String>> listCity;
    ArrayList<Map<String,String>> listArea;
    List<String> cityDate =  new ArrayList<>();
    List<String> arieDate =  new ArrayList<>();
    TextView select;
    AddressItemAdapter cityList;
    AddressItemAdapter arieList;
    String selectCity="";
    AddressBean addressBean;
    /**
     * When false only the city list is used and a city tap returns at once; when true a city tap
     * loads areas and an area tap returns.
     */
    boolean isDouble;
    Activity context;
    public CustomDrawerPopupView(Activity context,AddressBean addressBean,boolean isDouble) {
        super(context);
        this.addressBean=addressBean;
        this.isDouble=isDouble;
        this.context=context;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_drawer_popup;
    }
    /**
     * Map of the current city, set by the preselect in getListById or by a city tap; the area
     * handler reads its id and coordinates.
     */
    Map<String,String> selectMap;
    @Override
    protected void onCreate() {
        super.onCreate();
        city =  findViewById(R.id.city);
        aire =  findViewById(R.id.aire);
        select =  findViewById(R.id.select);
        city.setLayoutManager(new LinearLayoutManager(getContext()));
        aire.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shows the cityDate list itself, so later clear and add calls on it appear
        // after notifyDataSetChanged.
        cityList = new AddressItemAdapter(getContext(), cityDate);
        city.setAdapter(cityList);
        if(isDouble){
            // arieList exists only in two-level mode, so every arieList use below is inside an
            // isDouble branch or reached only from one.
            arieList = new AddressItemAdapter(getContext(), arieDate);
            aire.setAdapter(arieList);
            aire.setVisibility(View.VISIBLE);
        }
        getListById();
        cityList.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                cityList.setIndex(""+position);
                selectCity =cityDate.get(position);
                select.setText(selectCity);
                selectMap=listCity.get(position);
                if(isDouble){
                    // In two-level mode picking a city only reloads the area list; nothing is
                    // returned until an area is tapped.
                    getAreaList(listCity.get(position).get("id"));
                }else {
                    Intent intent=new Intent();
                    // String concatenation turns a null value into the text "null", so every extra
                    // is non-null.
                    intent.putExtra("city",""+cityDate.get(position));
                    intent.putExtra("cityid",""+selectMap.get("id"));
                    intent.putExtra("province",""+addressBean.getName());
                    intent.putExtra("provinceid",""+addressBean.getId());
                    context.setResult(Activity.RESULT_OK,intent);
                    context.finish();
                }
                cityList.notifyDataSetChanged();
            }
        });
        if(isDouble){
            arieList.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    arieList.setIndex(""+position);
                    arieList.notifyDataSetChanged();
                    Intent intent=new Intent();
                    intent.putExtra("city",""+selectCity);
                    intent.putExtra("province",""+addressBean.getName());
                    intent.putExtra("provinceid",""+addressBean.getId());
                    intent.putExtra("area",""+arieDate.get(position));
                    intent.putExtra("cityid",""+selectMap.get("id"));
                    // Row 0 is the whole-city entry that getAreaList puts first, so it reports the
                    // city's own coordinates and id as areaid; any other row reads listArea at
                    // position minus one, e.g. tapping row 3 uses listArea.get(2).
                    if(position==0){
                        intent.putExtra("longitude",""+selectMap.get("longitude"));
                        intent.putExtra("latitude",""+selectMap.get("latitude"));
                        intent.putExtra("areaid",""+selectMap.get("id"));
                    }else {
                        intent.putExtra("longitude",""+listArea.get(position-1).get("longitude"));
                        intent.putExtra("latitude",""+listArea.get(position-1).get("latitude"));
                        intent.putExtra("areaid",""+listArea.get(position-1).get("id"));
                    }
                    context.setResult(Activity.RESULT_OK,intent);
                    context.finish();
                }
            });
        }
    }

    private void getAreaList(String id) {
        // Same request as getListById but keyed by the city id, so the rows returned are the
        // city's areas.
        RetrofitClient.getInstance().create(ApiService.class).getAreaPage("","100","1",id).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new LUObserver() {

            @Override
            protected void LonNext(LUHttpResponse response) {
                if(response.getData()!=null){
                    listArea= (ArrayList<Map<String, String>>) response.getData();
                    if(listArea!=null&&listArea.size()>0){
                        arieDate.clear();
                        // Adding this fixed label first shifts every area row one place past its
                        // listArea entry.
                        arieDate.add("全市");
                        for (Map m:listArea){
                            arieDate.add((String) m.get("name"));
                        }
                        // Each newly loaded city starts with its whole-city row highlighted.
                        arieList.setIndex("0");
                        arieList.notifyDataSetChanged();
                    }else {
                        // An empty area result clears the highlight and the shown area names.
                        arieDate.clear();
                        arieList.setIndex("");
                        arieList.notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected void LonError(ApiException e) {
                // A failed request only shows a toast; the area list keeps what it showed before.
                RxToast.error(e.message);
            }
        });
    }

    private void getListById() {
        RetrofitClient.getInstance().create(ApiService.class).getAreaPage("","100","1",""+addressBean.getId()).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new LUObserver() {

            @Override
            protected void LonNext(LUHttpResponse response) {
                if(response.getData()!=null){
                    // The old city rows are dropped only when the response has data, so a null
                    // result leaves the list as it was.
                    cityDate.clear();
                    listCity = (ArrayList<Map<String, String>>) response.getData();
                    if(listCity!=null&&listCity.size()>0){
                        for (Map m:listCity){
                            cityDate.add((String) m.get("name"));
                        }
                        cityList.setIndex("0");
                        // Preselecting the first city fills selectMap and selectCity, so an area
                        // tap works even if the user never taps a city.
                        selectMap=listCity.get(0);
                        selectCity=cityDate.get(0);
                        select.setText(cityDate.get(0));
                        cityList.notifyDataSetChanged();
                        if(isDouble){
                            getAreaList(listCity.get(0).get("id"));
                        }
                    }
                }
            }

            @Override
            protected void LonError(ApiException e) {
                RxToast.error(e.message);
            }
        });
    }


}
