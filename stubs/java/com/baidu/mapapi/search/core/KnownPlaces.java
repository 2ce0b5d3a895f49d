/*
 * Part of the Baidu map SDK stand-in (the search service and its place data can't be had): the
 * places the search stand-ins can find. There is one, the device's configured place from
 * com.baidu.location.LocationSetting; every search answers from it, and finds nothing elsewhere.
 */
package com.baidu.mapapi.search.core;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.GreatCircle;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class KnownPlaces {

    /** How far from a point reverse geocoding looks for places, in metres. */
    public static final double NEARBY_RADIUS_M = 1000;

    private KnownPlaces() {
    }

    public static List<PoiInfo> all() {
        List<PoiInfo> places = new ArrayList<>();
        PoiInfo place = new PoiInfo();
        place.name = LocationSetting.placeName();
        place.address = LocationSetting.address();
        place.province = LocationSetting.province();
        place.city = LocationSetting.city();
        place.location = new LatLng(LocationSetting.latitude(), LocationSetting.longitude());
        place.uid = Integer.toHexString((place.name + "|" + place.location.latitude + "|"
                + place.location.longitude).hashCode());
        places.add(place);
        return places;
    }

    /**
     * District code of the configured place, 0 when it is not a number.
     */
    public static int adCode() {
        try {
            return Integer.parseInt(LocationSetting.adCode().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Places within NEARBY_RADIUS_M of the point, nearest first.
     */
    public static List<PoiInfo> near(LatLng point) {
        List<PoiInfo> found = new ArrayList<>();
        if (point == null) {
            return found;
        }
        for (PoiInfo place : all()) {
            if (GreatCircle.distance(point, place.location) <= NEARBY_RADIUS_M) {
                found.add(place);
            }
        }
        found.sort((a, b) -> Double.compare(GreatCircle.distance(point, a.location),
                GreatCircle.distance(point, b.location)));
        return found;
    }

    /**
     * Places in the city (an empty city means any) whose name or address contains the keyword,
     * ignoring case. City names match when one contains the other ("北京" and "北京市").
     */
    public static List<PoiInfo> matching(String keyword, String city) {
        List<PoiInfo> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return found;
        }
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        for (PoiInfo place : all()) {
            boolean inCity = city == null || city.trim().isEmpty()
                    || place.city.contains(city.trim()) || city.trim().contains(place.city);
            boolean named = place.name.toLowerCase(Locale.ROOT).contains(key)
                    || place.address.toLowerCase(Locale.ROOT).contains(key);
            if (inCity && named) {
                found.add(place);
            }
        }
        return found;
    }
}
