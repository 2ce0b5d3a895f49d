/*
 * Upload reply whose data is a list of Strings, which is null when omitted.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 文件上传：common/oss/upload（data 为上传后的文件地址）
 */
public class FileResponseBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
