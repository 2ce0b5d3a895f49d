package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 新增管理员
 */
public class ManagerAddBean extends BaseBean {
}
