/*
 * A single shared registry that hands out one MutableLiveData per key, so all callers using the
 * same key share one channel.
 */
package com.tortelix.soillalaemployer.bus;

import android.arch.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {

    private final Map<Object, MutableLiveData<Object>> liveDataMap;

    private static volatile LiveDataBus instance;

    private LiveDataBus() {
        liveDataMap = new HashMap<>();
    }

    public static LiveDataBus getInstance() {

        if (instance == null) {
            synchronized (LiveDataBus.class) {
                if (instance == null) {
                    instance = new LiveDataBus();
                }
            }
        }
        return instance;
    }

    public <T> MutableLiveData<T> getLiveData(Object key, Class<T> type) {
        // The first request for a key creates an empty MutableLiveData. Later requests return that
        // same instance cast to T, whatever type they pass.
        if (!liveDataMap.containsKey(key)) {
            liveDataMap.put(key, new MutableLiveData<>());
        }
        return (MutableLiveData<T>) liveDataMap.get(key);
    }

}
