// Stand-in for SmartRefreshLayout 1.x ClassicsHeader, written from this app's callers: a title
// line that follows the pull state and a "last updated" line. Static REFRESH_HEADER_UPDATE = the
// date pattern of the last-updated line.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    public static String REFRESH_HEADER_UPDATE = "上次更新 M-d HH:mm";

    private final TextView title;
    private final TextView lastUpdate;
    private Date lastTime = new Date();

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(0, padding, 0, padding);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        lastUpdate = new TextView(context);
        lastUpdate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(lastUpdate, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onState(STATE_PULL);
    }

    @Override
    public void onState(int state) {
        switch (state) {
            case STATE_RELEASE:
                title.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                title.setText("正在刷新...");
                break;
            case STATE_DONE:
                title.setText("刷新完成");
                lastTime = new Date();
                break;
            default:
                title.setText("下拉可以刷新");
                break;
        }
        lastUpdate.setText(new SimpleDateFormat(REFRESH_HEADER_UPDATE, Locale.getDefault()).format(lastTime));
    }

    public ClassicsHeader setAccentColorId(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        title.setTextColor(color);
        lastUpdate.setTextColor(color);
        return this;
    }

    public ClassicsHeader setTextTimeMarginTop(float dp) {
        LayoutParams params = (LayoutParams) lastUpdate.getLayoutParams();
        params.topMargin = dp(dp);
        lastUpdate.setLayoutParams(params);
        return this;
    }

    public ClassicsHeader setTextSizeTitle(float sp) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public ClassicsHeader setTextSizeTime(float sp) {
        lastUpdate.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
