package com.tortelix.soillalaemployer.widget.banner;

/**
 * 列表页头部的轮播图条目。列表基类把它作为一条头部数据加入列表（addBanner）。
 */
public class BannerItem {
}
