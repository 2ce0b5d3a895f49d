/*
 * String helpers: null or "null" to empty, formatted resource strings, two pattern checks and a
 * hex digest. md5 narrows each char to its low 8 bits, digests those bytes, then emits two
 * lowercase hex digits per digest byte. It returns an empty string if MessageDigest.getInstance
 * throws.
 */
package com.tortelix.soillalaemployer.util;

import android.content.Context;
import android.text.TextUtils;

import java.security.MessageDigest;

public class StringUtils
{
    public static final String EMPTY = "";

    /**
     * null -> ""
     * 
     * @param str
     * @return
     */
    public static String nullToEmpty(String str)
    {
		// The literal text "null" is also treated as empty, so nullToEmpty("null") returns "".
		if (TextUtils.isEmpty(str) || TextUtils.equals("null", str))
        {
            return EMPTY;
        }

        return str;
    }

    /**
     * 获取带格式的字符串
     * 
     * @param id 字符串资源ID
     * @param params  格式形参
     * @return 格式化字符串
     */
    public static String getFormattedString(Context context, int id,
			Object... params) {
        // Resource id 0 is never valid, so this returns empty instead of letting getString throw.
        if (id == 0) {
            return EMPTY;
        }

        return String.format(context.getResources().getString(id), params);
    }


    /**
     * 判断字符串是否匹配1个正则表达式
     * 
     * @param input 需要判断的字符串
     * @return <code>true</code>字符串匹配给定的正则表达式成立; <code>false</code>字符串不匹配给定的正则表达式表达式
     */
    public static boolean matchesFirstPattern(String input)
    {
        return input.matches("");
    }

    /**
     * 判断字符串是否匹配1个正则表达式
     * 
     * @param input 需要判断的字符串
     * @return <code>true</code>字符串匹配给定的正则表达式成立; <code>false</code>字符串不匹配给定的正则表达式表达式
     */
    public static boolean matchesSecondPattern(String input)
    {
        return input.matches("");
    }

    public static String md5(String plainText)
    {
        MessageDigest md;
        try
        {
            // 获取摘要算法实例
            md = MessageDigest.getInstance("");
        }
        catch (Exception e)
        {
            return "";
        }

        // 每个字符取低8位转为字节
        char[] chars = plainText.toCharArray();
        // The char-to-byte cast keeps only the low 8 bits: 'A' (0x41) stays 0x41, while U+4E2D
        // becomes 0x2D. Text beyond Latin-1 therefore digests differently from its UTF-8 bytes.
        byte[] bb = new byte[chars.length];
        for (int i = 0; i < chars.length; i++)
            bb[i] = (byte) chars[i];

        //计算摘要
        byte[] secretBytes = md.digest(bb);

        // 将摘要转换为16进制字符串
        StringBuffer buf = new StringBuffer();

        // Masking with 0xff turns signed bytes into 0 to 255: byte -1 gives 255 and prints "ff".
        for (int i = 0; i < secretBytes.length; i++)
        {
            // 不足两位时前面补0
            int cc = secretBytes[i] & 0xff;
            // Pads single-digit values: byte 0x0A gives cc 10, so "0" plus "a" yields "0a" and
            // every byte takes two characters.
            if (cc < 0x10)
            {
                buf.append("0");
            }

            String toolHex = Integer.toHexString(cc);
            buf.append(toolHex);
        }

        return buf.toString();
    }
}
