/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that shows a looping Lottie animation
 * 80dp tall. Each constructor inflates the layout and configures the animation once. After that,
 * the refresh layout drives the view only through the RefreshHeader callbacks. Of these,
 * onStateChanged starts or cancels playback and onFinish sets the retract delay; the other
 * callbacks are left empty.
 */
package com.lxj.logisticsuser.Weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.logisticsuser.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class LogisticsuserHeader extends LinearLayout implements RefreshHeader {
    /**
     * Set by initView from the inflated layout. onStateChanged uses it without a null check, so
     * the layout must contain a LottieAnimationView with id lottie.
     */
    LottieAnimationView lottie;

    public LogisticsuserHeader(Context context) {
        super(context);
        initView(context);
    }

    public LogisticsuserHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LogisticsuserHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with a null parent drops the root's XML layout params, which is why addView
        // below gives the size explicitly.
        View   view = LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, null);
        lottie = (LottieAnimationView) view.findViewById(R.id.lottie);
        // Full width and 80dp high; dp2px scales by screen density, so 80dp at density 3 gives
        // 240px.
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(80));
        // Bitmap frames that data.json refers to are looked up in this assets folder.
        lottie.setImageAssetsFolder("images/");
        lottie.setAnimation("data.json");
        lottie.loop(true);
        setMinimumHeight(DensityUtil.dp2px(80));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header down together with the content instead of stretching it.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Milliseconds the refresh layout waits before retracting the header, whether or not the
        // refresh succeeded.
        return 500;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        // States not listed here, and None, leave the animation as it is.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                lottie.playAnimation();
                break;
            case Refreshing:
                lottie.playAnimation();
                break;
            case ReleaseToRefresh:
                lottie.cancelAnimation();
                break;
        }
    }
}
