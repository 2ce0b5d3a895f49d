/*
 * Stand-in for the Baidu map SDK's Overlay (the SDK can't be had): something the map shows until
 * it is removed or the map is cleared. It keeps the options it was made from.
 */
package com.baidu.mapapi.map;

public class Overlay {

    final OverlayOptions options;
    BaiduMap map;

    Overlay(OverlayOptions options) {
        this.options = options;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
