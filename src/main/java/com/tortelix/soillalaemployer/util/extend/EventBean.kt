package com.tortelix.soillalaemployer.util.extend

/**
 * 事件 bean
 */
class EventBean
