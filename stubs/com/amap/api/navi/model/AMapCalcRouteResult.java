// Stand-in for AMap's AMapCalcRouteResult (com.amap.api.navi.model, navigation SDK): the outcome
// of a route calculation; the stand-in AMapNavi only ever reports a failure with it.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;

    public AMapCalcRouteResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
