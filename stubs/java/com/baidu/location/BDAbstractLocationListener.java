/*
 * Stand-in for the Baidu location SDK's listener base class (the SDK can't be had).
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
