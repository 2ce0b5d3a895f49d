/*
 * Stand-in for the Baidu map SDK's WalkingRouteResult (the route service can't be had). The code plans only
 * driving routes, so this stand-in never makes one.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
