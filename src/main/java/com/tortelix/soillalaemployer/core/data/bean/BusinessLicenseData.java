/*
 * Holds the licence recognition reply, reached as getWords_result().getCompanyName().getWords();
 * each level is null when the reply omits it, so it must be checked before going deeper.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 营业执照识别结果（百度 OCR 返回的 JSON，words_result 的键是中文字段名）
 */
public class BusinessLicenseData {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {

        /**
         * The key in the annotation, not the field name, is what gets matched, so the field may be
         * renamed but the key must stay as is.
         */
        @SerializedName("单位名称")
        private WordsBean companyName;

        public WordsBean getCompanyName() {
            return companyName;
        }

        public static class WordsBean {

            private String words;

            public String getWords() {
                return words;
            }
        }
    }
}
