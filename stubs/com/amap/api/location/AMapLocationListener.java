// Stand-in for AMap's AMapLocationListener (com.amap.api.location, location SDK before 5.6): told
// of each fix, or of a failure (getErrorCode() != 0), on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
