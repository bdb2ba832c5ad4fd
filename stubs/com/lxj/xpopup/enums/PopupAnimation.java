// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup 1.5–1.6 API). ScaleAlphaFromCenter must
// stay first: the app picks PopupAnimation.values()[0].
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom
}
