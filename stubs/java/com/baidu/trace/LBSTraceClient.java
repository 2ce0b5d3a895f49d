/*
 * Stand-in for the Baidu trace (yingyan) SDK's LBSTraceClient (the trace service can't be had).
 * It keeps the tracks it is given (TrackStore) and answers history and distance queries from
 * them on the main thread.
 */
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackStore;

public class LBSTraceClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TrackStore store = new TrackStore();

    public LBSTraceClient(Context context) {
    }

    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        HistoryTrackResponse response = store.history(request);
        handler.post(() -> {
            if (listener != null) {
                listener.onHistoryTrackCallback(response);
            }
        });
    }

    public void queryDistance(DistanceRequest request, OnTrackListener listener) {
        DistanceResponse response = store.distance(request);
        handler.post(() -> {
            if (listener != null) {
                listener.onDistanceCallback(response);
            }
        });
    }
}
