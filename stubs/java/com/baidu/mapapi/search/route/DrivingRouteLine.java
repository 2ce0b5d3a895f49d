/*
 * Stand-in for the Baidu map SDK's DrivingRouteLine (the route service can't be had): one planned
 * route as plain data; its distance is in metres, its steps carry the way points of the route.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrivingRouteLine {

    private final int distance;
    private final List<DrivingStep> steps;

    DrivingRouteLine(int distance, List<DrivingStep> steps) {
        this.distance = distance;
        this.steps = steps;
    }

    public int getDistance() {
        return distance;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    /** One leg of the route: the points it passes, in order. */
    public static class DrivingStep {

        private final List<LatLng> wayPoints;

        DrivingStep(List<LatLng> wayPoints) {
            this.wayPoints = Collections.unmodifiableList(new ArrayList<>(wayPoints));
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}
