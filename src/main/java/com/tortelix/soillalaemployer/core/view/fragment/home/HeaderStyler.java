/*
 * Gives a header view its background and pads its top by the status bar height so that its content
 * sits below the status bar. The background is white when isInService is true and color_3C4161_100
 * otherwise. A null view is ignored.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.content.Context;
import android.view.View;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.util.StatusBarUtil;

public class HeaderStyler {
    public static void applyHeaderStyle(View headerLayout, boolean isInService) {
        if (null == headerLayout) return;
        Context context = headerLayout.getContext();
        headerLayout.setBackground(ViewUtils3.getDrawableCompat(context, isInService ? R.color.white : R.color.color_3C4161_100));
        headerLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
    }
}
