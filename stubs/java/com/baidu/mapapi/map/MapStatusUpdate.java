/*
 * Stand-in for the Baidu map SDK's MapStatusUpdate (the SDK can't be had): a camera change,
 * applied by BaiduMap to its current status.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    private final MapStatus status;
    private final LatLng center;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;

    MapStatusUpdate(MapStatus status, LatLng center, float zoom, LatLngBounds bounds, int width, int height) {
        this.status = status;
        this.center = center;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }

    /**
     * The status after this change. Its targetScreen is the one this change sets, or null when it
     * sets none. Bounds are fitted into width x height pixels (the map view's
     * size when those are not positive) around their centre.
     */
    MapStatus applyTo(MapStatus current, int viewWidth, int viewHeight) {
        LatLng target = current.target;
        float newZoom = current.zoom;
        Point targetScreen = null;
        if (status != null) {
            if (status.target != null) {
                target = status.target;
            }
            if (!Float.isNaN(status.zoom)) {
                newZoom = Mercator.clampZoom(status.zoom);
            }
            if (status.targetScreen != null) {
                targetScreen = new Point(status.targetScreen);
            }
        }
        if (center != null) {
            target = center;
        }
        if (!Float.isNaN(zoom)) {
            newZoom = Mercator.clampZoom(zoom);
        }
        if (bounds != null) {
            double x1 = Mercator.x(bounds.southwest, 0);
            double x2 = Mercator.x(bounds.northeast, 0);
            double y1 = Mercator.y(bounds.northeast, 0);
            double y2 = Mercator.y(bounds.southwest, 0);
            target = Mercator.point((x1 + x2) / 2, (y1 + y2) / 2, 0);
            int w = width > 0 ? width : viewWidth;
            int h = height > 0 ? height : viewHeight;
            if (w > 0 && h > 0) {
                double fit = Math.min(x2 - x1 > 0 ? w / (x2 - x1) : Double.MAX_VALUE,
                        y2 - y1 > 0 ? h / (y2 - y1) : Double.MAX_VALUE);
                newZoom = Mercator.clampZoom(Math.log(fit) / Math.log(2));
            }
        }
        return new MapStatus(target, newZoom, targetScreen);
    }
}
