// Stand-in for AMap's TrafficFacilityInfo (com.autonavi.tbt, navigation SDK): a type only, since
// the stand-in AMapNavi runs no navigation and so never hands one out.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
