/*
 * Stand-in for the Baidu map SDK's GeoCodeResult (the search service can't be had): plain data.
 * The code asks for no forward geocoding, so this stand-in never makes one.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
