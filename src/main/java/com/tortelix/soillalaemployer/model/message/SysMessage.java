package com.tortelix.soillalaemployer.model.message;

/**
 * 系统消息列表的一项
 */
public class SysMessage {
}
