/*
 * Stand-in for the Baidu map SDK's DrivingRouteLine (the route service can't be had): one planned
 * route as plain data; its distance is in metres.
 */
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {

    private final int distance;

    DrivingRouteLine(int distance) {
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }
}
