// Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smartrefresh.layout.constant, 1.1.0
// API; an enum before 1.1.0 final): only Translate, the style the app's header uses.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
