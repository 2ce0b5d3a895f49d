/*
 * Stand-in for the Baidu map SDK's DrivingRouteResult (the route service can't be had): plain
 * data.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {

    final List<DrivingRouteLine> routeLines = new ArrayList<>();

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
