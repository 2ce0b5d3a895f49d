package com.tortelix.soillalaemployer.util.location;

/**
 * 轨迹数据管理（TraceMapHelper持有的轨迹管理对象）
 */
public class TraceDataHelper {
}
