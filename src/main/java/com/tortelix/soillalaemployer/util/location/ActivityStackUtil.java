/*
 * Keeps the start and end trace markers as static BitmapDescriptors shared by every caller. init
 * loads them from resources once, and release recycles them; clear does exactly what release does.
 */
package com.tortelix.soillalaemployer.util.location;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.tortelix.soillalaemployer.R;

/**
 * 轨迹起点、终点的地图图标：绘制前init，页面销毁时release/clear回收
 */
public class ActivityStackUtil {
    /**
     * 起点图标
     */
    public static BitmapDescriptor startIcon;
    /**
     * 终点图标
     */
    public static BitmapDescriptor endIcon;

    public static void init() {
        // Each icon is checked separately, so repeated init calls reuse existing descriptors and
        // load nothing new.
        if (startIcon == null) {
            startIcon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_start);
        }
        if (endIcon == null) {
            endIcon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_end);
        }
    }

    public static void release() {
        if (startIcon != null) {
            startIcon.recycle();
            // Nulling after recycle lets the next init build fresh icons instead of handing out
            // recycled ones.
            startIcon = null;
        }
        if (endIcon != null) {
            endIcon.recycle();
            endIcon = null;
        }
    }

    public static void clear() {
        release();
    }
}
