/*
 * Plain data holder: each of its twelve fields has one getter and one setter that read or write it
 * without checks, so any value, null included, is kept as given.
 */
package com.lorvinix.event;

import java.io.Serializable;

/**
 * The signed-in user as UserSessionManager stores it. AccountBean keeps a list of these in the
 * cache, so it is Serializable.
 */
public class UserInfo2 implements Serializable {
    private String username;
    private String phone;
    private String token;
    private String rongCloudToken;
    private String password;
    private String third_id;
    private String deviceCoding;
    private int isPswEmpty;
    private int roleType;
    /**
     * Held as a long, so ids beyond the int range keep their value.
     */
    private long userId;
    private String headimage;
    private String projectName;

    /**
     * Leaves every String field null and isPswEmpty, roleType and userId at 0 until the setters
     * fill them.
     */
    public UserInfo2() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the text as given; no digest is applied here, so the caller decides which form is
     * kept.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getThird_id() {
        return third_id;
    }

    public void setThird_id(String third_id) {
        this.third_id = third_id;
    }

    public String getDeviceCoding() {
        return deviceCoding;
    }

    public void setDeviceCoding(String deviceCoding) {
        this.deviceCoding = deviceCoding;
    }

    public int getIsPswEmpty() {
        return isPswEmpty;
    }

    /**
     * Kept as an int, not a boolean; this class gives no meaning to its values.
     */
    public void setIsPswEmpty(int isPswEmpty) {
        this.isPswEmpty = isPswEmpty;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * Like every setter here it accepts null, which the getter then returns.
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
