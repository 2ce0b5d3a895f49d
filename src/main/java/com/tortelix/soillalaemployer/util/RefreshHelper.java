/*
 * Applies a common refresh-spinner look and listener to SwipeRefreshLayout views through a lazily
 * created singleton. The singleton holds no state besides itself, so init can be called for any
 * number of layouts.
 */
package com.tortelix.soillalaemployer.util;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新控件的统一设置
 */
public class RefreshHelper {
    private static RefreshHelper instance;

    /**
     * synchronized makes concurrent first calls create only one instance.
     */
    public static synchronized RefreshHelper getInstance() {
        if (instance == null) {
            instance = new RefreshHelper();
        }
        return instance;
    }

    private RefreshHelper() {
    }

    /**
     * 设置刷新圈颜色与下拉刷新监听
     */
    public void init(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        if (refreshLayout == null) {
            return;
        }
        // The spinner cycles through these four system colors in order.
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // A null listener replaces any existing one with none.
        refreshLayout.setOnRefreshListener(listener);
    }
}
