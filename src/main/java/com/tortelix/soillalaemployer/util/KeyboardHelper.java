/*
 * Drives an on-screen numeric KeyboardView and turns its key codes into digit appends and delete
 * notifications. The constructor installs the keyboard and the shared action listener. After that,
 * attachTo, setKeyboardListener and setOnDeleteListener can be called in any order and take effect
 * on the next key press. Digits are appended to the attached EditText, but deletion is left
 * entirely to the listeners. The OnDeleteListener receives whichever EditText is attached, or null
 * if none is.
 */
package com.tortelix.soillalaemployer.util;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.tortelix.soillalaemployer.R;

/**
 * 数字键盘（支付密码、验证码输入）：按键通过KeyboardListener回调；
 * 绑定输入框(attachTo)时数字直接写入该输入框，删除键交给OnDeleteListener处理。
 */
public class KeyboardHelper {
    private final KeyboardView keyboardView;
    private final Keyboard keyboard;
    /**
     * Null until attachTo is called; while null, digits still reach keyboardListener but are
     * written into no field.
     */
    private EditText editText;
    private KeyboardListener keyboardListener;
    private OnDeleteListener onDeleteListener;

    public KeyboardHelper(Activity activity, KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
        // Key codes from this XML layout are read in onKey, where only KEYCODE_DELETE and the
        // character codes of '0' to '9' have any effect.
        this.keyboard = new Keyboard(activity, R.xml.keyboard_number);
        initKeyboard();
    }

    /**
     * 把数字键盘装到KeyboardView上
     */
    public void initKeyboard() {
        // Calling initKeyboard again reapplies the same keyboard and listener, so it can restore
        // the view if it was reconfigured elsewhere.
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(actionListener);
    }

    /**
     * 之后输入的数字写入editText
     */
    public void attachTo(EditText editText) {
        this.editText = editText;
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    private final KeyboardView.OnKeyboardActionListener actionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // A delete notifies the generic listener first, then the delete listener; nothing is
            // removed from the EditText here.
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (keyboardListener != null) {
                    keyboardListener.onDelete();
                }
                if (onDeleteListener != null) {
                    // editText is null here if attachTo was never called.
                    onDeleteListener.onDelete(editText);
                }
            } else if (primaryCode >= '0' && primaryCode <= '9') {
                // primaryCode is the character code itself; for example, 55 is '7', so the cast
                // yields the string "7".
                String digit = String.valueOf((char) primaryCode);
                if (editText != null) {
                    Editable editable = editText.getText();
                    // The digit is added at the end of the text, regardless of cursor position or
                    // selection.
                    editable.append(digit);
                }
                if (keyboardListener != null) {
                    keyboardListener.onInput(digit);
                }
            }
        }

        // The remaining interface callbacks do nothing; press, text and swipe events are ignored.
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    public interface KeyboardListener {
        /**
         * Receives a one-character string from "0" to "9".
         */
        void onInput(String digit);

        void onDelete();
    }

    public interface OnDeleteListener {
        void onDelete(EditText editText);
    }
}
