/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which can't be had: the device's
 * position and the place it is at, read from system properties. LocationClient reports this
 * position, and the map search stand-ins (com.baidu.mapapi.search) know this place as the one
 * place they can find. Coordinates are taken as given, in the system the app asks for (bd09ll);
 * nothing is converted.
 *
 *   baidu.location.lat       latitude               (default 39.915)
 *   baidu.location.lng       longitude              (default 116.404)
 *   baidu.location.radius    accuracy in metres     (default 30)
 *   baidu.location.province  province name          (default 北京市)
 *   baidu.location.city      city name              (default 北京市)
 *   baidu.location.district  district name          (default 东城区)
 *   baidu.location.adcode    district code          (default 110101)
 *   baidu.location.address   street address         (default 北京市东城区东长安街)
 *   baidu.location.poi       name of the place      (default 天安门)
 */
package com.baidu.location;

public final class LocationSetting {

    private LocationSetting() {
    }

    public static double latitude() {
        return number("baidu.location.lat", 39.915);
    }

    public static double longitude() {
        return number("baidu.location.lng", 116.404);
    }

    public static float radius() {
        return (float) number("baidu.location.radius", 30);
    }

    public static String province() {
        return System.getProperty("baidu.location.province", "北京市");
    }

    public static String city() {
        return System.getProperty("baidu.location.city", "北京市");
    }

    public static String district() {
        return System.getProperty("baidu.location.district", "东城区");
    }

    public static String adCode() {
        return System.getProperty("baidu.location.adcode", "110101");
    }

    public static String address() {
        return System.getProperty("baidu.location.address", "北京市东城区东长安街");
    }

    public static String placeName() {
        return System.getProperty("baidu.location.poi", "天安门");
    }

    private static double number(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        return Double.parseDouble(value.trim());
    }
}
