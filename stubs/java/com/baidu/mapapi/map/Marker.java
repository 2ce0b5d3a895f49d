/*
 * Stand-in for the Baidu map SDK's Marker (the SDK can't be had): a marker the map keeps, with
 * the position, rotation and extra data the code sets and reads back.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private LatLng position;
    private float rotate;
    private Animation animation;

    Marker(MarkerOptions options) {
        super(options);
        this.position = options.position;
    }

    MarkerOptions markerOptions() {
        return (MarkerOptions) options;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position != null) {
            this.position = position;
        }
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public Bundle getExtraInfo() {
        return markerOptions().extraInfo;
    }

    /**
     * Keeps the marker's animation. The stand-in draws nothing, so it is never run.
     */
    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
    }

    public void cancelAnimation() {
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        if (map != null) {
            map.showInfoWindow(infoWindow, this);
        }
    }

    /**
     * Moves the marker, and with it the info window it shows, if any.
     */
    public void setPositionWithInfoWindow(LatLng position) {
        setPosition(position);
        if (map != null) {
            map.moveInfoWindowOf(this, this.position);
        }
    }
}
