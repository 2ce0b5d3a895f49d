package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 不分页的项目列表
 */
public class ProjectListNoPage extends BaseBean {
}
