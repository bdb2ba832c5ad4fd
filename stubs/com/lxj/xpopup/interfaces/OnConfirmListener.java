// Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup 1.5–1.6 API).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
