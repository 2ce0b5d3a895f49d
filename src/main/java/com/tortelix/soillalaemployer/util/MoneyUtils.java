/*
 * Formats double amounts to two decimals and wires a login form's two EditTexts to a callback that
 * reports whether the form can be submitted.
 */
package com.tortelix.soillalaemployer.util;

import android.widget.EditText;

import com.tortelix.soillalaemployer.callback.ValueCallback;

import java.math.BigDecimal;

/**
 * 金额格式与登录输入状态
 */
public class MoneyUtils {

    /**
     * 两位小数，四舍五入
     */
    public static String formatMoney(double money) {
        // BigDecimal.valueOf uses the double's shortest decimal string. So 2.675 rounds from
        // "2.675" to "2.68", not to the "2.67" that new BigDecimal(2.675) would give.
        return BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 手机号与第二个输入框（密码或验证码）变化时回调表单是否可提交，
     * 规则同 {@link EditTextUtils#isFormValid(EditText, EditText, boolean)}。
     */
    public static void watchInputs(final EditText phoneEt, final EditText secondEt, final boolean passwordMode,
                                   final ValueCallback<Boolean> callback) {
        // One watcher is shared by both fields. It ignores the changed text and re-evaluates the
        // whole form on every edit to either field.
        ValueCallback<String> watcher = new ValueCallback<String>() {
            @Override
            public void accept(String value) {
                // The third argument is the negation of passwordMode; its meaning comes from
                // EditTextUtils.isFormValid.
                callback.accept(EditTextUtils.isFormValid(phoneEt, secondEt, !passwordMode));
            }
        };
        EditTextUtils.addTextListener(phoneEt, watcher);
        EditTextUtils.addTextListener(secondEt, watcher);
    }
}
