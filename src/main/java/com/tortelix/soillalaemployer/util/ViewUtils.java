/*
 * Static view helpers. They show or hide a view with a fallback message, refill a list with one
 * repeated placeholder, and set up form rows by finding each row's input and title through a
 * depth-first search. Many of the methods are one-line forwards to ViewUtils2 or ViewUtils3, and
 * several different names forward to the same call. Lookups that find nothing return null instead
 * of throwing.
 */
package com.tortelix.soillalaemployer.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
        // The view's visibility follows statu, and the message is set only when statu is false.
        ViewUtils3.setVisibleOrGone(phase, statu);
        if (!statu) {
            ViewUtils3.setTextSafe(tv_phase_Context, textContext);
        }
    }

    /**
     * 清空列表并用占位对象填充
     */
    public static <T> List<T> fillPlaceholders(List<T> currentList, T defaultValue) {
        // A null list is replaced by a new ArrayList. Otherwise the caller's list is cleared and
        // refilled in place, and that same list is returned.
        if (currentList == null) {
            currentList = new ArrayList<T>();
        }
        currentList.clear();
        int groupCount = 5;
        // The size is 5 plus whatever ClickUtils.getRandomInt(10) returns. For example, a return
        // of 3 gives 8 entries, all the same defaultValue reference.
        int count = ClickUtils.getRandomInt(10);
        for (int i = 0; i < groupCount + count; i++) {
            currentList.add(defaultValue);
        }
        return currentList;
    }

    public static void loadImage(ImageView imageView, String path) {
        ViewUtils3.loadImage(imageView, path);
    }

    public static void log(String tag, String content) {
        ViewUtils3.logDebug(tag, content);
    }

    /**
     * record and log do the same thing.
     */
    public static void record(String tag, String content) {
        ViewUtils3.logDebug(tag, content);
    }

    public static void setText(TextView tv, String text) {
        ViewUtils2.setTextOrEmpty(tv, text);
    }

    /**
     * setVisible, setVisibility, setVisibleOrGone and toggleView all forward to
     * ViewUtils2.setViewVisible.
     */
    public static void setVisible(View view, boolean visible) {
        ViewUtils2.setViewVisible(view, visible);
    }

    public static void setVisibility(View view, boolean visible) {
        ViewUtils2.setViewVisible(view, visible);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        ViewUtils2.setViewVisible(view, visible);
    }

    public static void toggleView(View view, boolean visible) {
        ViewUtils2.setViewVisible(view, visible);
    }

    public static void setSelected(View view, boolean selected) {
        // A null view is ignored.
        if (view != null) {
            view.setSelected(selected);
        }
    }

    public static int getColor(Context context, int colorId) {
        return ViewUtils3.getColorCompat(context, colorId);
    }

    /**
     * 表单各行中的输入框：按行取出其中的EditText，并设置该行标题（第一个不是输入框的TextView）与提示文字，
     * 空字符串不设置
     */
    public static ArrayList<EditText> initEditTexts(RelativeLayout[] rows, String[] titles, String[] hints) {
        ArrayList<EditText> editTexts = new ArrayList<>();
        // Each row adds exactly one entry, even when the row has no EditText, so entry i always
        // matches rows[i] and may be null.
        for (int i = 0; i < rows.length; i++) {
            EditText editText = findChild(rows[i], EditText.class);
            TextView titleView = findTitle(rows[i]);
            // Titles and hints apply only where the array exists, is long enough and holds a
            // non-empty string. In every other case the layout's own text stays.
            if (titleView != null && titles != null && i < titles.length && !TextUtils.isEmpty(titles[i])) {
                titleView.setText(titles[i]);
            }
            if (editText != null && hints != null && i < hints.length && !TextUtils.isEmpty(hints[i])) {
                editText.setHint(hints[i]);
            }
            editTexts.add(editText);
        }
        return editTexts;
    }

    public static ArrayList<EditText> createEditTexts(RelativeLayout[] rows, String[] titles, String[] hints) {
        return initEditTexts(rows, titles, hints);
    }

    /**
     * Pre-order depth-first search. The view itself is checked before its children, so the first
     * match in layout order wins.
     */
    private static <T extends View> T findChild(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findChild(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView findTitle(View view) {
        // EditText is a subclass of TextView, so it is excluded here. Without that check, a row's
        // input could be picked as its title.
        if (view instanceof TextView && !(view instanceof EditText)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTitle(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
