package com.lxj.logisticsuser.ViewModel;

import android.app.Activity;

import com.lxj.logisticsuser.Base.LUBaseViewModel;

/**
 * Logistics detail view model whose onCreate override only calls the parent, so it adds nothing of
 * its own.
 */
public class LogisticsDetailViewModel extends LUBaseViewModel {

    public LogisticsDetailViewModel(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }








}
