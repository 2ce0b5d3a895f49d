/*
 * Stand-in for the Baidu map SDK's DrivingRoutePlanOption (the route service can't be had):
 * plain data.
 */
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {

    /**
     * Only fee-first is defined here; the SDK's enum also has time-first, distance-first and
     * jam-avoiding policies.
     */
    public enum DrivingPolicy {
        ECAR_FEE_FIRST
    }

    public enum DrivingTrafficPolicy {
        ROUTE_PATH_AND_TRAFFIC
    }

    PlanNode from;
    PlanNode to;
    DrivingPolicy policy;
    DrivingTrafficPolicy trafficPolicy;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    public DrivingRoutePlanOption policy(DrivingPolicy policy) {
        this.policy = policy;
        return this;
    }

    public DrivingRoutePlanOption trafficPolicy(DrivingTrafficPolicy trafficPolicy) {
        this.trafficPolicy = trafficPolicy;
        return this;
    }
}
