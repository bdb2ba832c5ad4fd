/*
 * Fragment that only supplies the circle_fragment layout to BaseFragment; onActivityCreated defers
 * fully to the superclass and adds no behaviour of its own.
 */
package com.lxj.logisticsuser.UI.Find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lxj.logisticsuser.Base.BaseFragment;
import com.lxj.logisticsuser.R;

public class CircleFragment extends BaseFragment {


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.circle_fragment;
    }
}
