/*
 * Stand-in for the Baidu map SDK's MapPoi (the SDK can't be had): a place label tapped on the
 * base map. This stand-in draws no base map, so no label can be tapped and none is ever made.
 */
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
