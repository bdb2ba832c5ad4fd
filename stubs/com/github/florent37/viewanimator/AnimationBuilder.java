// Stand-in for ViewAnimator's AnimationBuilder (com.github.florent37.viewanimator, 1.x API):
// collects animations of its views. slideLeftIn/slideRightIn move each view in from one width to
// its left/right (the screen width while the view is not laid out yet) while fading it in.
// The default duration is 3000 ms.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private long duration = 3000;

    AnimationBuilder(View... views) {
        this.views = views;
    }

    public AnimationBuilder slideLeftIn() {
        return slideIn(-1);
    }

    public AnimationBuilder slideRightIn() {
        return slideIn(1);
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator start() {
        return new ViewAnimator(animators, duration).start();
    }

    private AnimationBuilder slideIn(int side) {
        for (View view : views) {
            int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, side * width, 0));
            animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1));
        }
        return this;
    }
}
