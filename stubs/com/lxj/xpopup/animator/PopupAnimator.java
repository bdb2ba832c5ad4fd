// Stand-in for XPopup's PopupAnimator (com.lxj.xpopup 1.5–1.6 API): a custom show/dismiss
// animation. The popup sets targetView (its content) before calling initAnimator and animateShow.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    public View targetView;

    public PopupAnimator() {
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
