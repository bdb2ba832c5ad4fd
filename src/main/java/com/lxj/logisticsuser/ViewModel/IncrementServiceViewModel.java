/*
 * Backs the increment service screen, adding only a constructor that forwards the host activity.
 */
package com.lxj.logisticsuser.ViewModel;

import android.app.Activity;

import com.lxj.logisticsuser.Base.LUBaseViewModel;

public class IncrementServiceViewModel extends LUBaseViewModel {

    public IncrementServiceViewModel(Activity activity) {
        super(activity);
    }


}
