/*
 * A horizontal drawer: a HorizontalScrollView whose single LinearLayout holds a menu panel and a
 * content panel side by side. The first measure makes the menu two thirds of the screen width and
 * the content the full width. The first changed layout scrolls past the menu to hide it, and
 * releasing a drag snaps to fully hidden or fully shown. isMenuClosed records the last snap and
 * steers openMenu, closeMenu and toggleMenu.
 */
package com.tortelix.soillalaemployer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.ScreenUtils;

public class SlidingMenu1 extends HorizontalScrollView {

    private int screenWidth;
    private int menuPadding;
    /**
     * Scroll position at which the menu is fully hidden, equal to the menu width; a 1080-pixel
     * screen gives 720.
     */
    private int openOffset;
    /**
     * Half of openOffset, 360 on a 1080-pixel screen; releasing beyond it hides the menu.
     */
    private int snapThreshold;
    private boolean isLaidOut;
    private boolean isMenuClosed;

    public SlidingMenu1(Context context) {
        this(context, null, 0);
    }

    public SlidingMenu1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        screenWidth = ScreenUtils.getScreenWidth(context);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SlidingMenu, defStyle, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                // 第一个自定义属性：偏移量
                case 0:
                    menuPadding = a.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    50f, getResources().getDisplayMetrics()));
                    break;
            }
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Widths are set only until the first changed layout sets isLaidOut, and later measures
        // keep them. The child must be a LinearLayout whose first two children are ViewGroups, or
        // the casts throw.
        if (!isLaidOut) {
            // 得到HorizontalScrollView下得到一个LinearLayout
            LinearLayout linearLayout = ((LinearLayout)getChildAt(0));
            // 指定menuView1和mContentView的宽
            ViewGroup menuView1 = (ViewGroup) linearLayout.getChildAt(0);
            ViewGroup mContentView = (ViewGroup) linearLayout.getChildAt(1);

            /**
             * 重置偏移
             */
            openOffset = screenWidth * 2 / 3;
            //默认偏移量一半
            snapThreshold = openOffset / 2;
            menuView1.getLayoutParams().width = openOffset;
            mContentView.getLayoutParams().width = screenWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Because this runs on every changed layout, a resize also hides the menu.
        if (changed) {
            // 将菜单隐藏
            this.scrollTo(openOffset, 0);
            isMenuClosed = true;
            isLaidOut = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            // Up时，根据滚动距离是否超过默认偏移量一半决定滚动到哪一端
            case MotionEvent.ACTION_UP:
                int scrollX = getScrollX();
                // Past the threshold the view snaps to openOffset (menu hidden), otherwise to 0 (menu
                // shown). isMenuClosed is true only after a snap to openOffset.
                if (scrollX > snapThreshold) {
                    smoothScrollTo(openOffset, 0);
                    isMenuClosed = true;
                } else {
                    smoothScrollTo(0, 0);
                    isMenuClosed = false;
                }
                // Returning true skips HorizontalScrollView's own release handling, so no fling
                // follows the snap; other actions still reach the superclass so dragging works.
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Scrolls to openOffset, hiding the menu, and does nothing if the flag already says closed. A
     * changed layout also hides the menu and sets the flag.
     */
    public void closeMenu() {
        if (isMenuClosed) {
            return;
        }
        smoothScrollTo(openOffset, 0);
        isMenuClosed = true;
    }

    /**
     * Scrolls to 0, showing the menu, only when the flag says closed.
     */
    public void openMenu() {
        if (isMenuClosed) {
            smoothScrollTo(0, 0);
            isMenuClosed = false;
        }

    }

    /**
     * toggle
     */
    public void toggleMenu() {
        // Chooses by isMenuClosed, which each snap, each changed layout and the two methods above
        // update, but a drag still in progress does not.
        if (isMenuClosed) {
            openMenu();
        } else {
            closeMenu();
        }
    }
}
