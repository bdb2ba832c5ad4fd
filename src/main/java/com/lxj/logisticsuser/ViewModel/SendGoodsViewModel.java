/*
 * Goods-sending view model whose constructor forwards the activity and whose onCreate override
 * only calls the parent.
 */
package com.lxj.logisticsuser.ViewModel;

import android.app.Activity;

import com.lxj.logisticsuser.Base.LUBaseViewModel;

public class SendGoodsViewModel extends LUBaseViewModel {

    public SendGoodsViewModel(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
