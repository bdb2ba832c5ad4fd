/*
 * Backs the commercial screen, adding only a constructor that forwards the activity.
 */
package com.lxj.logisticsuser.ViewModel;

import android.app.Activity;

import com.lxj.logisticsuser.Base.LUBaseViewModel;

public class CommercialViewModel extends LUBaseViewModel {

    public CommercialViewModel(Activity activity) {
        super(activity);
    }





}
