/*
 * Stand-in for the Baidu map SDK's ReverseGeoCodeResult (the search service can't be had): plain
 * data.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    int adcode;
    List<PoiInfo> poiList = new ArrayList<>();

    public int getAdcode() {
        return adcode;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
