/*
 * Backs the user info screen, adding only a constructor that forwards the activity.
 */
package com.lxj.logisticsuser.ViewModel;

import android.app.Activity;

import com.lxj.logisticsuser.Base.LUBaseViewModel;

public class UserInfoViewModel extends LUBaseViewModel {

    public UserInfoViewModel(Activity activity) {
        super(activity);
    }




}
