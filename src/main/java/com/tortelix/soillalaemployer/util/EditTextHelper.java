/*
 * Wraps EditTextUtils for screens with text inputs. Most value getters, checks and text-change
 * bindings delegate to it. Search-key handling, focus and read-only toggles and soft-keyboard
 * detection are done here. Values handed out are trimmed by EditTextUtils.getText, and getters
 * that validate show a toast and return an empty string on failure. setKeyboardListener compares
 * the decor view's visible frame with the root height on each global layout and reports only
 * changes of state. The only shared state is the static cardCode, written by cacheCardCode and
 * applyCardCode.
 */
package com.tortelix.soillalaemployer.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelix.soillalaemployer.callback.ValueCallback;

/**
 * 输入框辅助：取值、校验、搜索键与内容变化监听、软键盘显示监听
 */
public class EditTextHelper {

    /**
     * 最近一次填入的身份证号
     */
    private static String cardCode;

    // =====================================================================
    // 取值
    // =====================================================================

    public static String getText(TextView view) {
        return EditTextUtils.getText(view);
    }

    /**
     * 去掉首尾空白的内容，为空时返回defaultValue
     */
    public static String getTextOr(EditText editText, String defaultValue) {
        // Because getText trims, input of only spaces counts as empty and yields defaultValue.
        String text = EditTextUtils.getText(editText);
        return TextUtils.isEmpty(text) ? defaultValue : text;
    }

    /**
     * 手机号，为空或格式不对时提示并返回""
     */
    public static String getPhone(EditText editText) {
        return EditTextUtils.getPhone(editText);
    }

    /**
     * 统一社会信用代码，为空时提示并返回""
     */
    public static String getBusinessNum(EditText editText) {
        // Trimmed first, so input of only whitespace triggers the toast; upper-casing means
        // lower-case letters typed by the user come back as capitals.
        String num = EditTextUtils.getText(editText);
        if (TextUtils.isEmpty(num)) {
            ToastUtils.showShortToast("请输入统一社会信用代码");
            return "";
        }
        return num.toUpperCase();
    }

    // =====================================================================
    // 校验
    // =====================================================================

    public static boolean checkIdCard(Context context, String idCard) {
        return EditTextUtils.checkIdCard(context, idCard);
    }

    public static boolean isValidCardCode(Context context, String idCard) {
        // Runs the same check as checkIdCard, including its toasts.
        return EditTextUtils.checkIdCard(context, idCard);
    }

    /**
     * 校验前清除上次的错误提示
     */
    public static void prepareCheck(EditText editText) {
        EditTextUtils.resetError(editText);
    }

    // =====================================================================
    // 身份证号
    // =====================================================================

    public static void cacheCardCode(String code) {
        cardCode = code;
    }

    public static void applyCardCode(String code) {
        cacheCardCode(code);
    }

    // =====================================================================
    // 焦点与编辑状态
    // =====================================================================

    /**
     * 获取焦点，光标移到末尾
     */
    public static void requestFocus(EditText editText) {
        if (editText == null) {
            return;
        }
        // Focusability is restored explicitly because setReadOnly clears it; without these two
        // calls requestFocus would not take effect on a field made read-only.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        EditTextUtils.moveCursorToEnd(editText);
    }

    /**
     * 恢复为可编辑并获取焦点
     */
    public static void resetEdit(EditText editText) {
        if (editText == null) {
            return;
        }
        // Reverses setEnabled(false), as done by EditTextUtils.setInputDisabled, then clears any
        // error and takes focus with the cursor at the end.
        editText.setEnabled(true);
        EditTextUtils.resetError(editText);
        requestFocus(editText);
    }

    public static void setReadOnly(EditText editText) {
        if (editText == null) {
            return;
        }
        // Unlike setInputDisabled, the view stays enabled, so it keeps its normal look while no
        // longer taking focus; requestFocus or resetEdit reverses this.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
    }

    /**
     * 车辆数输入：只能输入数字，获得焦点时光标移到末尾
     */
    public static void setupInput(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // handleFocus installs the view's one focus-change listener, replacing any set earlier.
        EditTextUtils.handleFocus(editText);
    }

    // =====================================================================
    // 监听
    // =====================================================================

    /**
     * 键盘搜索键：收起键盘，把去掉首尾空白的内容交给callback
     */
    public static void setOnSearchListener(final Activity activity, final EditText editText, final ValueCallback<String> callback) {
        if (editText == null || callback == null) {
            return;
        }
        // Single-line mode makes the keyboard offer the search action instead of inserting a
        // newline.
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the soft keyboard's search action and a hardware Enter; only the
                // key-down event is taken, so one press runs the callback once and the key-up
                // falls through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    hideKeyboard(activity, editText);
                    // The text is trimmed, so input of only spaces is handed over as an empty
                    // string.
                    callback.accept(EditTextUtils.getText(editText));
                    // Returning true consumes the action so the view does not process it further.
                    return true;
                }
                return false;
            }
        });
    }

    public static void setSearchListener(Activity activity, EditText editText, ValueCallback<String> callback) {
        setOnSearchListener(activity, editText, callback);
    }

    /**
     * 内容变化后把去掉首尾空白的内容交给callback
     */
    public static void setOnTextChanged(EditText editText, final ValueCallback<String> callback) {
        EditTextUtils.addTextListener(editText, callback);
    }

    public static void watchCardCode(EditText editText, ValueCallback<String> callback) {
        setOnTextChanged(editText, callback);
    }

    public static void bindSearchInput(Activity activity, EditText editText, ValueCallback<String> callback) {
        setOnTextChanged(editText, callback);
    }

    /**
     * Adapts OnEditTextChanged to ValueCallback; a null listener registers nothing, and a null
     * editText is ignored inside addTextListener.
     */
    public static void bindEditText(Activity activity, EditText editText, final OnEditTextChanged listener) {
        if (listener == null) {
            return;
        }
        setOnTextChanged(editText, new ValueCallback<String>() {
            @Override
            public void accept(String value) {
                listener.onEditTextChanged(value);
            }
        });
    }

    /**
     * 软键盘显示/隐藏变化时回调（true为显示）
     */
    public static void setKeyboardListener(Activity activity, final ValueCallback<Boolean> listener) {
        if (activity == null || listener == null) {
            return;
        }
        // The decor view spans the whole window, so its visible frame shrinks when the soft
        // keyboard overlaps it.
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Seeded with the state at registration, so the listener fires only on a real change
            // and not on the first layout pass.
            private boolean shown = isKeyboardShown(decorView);

            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass, not just on keyboard changes, so the
                // state is recomputed and compared each time.
                boolean isShow = isKeyboardShown(decorView);
                if (shown != isShow) {
                    shown = isShow;
                    listener.accept(isShow);
                }
            }
        });
    }

    /**
     * 可见区域被遮住超过四分之一视为软键盘弹出
     */
    private static boolean isKeyboardShown(View decorView) {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // For a root height of 2000 and a visible bottom of 1400, 600 pixels are covered, which
        // exceeds 2000 / 4 = 500, so the keyboard counts as shown; a zero height always reads as
        // hidden.
        int height = decorView.getRootView().getHeight();
        return height > 0 && height - rect.bottom > height / 4;
    }

    private static void hideKeyboard(Activity activity, EditText editText) {
        // Falls back to the field's own context when no activity is given; the window token always
        // comes from the field.
        Context context = activity != null ? activity : editText.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public interface OnEditTextChanged {
        void onEditTextChanged(String text);
    }
}
