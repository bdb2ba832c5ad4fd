// Stand-in for Banner's OnBannerListener (com.youth.banner.listener, 1.4.10 API): a tap on the
// page at position (0-based, in the order of setImages).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
