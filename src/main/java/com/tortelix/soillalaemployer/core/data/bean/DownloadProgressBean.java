/*
 * Mutable holder whose two fields start at 0 and null until set.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 安装包下载进度（本地模型）：progress 为百分比，desc 为已下载大小的文字
 */
public class DownloadProgressBean {

    /**
     * No range check is made, so values outside 0 to 100 are stored as given.
     */
    private int progress;
    private String desc;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
