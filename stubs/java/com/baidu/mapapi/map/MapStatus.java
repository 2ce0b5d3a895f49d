/*
 * Stand-in for the Baidu map SDK's MapStatus (the SDK can't be had): the camera as plain data.
 * targetScreen is the screen point where target is shown.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;
    public final Point targetScreen;

    MapStatus(LatLng target, float zoom, Point targetScreen) {
        this.target = target;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
    }

    @Override
    public String toString() {
        return "target: " + target + ", zoom: " + zoom + ", targetScreen: " + targetScreen;
    }

    /**
     * Values left unset keep the map's current ones when the status is applied.
     */
    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;
        private Point targetScreen;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder targetScreen(Point targetScreen) {
            this.targetScreen = targetScreen;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, targetScreen);
        }
    }
}
