/*
 * Stand-in for the Baidu map SDK's PoiSearch (the search service can't be had). A city search
 * answers, on the main thread, with the known places (KnownPlaces) in that city whose name or
 * address holds the keyword; with none the result is RESULT_NOT_FOUND. After destroy() no
 * result is delivered.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null) {
            return false;
        }
        PoiResult result = new PoiResult();
        result.allPoi.addAll(KnownPlaces.matching(option.keyword, option.city));
        if (result.allPoi.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(result);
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
