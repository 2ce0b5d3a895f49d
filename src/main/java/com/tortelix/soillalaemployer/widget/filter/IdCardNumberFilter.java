/*
 * Keeps inserted text (returns null) only when it is made entirely of digits and X or x, and
 * otherwise returns "" to drop it.
 */
package com.tortelix.soillalaemployer.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 身份证号输入：只允许数字和X。
 * 输入的一段文字里只要有一个不允许的字符，整段都不接收。
 */
public class IdCardNumberFilter implements InputFilter {

    private static final Pattern ALLOWED = Pattern.compile("[0-9Xx]*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // "11010X" is kept, but "1101-0" fails and none of it is inserted.
        if (ALLOWED.matcher(source.subSequence(start, end)).matches()) {
            return null;
        }
        return "";
    }
}
