/*
 * InputFilter that keeps inserted text by returning null when ALLOWED matches all of it, and drops
 * it by returning "".
 */
package com.tortelix.soillalaemployer.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 企业/银行/群组等名称输入：只允许汉字、字母、数字和括号、·、&、-。
 * 输入的一段文字里只要有一个不允许的字符，整段都不接收。
 */
public class BusinessTextFilter implements InputFilter {

    private static final Pattern ALLOWED = Pattern.compile("[\\u4E00-\\u9FA5a-zA-Z0-9()（）·&\\-]*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The trailing * lets an empty source match, so deletions pass; "A&B(1)" is kept, while "A
        // B" fails on the space.
        if (ALLOWED.matcher(source.subSequence(start, end)).matches()) {
            return null;
        }
        return "";
    }
}
