/*
 * Stand-in for the Baidu map SDK's GeoCoder (the search service can't be had). Reverse geocoding
 * answers, on the main thread, with the known places (KnownPlaces) near the point, nearest first,
 * ten to a page; with none nearby the result is RESULT_NOT_FOUND. After destroy() no
 * result is delivered.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class GeoCoder {

    private static final int PAGE_SIZE = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        List<PoiInfo> near = KnownPlaces.near(option.location);
        if (near.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.adcode = KnownPlaces.adCode();
            int from = Math.max(0, option.pageNum) * PAGE_SIZE;
            if (from < near.size()) {
                result.poiList.addAll(near.subList(from, Math.min(near.size(), from + PAGE_SIZE)));
            }
        }
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetReverseGeoCodeResult(result);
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
