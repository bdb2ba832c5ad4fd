package com.lxj.logisticsuser.Base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen. onCreate runs: view model, content view, status-bar text colour,
 * ButterKnife bindings, RxBus registration (when useEventBus), initBundle, initData. onDestroy
 * releases them in turn.
 */
public abstract class BaseActivity<VM extends LUBaseViewModel> extends AppCompatActivity implements View.OnClickListener {
    protected VM viewModel;
    private Unbinder unbinder;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract VM initViewModel();

    public abstract int initContentView();

    protected abstract boolean useEventBus();

    @Override
    public abstract void onClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = initViewModel();
        viewModel.onCreate();
        setContentView(initContentView());
        ImmersionBar.with(this).statusBarDarkFont(!isDark()).init();
        unbinder = ButterKnife.bind(this);
        if (useEventBus()) {
            addDispose(RxBus.getDefault().register(Event.class, this::onEvent));
        }
        initBundle(savedInstanceState);
        initData();
    }

    public void initBundle(Bundle bundle) {
    }

    public void initData() {
    }

    /**
     * Receives the bus events of a screen whose useEventBus is true; only the close-all event
     * has a meaning here.
     */
    protected void onEvent(Event event) {
        if (event.getCode() == Event.EVENT_CLOSE_ALL_ACTIVITY) {
            finish();
        }
    }

    /**
     * Whether the top of the screen is dark (a picture under the status bar), so the status bar
     * needs light text; other screens get dark status-bar text.
     */
    public boolean isDark() {
        return false;
    }

    /** Whether the screen may be closed by a swipe; the guide screen turns it off. */
    public boolean isMoveBack() {
        return true;
    }

    public void start(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * Opens the picture picker for one image, compressed; it comes back to activity's
     * onActivityResult under requestCode, read with PictureSelector.obtainMultipleResult.
     */
    public void chouseImges(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .compress(true)
                .forResult(requestCode);
    }

    public void addDispose(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
