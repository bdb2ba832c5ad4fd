// Stand-in for SmartRefreshLayout's RefreshKernel (com.scwang.smartrefresh.layout.api, 1.1.0
// API): a type only; the stand-in layout has no drag kernel to hand out.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
