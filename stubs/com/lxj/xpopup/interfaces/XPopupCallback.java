// Stand-in for XPopup's XPopupCallback (com.lxj.xpopup 1.5–1.6 API): exactly the two callbacks
// of that era (onBackPressed came after 1.8.0).
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
