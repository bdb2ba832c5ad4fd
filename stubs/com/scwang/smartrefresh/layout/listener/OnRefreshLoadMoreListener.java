// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener
// (com.scwang.smartrefresh.layout.listener, 1.1.0 API): both listeners in one.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
