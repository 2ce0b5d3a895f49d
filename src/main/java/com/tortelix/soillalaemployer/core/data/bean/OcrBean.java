/*
 * Holds one recognized document: the image path plus a name, an ID number, a company name and a
 * company id, each with a getter and a setter.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 证件识别结果（本地模型）：图片路径与识别出的字段
 */
public class OcrBean {

    private String path;
    private String name;
    /**
     * Stored as a String, so any leading zero survives.
     */
    private String idCardNum;
    private String companyName;
    /**
     * companyId is also text, and any field that is never set stays null.
     */
    private String companyId;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
