// Stand-in for FlycoTabLayout's SlidingTabLayout on the support ViewPager, written from this
// app's callers: setViewPager(pager, titles) makes one tab per title; tapping a tab turns the
// pager to it, turning the pager moves the selection and its underline.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;
    private int selectedColor = 0xFF333333;
    private int unselectedColor = 0xFF999999;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attrs only reach the scroll view. Tab colours, the underline's colour and its 20 by 3 dp
     * size stay fixed here, while the library reads them from its own layout attributes.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFFFFD169);
    }

    /**
     * This does no checks, unlike the library, which throws IllegalStateException when the pager
     * or its adapter is null, the titles are empty, or the title count differs from the pager's
     * page count.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        tabs.removeAllViews();
        int pad = dp(12);
        for (int k = 0; k < titles.length; k++) {
            final int position = k;
            TextView tab = new TextView(getContext());
            tab.setText(titles[k]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(v -> onTabClicked(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    private void onTabClicked(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        select(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void select(int position) {
        currentTab = position;
        for (int k = 0; k < tabs.getChildCount(); k++) {
            TextView tab = (TextView) tabs.getChildAt(k);
            tab.setTextColor(k == position ? selectedColor : unselectedColor);
            tab.setTypeface(k == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        int width = dp(20);
        float left = tab.getLeft() + (tab.getWidth() - width) / 2f;
        canvas.drawRect(left, getHeight() - dp(3), left + width, getHeight(), indicatorPaint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
