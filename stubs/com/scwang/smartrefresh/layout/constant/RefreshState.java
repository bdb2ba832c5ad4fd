// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh.layout.constant, 1.1.0
// API): the states the stand-in layout passes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    Loading,
    LoadFinish
}
