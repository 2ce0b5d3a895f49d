// Stand-in for the indexablerv library's PinyinUtil, written from this app's callers:
// getPingYin(text) = the text in lower-case pinyin, character by character, through TinyPinyin (so the dictionary the app gives Pinyin.init applies); other characters stay as
// they are.
package me.yokeyword.indexablerv;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Locale;

public final class PinyinUtil {

    private PinyinUtil() {
    }

    public static String getPingYin(String text) {
        if (text == null) {
            return "";
        }
        return Pinyin.toPinyin(text, "").toLowerCase(Locale.ROOT);
    }
}
