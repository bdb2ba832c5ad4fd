/*
 * Loads one goods source's details for the goods detail screen. getGoodDetail requests it by id
 * with the stored account token and hands the result straight to the host activity, showing a
 * toast on failure.
 */
package com.lxj.logisticsuser.ViewModel;

import android.app.Activity;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.LUBaseViewModel;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.UI.Home.Goods.GoodsDetailActivity;
import com.lxj.logisticsuser.bean.GoodDetailBean;
import com.vondear.rxtool.view.RxToast;

public class EmptyViewModel extends LUBaseViewModel {

    public EmptyViewModel(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Nothing is returned; the response arrives later through the observer below.
     */
    public void getGoodDetail(String id) {
        RetrofitClient.getInstance().create(ApiService.class).getSourceGoodsInfoById(AccountHelper.getToken(), id)
                .compose(RxUtils.schedulersTransformer())           //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<GoodDetailBean>() {
                    @Override
                    protected void LonNext(LUHttpResponse<GoodDetailBean> data) {
                        ((GoodsDetailActivity) getActivity()).setDatail(data.getData());
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // Errors surface only as a toast, and the detail screen receives no call.
                        RxToast.error(e.message);
                    }
                });
    }

}
