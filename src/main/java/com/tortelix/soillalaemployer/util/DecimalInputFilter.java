/*
 * Android input filter that keeps a text field to digits with at most one decimal point and at
 * most two decimals, with a value no greater than the maximum given to the constructor. A rejected
 * edit returns either an empty string or the replaced text, so the field stays as it was.
 */
package com.tortelix.soillalaemployer.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 两位小数点的输入控制类 入参为最大的输入数量
 */
public class DecimalInputFilter implements InputFilter {
    private static final int DECIMAL_PLACES = 2;
    private static final String DECIMAL_POINT = ".";
    private static final String ZERO_STRING = "0";
    private static final int NO_LIMIT = Integer.MAX_VALUE;

    private int maxValue;
    Pattern numberPattern;

    public DecimalInputFilter(int max) {
        this.maxValue = max;
        // Matched against the whole inserted text, so any character other than a digit or point
        // rejects the edit.
        numberPattern = Pattern.compile("([0-9]|\\" + DECIMAL_POINT + ")*");
    }

    @Override
    public CharSequence filter(CharSequence source, int startIndex, int endIndex, Spanned destination, int destinationStart, int destinationEnd) {
        String destinationString = destination.toString();

        String resultString = source.toString();

        if (TextUtils.isEmpty(resultString)) {
            // A deletion starting at position 0 while the point sits at index 1, as when removing
            // the 5 from 5.2, inserts 0 instead so the text reads 0.2.
            if (destinationStart == 0 && destinationString.indexOf(DECIMAL_POINT) == 1) {
                return ZERO_STRING;
            }
            return "";
        }

        Matcher matcher = numberPattern.matcher(source);

        if (destinationString.contains(DECIMAL_POINT)) { //禁止多个小数点
            if (!matcher.matches()) {
                return "";
            } else {
                if (DECIMAL_POINT.equals(resultString)) {
                    return "";
                }
            }
            //若输入部分在小数点右侧再添加数字后出现长度超过指定长度，则不允许输入
            int decimalPointPosition = destinationString.indexOf(DECIMAL_POINT);
            // Counts from the point to the end, point included, on the text before insertion; 3.45
            // gives 3, so typing right of the point is refused, while 3.4 gives 2 and allows one
            // more digit.
            int decimalLength = destinationString.trim().length() - decimalPointPosition;
            if (decimalLength > DECIMAL_PLACES && destinationStart > decimalPointPosition) {
                return "";
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (DECIMAL_POINT.equals(resultString) && destinationStart == 0) { //首位不能是小数点
                    return "0.";
                }

                // While the text is exactly 0, only a point may be added, which keeps values like
                // 05 out.
                if (ZERO_STRING.equals(destinationString)) { //第一位是0，后一位不能为数字
                    if (!DECIMAL_POINT.equals(resultString)) {
                        return "";
                    }
                }
            }
        }

        // The limit is checked on the text as it reads after the edit.
        Double resultDouble;
        try {
            resultDouble = Double.parseDouble(destinationString.substring(0, destinationStart) + resultString + destinationString.substring(destinationEnd));
        } catch (NumberFormatException e) {
            // Returning the replaced span leaves the field unchanged, e.g. when '..' is pasted
            // into text that has no point and the combined text cannot be parsed.
            return destination.subSequence(destinationStart, destinationEnd);
        }
        //超出数字范围不允许输入
        if (resultDouble > maxValue) {
            return destination.subSequence(destinationStart, destinationEnd);
        }
        return resultString;
    }
}
