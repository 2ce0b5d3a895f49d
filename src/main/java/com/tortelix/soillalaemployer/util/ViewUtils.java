package com.tortelix.soillalaemployer.util;

import android.view.View;
import android.widget.TextView;

import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * View帮助类
 */

public class ViewUtils {
    /**
     * 根据状态设置视图的显示，状态为false时设置提示文字
     */
    public static void applyPlaceholderState(View phase, TextView tv_phase_Context, String textContext, boolean statu) {
        // The view is shown when statu is true and gone otherwise. The message text is written
        // only when the view is gone.
        ViewStateUtils.setVisibleOrGone(phase, statu);
        if (!statu) {
            ViewStateUtils.setTextSafe(tv_phase_Context, textContext);
        }
    }

    /**
     * 清空列表并用占位对象填充
     */
    public static <T> List<T> fillPlaceholders(List<T> currentList, T defaultValue) {
        // null is replaced by a new list. Otherwise the caller's list is cleared and refilled in
        // place.
        if (currentList == null) {
            currentList = new ArrayList<T>();
        }
        currentList.clear();
        int groupCount = 5;
        int count = ClickUtils.getRandomInt(10);
        // Adds 5 entries plus ClickUtils.getRandomInt(10) more, all the same defaultValue
        // reference.
        for (int i = 0; i < groupCount + count; i++) {
            currentList.add(defaultValue);
        }
        return currentList;
    }
}
