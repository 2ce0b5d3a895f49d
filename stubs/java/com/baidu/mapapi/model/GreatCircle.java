/*
 * Part of the Baidu map SDK stand-in (the SDK can't be had): great-circle distance on a sphere of
 * the Earth's mean radius, used by the search stand-ins.
 */
package com.baidu.mapapi.model;

public final class GreatCircle {

    private static final double EARTH_RADIUS_M = 6371008.8;

    private GreatCircle() {
    }

    /**
     * Metres between two points (haversine).
     */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
