package com.tortelix.soillalaemployer.model;

/**
 * 输入框联想下拉列表里的一项
 */
public class ProductInfo {
}
