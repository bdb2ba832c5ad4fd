/*
 * Loads shared lookup data and reports the user's position. getAddressList fetches an area page
 * into the static Contants.addressList and also starts getAreaList, which stores the city list
 * through AccountHelper. UpMyLoacton sends coordinates and an address and ignores the reply. Each
 * request reports failure only through a toast, and none returns results to its caller directly.
 */
package com.lxj.logisticsuser.ViewModel;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Base.LUBaseViewModel;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.bean.AddressBean;
import com.lxj.logisticsuser.bean.CityItemBean;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends LUBaseViewModel {

    public MainViewModel(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getAddressList() {
        RetrofitClient.getInstance().create(ApiService.class).getAreaPage("", "100", "1", "100000")
                .compose(RxUtils.schedulersTransformer())           //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse data) {
                        if (data.getData() != null) {
                            // The payload is untyped here, so it is cast to ArrayList, written
                            // back to JSON and parsed again to get AddressBean objects.
                            List<AddressBean> temp = JSON.parseArray(JSON.toJSONString((ArrayList) data.getData()), AddressBean.class);
                            // Clearing before addAll replaces the list rather than appending, so
                            // repeated calls do not duplicate entries. A null payload leaves the
                            // old list intact.
                            Contants.addressList.clear();
                            Contants.addressList.addAll(temp);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });

        // This starts right after the area-page request is subscribed, not after it completes, so
        // both requests are in flight together and may finish in either order.
        getAreaList();

    }

    public void getAreaList() {
        RetrofitClient.getInstance().create(ApiService.class).getCityList(AccountHelper.getToken())
                .compose(RxUtils.schedulersTransformer())           //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<CityItemBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<CityItemBean>> data) {
                        AccountHelper.setAllCityList(data.getData());
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    public void UpMyLoacton(String position_x, String position_y, String address) {
        // position_y is passed before position_x, followed by the address, and the request carries
        // the stored account token.
        RetrofitClient.getInstance().create(ApiService.class).PositionUserAdd(AccountHelper.getToken(), position_y,position_x,address)
                .compose(RxUtils.schedulersTransformer())           //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    // A successful upload needs no follow-up, so the reply is ignored.
                    @Override
                    protected void LonNext(LUHttpResponse data) {

                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }
}
