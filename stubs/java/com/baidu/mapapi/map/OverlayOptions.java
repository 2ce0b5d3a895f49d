/*
 * Stand-in for the Baidu map SDK's OverlayOptions (the SDK can't be had): what an overlay is made
 * from. BaiduMap.addOverlay turns the options into the overlay it keeps.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
