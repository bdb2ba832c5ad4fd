// Stand-in for AMap's AMapCalcRouteResult (com.amap.api.navi.model, navigation SDK): the outcome
// of a route calculation; nothing reads its details.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}
