/*
 * Part of the Baidu map SDK stand-in (the SDK can't be had): Web Mercator pixel coordinates for
 * the map's camera, 256 pixels for the whole world at zoom 0, doubling with each zoom level.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

final class Mercator {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;
    private static final double MAX_LATITUDE = 85.05112878;

    private Mercator() {
    }

    static double worldSize(double zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double x(LatLng point, double zoom) {
        return (point.longitude + 180) / 360 * worldSize(zoom);
    }

    static double y(LatLng point, double zoom) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, point.latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize(zoom);
    }

    static LatLng point(double x, double y, double zoom) {
        double size = worldSize(zoom);
        double lng = x / size * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, lng);
    }

    static float clampZoom(double zoom) {
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
