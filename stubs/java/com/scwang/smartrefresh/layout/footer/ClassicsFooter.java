// Stand-in for SmartRefreshLayout 1.x ClassicsFooter, written from this app's callers: one text
// line that follows the pull-up state. Static REFRESH_FOOTER_NOTHING = the text shown when there
// is no more data.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private final TextView title;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        // Only a title TextView is built here; the library's ClassicsFooter also shows arrow and
        // progress images beside the text.
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onState(RefreshHeader.STATE_PULL);
    }

    @Override
    public void onState(int state) {
        if (noMoreData) {
            title.setText(REFRESH_FOOTER_NOTHING);
            return;
        }
        switch (state) {
            case RefreshHeader.STATE_RELEASE:
                title.setText("释放立即加载");
                break;
            case RefreshHeader.STATE_REFRESHING:
                title.setText("正在加载...");
                break;
            case RefreshHeader.STATE_DONE:
                title.setText("加载完成");
                break;
            default:
                title.setText("上拉加载更多");
                break;
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        onState(RefreshHeader.STATE_PULL);
    }

    public ClassicsFooter setAccentColorId(int colorRes) {
        title.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public ClassicsFooter setTextSizeTitle(float sp) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }
}
