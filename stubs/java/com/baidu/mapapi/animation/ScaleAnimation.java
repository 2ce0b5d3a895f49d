/*
 * Stand-in for the Baidu map SDK's ScaleAnimation (the SDK can't be had): the scale factors the
 * marker passes through, in order.
 */
package com.baidu.mapapi.animation;

public class ScaleAnimation extends Animation {

    final float[] scales;

    public ScaleAnimation(float... scales) {
        this.scales = scales.clone();
    }
}
