/*
 * Stand-in for the Baidu map SDK's RoutePlanSearch (the route service and its road data can't be
 * had). A driving search answers, on the main thread, with one route: the straight segment from
 * start to end (one step, its way points the two ends), its distance the great-circle distance
 * rounded to the metre. Without both end points the result is RESULT_NOT_FOUND. After destroy() no
 * result is delivered.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.GreatCircle;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoutePlanSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed || option == null) {
            return false;
        }
        DrivingRouteResult result = new DrivingRouteResult();
        if (option.from == null || option.from.location == null
                || option.to == null || option.to.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            double metres = GreatCircle.distance(option.from.location, option.to.location);
            List<DrivingRouteLine.DrivingStep> steps = new ArrayList<>();
            steps.add(new DrivingRouteLine.DrivingStep(Arrays.asList(option.from.location, option.to.location)));
            result.routeLines.add(new DrivingRouteLine((int) Math.round(metres), steps));
        }
        handler.post(() -> {
            // The listener is read when the result arrives, as callers swap it between searches.
            if (!destroyed && listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
