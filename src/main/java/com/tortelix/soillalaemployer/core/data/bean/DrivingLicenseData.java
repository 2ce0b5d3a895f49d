/*
 * Holds the licence recognition reply, reached as getWords_result().getNameBean().getWords(); it
 * does not extend BaseBean, and each level is null when missing.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 驾驶证识别结果（百度 OCR 返回的 JSON，words_result 的键是中文字段名）
 */
public class DrivingLicenseData {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {

        /**
         * The annotation key, not the field name, is what gets matched against the reply.
         */
        @SerializedName("姓名")
        private WordsBean nameBean;

        public WordsBean getNameBean() {
            return nameBean;
        }

        public static class WordsBean {

            private String words;

            public String getWords() {
                return words;
            }
        }
    }
}
