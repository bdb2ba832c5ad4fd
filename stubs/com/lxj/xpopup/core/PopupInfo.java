// Stand-in for XPopup's PopupInfo (com.lxj.xpopup 1.5–1.6 API): the options XPopup.Builder
// collects for one popup, with the library's defaults.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput = false;
    public View atView;
    public XPopupCallback xPopupCallback;
    public PopupAnimator customAnimator;
}
