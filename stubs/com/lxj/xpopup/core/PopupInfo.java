// Stand-in for XPopup's PopupInfo (com.lxj.xpopup 1.5–1.6 API): the options XPopup.Builder
// collects for one popup, with the library's defaults.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    /** Stored only: the stand-in never closes a popup on clicks inside it. */
    public boolean autoDismiss = true;
    public boolean autoOpenSoftInput = false;
    /** Stored only: the window keeps its default animation. */
    public PopupAnimation popupAnimation;
    public View atView;
    public XPopupCallback xPopupCallback;
    public PopupAnimator customAnimator;
}
