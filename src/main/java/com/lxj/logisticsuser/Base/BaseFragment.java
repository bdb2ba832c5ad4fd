/*
 * Ties each tab page's work to its view: the layout is inflated and bound, registerRxBus runs for
 * every new view, and subscriptions added through addDispose are cleared when the view goes and
 * disposed for good when the fragment does.
 */
package com.lxj.logisticsuser.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the tab pages: inflates initContentView's layout, binds it, then calls registerRxBus
 * once per view. The subscriptions given to addDispose end with the view.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(initContentView(inflater, container, savedInstanceState), container, false);
        unbinder = ButterKnife.bind(this, view);
        registerRxBus();
        return view;
    }

    public void registerRxBus() {
    }

    public void addDispose(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        // clear, not dispose, so the container stays usable for the next view's subscriptions;
        // after dispose in onDestroy any later add is disposed at once.
        disposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
