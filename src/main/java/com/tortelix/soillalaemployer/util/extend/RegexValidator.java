package com.tortelix.soillalaemployer.util.extend;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexValidator {

    public static class Rules {

        /**
         * input 整体匹配 regex；input 为 null 时不匹配
         */
        public static boolean matches(String input, String regex) {
            return input != null && Pattern.matches(regex, input);
        }
    }
}
