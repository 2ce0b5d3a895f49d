package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 现场打卡
 */
public class SiteClockInBean extends BaseBean{
}
