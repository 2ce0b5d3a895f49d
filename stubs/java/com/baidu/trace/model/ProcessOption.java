/*
 * Stand-in for the Baidu trace (yingyan) SDK's ProcessOption (the trace service can't be had):
 * the track processing the code asks for, as plain data. The stand-in has no road data to bind to
 * or denoise against, so it answers with the points as kept.
 */
package com.baidu.trace.model;

public class ProcessOption {

    private boolean needDenoise;
    private boolean needVacuate;
    private boolean needMapMatch;
    private int radiusThreshold;
    private TransportMode transportMode;

    public void setNeedDenoise(boolean needDenoise) {
        this.needDenoise = needDenoise;
    }

    public void setNeedVacuate(boolean needVacuate) {
        this.needVacuate = needVacuate;
    }

    public void setNeedMapMatch(boolean needMapMatch) {
        this.needMapMatch = needMapMatch;
    }

    public void setRadiusThreshold(int radiusThreshold) {
        this.radiusThreshold = radiusThreshold;
    }

    public void setTransportMode(TransportMode transportMode) {
        this.transportMode = transportMode;
    }
}
