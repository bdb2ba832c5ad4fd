// Stand-in for AMap's AMapLocation (com.amap.api.location, location SDK before 5.6): an
// android.location.Location with an error code (0 = a fix) and the address fields that
// AMapLocationClient fills from Android's Geocoder. A field with no answer is "".
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";
    private String poiName = "";

    public AMapLocation(Location location) {
        super(location);
    }

    /** A failed fix: no position, only the error. */
    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** The city is the locality, or the sub-admin area where a geocoder gives no locality. */
    void setAddress(Address found) {
        province = text(found.getAdminArea());
        city = text(found.getLocality() != null ? found.getLocality() : found.getSubAdminArea());
        district = text(found.getSubLocality());
        address = text(found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0) : null);
        poiName = text(found.getFeatureName());
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }
}
