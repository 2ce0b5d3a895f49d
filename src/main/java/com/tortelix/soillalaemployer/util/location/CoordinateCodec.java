/*
 * Checks trace coordinates for validity and hands formatting for submission to ClickUtils.
 */
package com.tortelix.soillalaemployer.util.location;

import com.lorvinix.util.ClickUtils;

/**
 * 经纬度的提交格式与有效性判断
 */
public class CoordinateCodec {

    /**
     * 经纬度字符串转为提交给服务端的格式（与项目坐标的提交格式相同）
     */
    public static String encode(String coordinate) {
        return ClickUtils.formatCoordinate(coordinate);
    }

    /**
     * 轨迹点坐标无效：超出经纬度范围，或为(0,0)
     */
    public static boolean isInvalid(double latitude, double longitude) {
        // The bounds are inclusive: (90, 180) passes, while (90.1, 0) is invalid.
        if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
            return true;
        }
        // Both parts must be within 1e-6 of zero, so (0, 0.5) is still valid.
        return Math.abs(latitude) < 1e-6 && Math.abs(longitude) < 1e-6;
    }
}
