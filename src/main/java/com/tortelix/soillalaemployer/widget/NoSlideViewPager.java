/*
 * Adds a switch to ViewPager: when it is off, the pager neither intercepts nor handles touches, so
 * swipes never turn pages, but setCurrentItem still does.
 */
package com.tortelix.soillalaemployer.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手指滑动翻页的 ViewPager：setScanScroll(false) 后只能通过 setCurrentItem 翻页。
 */
public class NoSlideViewPager extends ViewPager {

    private boolean scanScroll = true;

    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param scanScroll true 可以滑动翻页
     */
    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the switch is off, super is never called and false leaves the event to the children
        // and the parent.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
