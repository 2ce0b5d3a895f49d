/*
 * Carries the parsed update check as a nested DataBean with the update level, the version string,
 * the package download address, and release notes given as a list of lines.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 版本更新检查：system/appVersion/checkAndroidNeedUpdate（needUpdate 0 不更新，1 可选更新，2 强制更新）
 */
public class AppUpdateInfor extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An absent needUpdate stays at 0, which reads as the no-update level.
         */
        private int needUpdate;
        private String apkVersion;
        private String downloadUrl;
        private List<String> desc;

        public int getNeedUpdate() {
            return needUpdate;
        }

        public String getApkVersion() {
            return apkVersion;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public List<String> getDesc() {
            return desc;
        }
    }
}
