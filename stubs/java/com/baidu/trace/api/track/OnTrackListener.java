/*
 * Stand-in for the Baidu trace (yingyan) SDK's OnTrackListener (the trace service can't be had).
 * A listener overrides the answers it wants.
 */
package com.baidu.trace.api.track;

public abstract class OnTrackListener {

    public void onHistoryTrackCallback(HistoryTrackResponse response) {
    }

    public void onDistanceCallback(DistanceResponse response) {
    }
}
