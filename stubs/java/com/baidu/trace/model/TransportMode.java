/*
 * Stand-in for the Baidu trace (yingyan) SDK's TransportMode (the trace service can't be had).
 */
package com.baidu.trace.model;

public enum TransportMode {
    driving
}
