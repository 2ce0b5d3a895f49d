/*
 * Pairs an int id with a Baidu map LatLng. Both setters return this, so calls can chain: new
 * MapLatLngBean().setId(1).setLatLng(point).
 */
package com.tortelix.soillalaemployer.core.data.bean;

import com.baidu.mapapi.model.LatLng;

public class MapLatLngBean {

    int id;
    LatLng latLng;

    public int getId() {
        return id;
    }

    public MapLatLngBean setId(int id) {
        this.id = id;
        return this;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public MapLatLngBean setLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }
}
