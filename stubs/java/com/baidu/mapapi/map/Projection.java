/*
 * Stand-in for the Baidu map SDK's Projection (the SDK can't be had): converts between screen
 * points of the map view and coordinates, from the map's current camera.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double x = Mercator.x(status.target, status.zoom) + point.x - status.targetScreen.x;
        double y = Mercator.y(status.target, status.zoom) + point.y - status.targetScreen.y;
        return Mercator.point(x, y, status.zoom);
    }

    Point toScreenLocation(LatLng position) {
        MapStatus status = map.getMapStatus();
        double x = Mercator.x(position, status.zoom) - Mercator.x(status.target, status.zoom) + status.targetScreen.x;
        double y = Mercator.y(position, status.zoom) - Mercator.y(status.target, status.zoom) + status.targetScreen.y;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }
}
