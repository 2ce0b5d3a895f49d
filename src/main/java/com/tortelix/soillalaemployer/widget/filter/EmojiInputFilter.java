/*
 * Drops the whole inserted text by returning "" when find() sees even one EMOJI character anywhere
 * in it, and keeps it (null) otherwise.
 */
package com.tortelix.soillalaemployer.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 禁止输入表情：代理对（增补平面字符）和常用符号区的表情都不接收，其它文字照常输入。
 */
public class EmojiInputFilter implements InputFilter {

    private static final Pattern EMOJI = Pattern.compile("[\\x{10000}-\\x{10ffff}\\ud800-\\udfff\\u2600-\\u27bf\\ufe0f\\u200d]");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // find() rather than matches(): one hit inside a pasted sentence rejects the whole
        // sentence.
        if (EMOJI.matcher(source.subSequence(start, end)).find()) {
            return "";
        }
        return null;
    }
}
