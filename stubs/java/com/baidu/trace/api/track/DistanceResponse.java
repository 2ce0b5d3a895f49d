/*
 * Stand-in for the Baidu trace (yingyan) SDK's DistanceResponse (the trace service can't be had):
 * the length of a track in metres.
 */
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseResponse;

public class DistanceResponse extends BaseResponse {

    private final double distance;

    DistanceResponse(int tag, int status, String message, double distance) {
        super(tag, status, message);
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return "DistanceResponse [tag=" + tag + ", status=" + status + ", message=" + message
                + ", distance=" + distance + "]";
    }
}
