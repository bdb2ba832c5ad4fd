package com.lxj.logisticsuser.UI.loaction.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

/**
 * Turns a location fix into a PoiItem, so the current position can be listed and returned like
 * a search result.
 */
public class DataConversionUtils {

    /**
     * The fix's place name becomes the title and its street address the snippet; province, city
     * and district are copied.
     */
    public static PoiItem changeToPoiItem(AMapLocation location) {
        PoiItem poiItem = new PoiItem("", new LatLonPoint(location.getLatitude(), location.getLongitude()),
                location.getPoiName(), location.getAddress());
        poiItem.setProvinceName(location.getProvince());
        poiItem.setCityName(location.getCity());
        poiItem.setAdName(location.getDistrict());
        return poiItem;
    }
}
