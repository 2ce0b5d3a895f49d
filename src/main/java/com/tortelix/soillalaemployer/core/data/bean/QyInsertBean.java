package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 提交企业充值信息：user/jxcUserRecharge/insert
 */
public class QyInsertBean extends BaseBean {
}
