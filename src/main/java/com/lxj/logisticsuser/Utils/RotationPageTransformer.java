package com.lxj.logisticsuser.Utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Card pager effect: the page in the middle is full size, its neighbours shrink and turn a
 * little away as they slide out.
 */
public class RotationPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_ROTATION = 10f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() / 2f);
        page.setRotationY(position < 0 ? MAX_ROTATION * offset : -MAX_ROTATION * offset);
    }
}
