/*
 * Stand-in for the Baidu trace (yingyan) SDK's SupplementMode (the trace service can't be had).
 */
package com.baidu.trace.api.track;

public enum SupplementMode {
    driving
}
