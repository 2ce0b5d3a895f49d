/*
 * Stand-in for the Baidu location SDK's LocationClientOption (the SDK can't be had): the request
 * settings as plain data.
 */
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    String coorType;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /**
     * Milliseconds between fixes. Below 1000 only one fix is delivered per start().
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
