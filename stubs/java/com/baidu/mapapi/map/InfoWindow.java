/*
 * Stand-in for the Baidu map SDK's InfoWindow (the SDK can't be had): a view shown above a point,
 * yOffset pixels up, as plain data.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
