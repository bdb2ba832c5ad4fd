package com.lxj.logisticsuser.Base;

import android.app.Activity;

/**
 * Base of the screens' view models: holds the activity that created it. BaseActivity calls
 * onCreate once, right after initViewModel.
 */
public class LUBaseViewModel {
    private final Activity activity;

    public LUBaseViewModel(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void onCreate() {
    }
}
