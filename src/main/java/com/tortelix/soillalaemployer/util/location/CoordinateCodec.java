package com.tortelix.soillalaemployer.util.location;

import com.tortelix.soillalaemployer.util.Base64Codec;

import java.nio.charset.StandardCharsets;

/**
 * 经纬度的传输编码与有效性判断
 */
public class CoordinateCodec {

    /**
     * 经纬度字符串编码后再提交给服务端(base64)
     */
    public static String encode(String coordinate) {
        if (coordinate == null) {
            return "";
        }
        return Base64Codec.encode(coordinate.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 轨迹点坐标无效：超出经纬度范围，或为(0,0)
     */
    public static boolean isInvalid(double latitude, double longitude) {
        if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
            return true;
        }
        return Math.abs(latitude) < 1e-6 && Math.abs(longitude) < 1e-6;
    }
}
