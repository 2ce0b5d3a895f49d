/*
 * Subclasses the support-library SwipeRefreshLayout with no changes, keeping the plain and the
 * attribute-set constructors so it can be built in code or inflated from layout XML.
 */
package com.tortelix.soillalaemployer.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 项目里布局使用的下拉刷新控件，行为同 support 库的 SwipeRefreshLayout。
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
