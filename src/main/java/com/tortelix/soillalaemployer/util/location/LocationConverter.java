/*
 * Copies a trace point's latitude and longitude into a map LatLng, with no conversion.
 */
package com.tortelix.soillalaemployer.util.location;

import com.baidu.mapapi.model.LatLng;

/**
 * 鹰眼轨迹点坐标转为地图坐标（两者同为bd09ll）
 */
public class LocationConverter {

    public static LatLng toLatLng(com.baidu.trace.model.LatLng location) {
        return new LatLng(location.latitude, location.longitude);
    }
}
