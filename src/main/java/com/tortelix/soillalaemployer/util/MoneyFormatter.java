/*
 * Formats amount strings to exactly two decimals with BigDecimal half-up rounding. For example,
 * "3.145" becomes "3.15", and "1e2" becomes "100.00" because toPlainString never uses exponent
 * form.
 */
package com.tortelix.soillalaemployer.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 金额显示：保留两位小数（四舍五入），如 "12.5" 显示为 "12.50"；非数字原样返回，空值返回 "0.00"。
 */
public class MoneyFormatter {

    public static String formatAmount(String amount) {
        // The literal text "null" is treated like an empty value, so a serialized null shows as
        // "0.00".
        if (TextUtils.isEmpty(amount) || "null".equals(amount)) {
            return "0.00";
        }
        try {
            // Whitespace is trimmed before parsing, but unparseable input is returned untrimmed
            // and unchanged.
            return new BigDecimal(amount.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String format(String amount) {
        return formatAmount(amount);
    }
}
