/*
 * Stand-in for the Baidu trace (yingyan) SDK's HistoryTrackResponse (the trace service can't be
 * had): one page of a track. total counts the points of the whole query, not just this page.
 */
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class HistoryTrackResponse extends BaseResponse {

    private final int total;
    private final List<TrackPoint> trackPoints;

    HistoryTrackResponse(int tag, int status, String message, int total, List<TrackPoint> trackPoints) {
        super(tag, status, message);
        this.total = total;
        this.trackPoints = new ArrayList<>(trackPoints);
    }

    public int getTotal() {
        return total;
    }

    public List<TrackPoint> getTrackPoints() {
        return trackPoints;
    }
}
