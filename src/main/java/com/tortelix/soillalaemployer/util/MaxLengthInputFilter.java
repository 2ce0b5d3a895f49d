package com.tortelix.soillalaemployer.util;

import android.text.InputFilter;

/**
 * 限制输入的最大字数
 */
public class MaxLengthInputFilter extends InputFilter.LengthFilter {

    public MaxLengthInputFilter(int maxLength) {
        super(maxLength);
    }
}
