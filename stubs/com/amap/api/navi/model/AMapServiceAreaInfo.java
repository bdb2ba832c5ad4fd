// Stand-in for AMap's AMapServiceAreaInfo (com.amap.api.navi.model, navigation SDK): a type only, since the
// stand-in AMapNavi computes no route and so never hands one out.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
