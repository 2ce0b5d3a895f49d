/*
 * Stand-in for the Baidu map SDK's PoiIndoorResult (the search service can't be had). The code starts no
 * search that answers with one, so this stand-in never makes one.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
