/*
 * Keeps inserted text (returns null) only when every character is a Han character in the pattern's
 * range or ·; otherwise returns "".
 */
package com.tortelix.soillalaemployer.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 个人真实姓名输入：只允许汉字和间隔号·。
 * 输入的一段文字里只要有一个不允许的字符，整段都不接收。
 */
public class PersonNameFilter implements InputFilter {

    private static final Pattern ALLOWED = Pattern.compile("[\\u4E00-\\u9FA5·]*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Unlike NameInputFilter, Latin letters are refused, so "王A" is dropped entirely, while
        // deletions still pass.
        if (ALLOWED.matcher(source.subSequence(start, end)).matches()) {
            return null;
        }
        return "";
    }
}
