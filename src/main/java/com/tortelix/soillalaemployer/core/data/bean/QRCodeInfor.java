/*
 * Parsed content of a scanned code: type picks the kind, and content carries a car number and a
 * user id, with userId reading 0 when absent. Unlike the other beans, it does not extend BaseBean.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 二维码内容（JSON）：type 为 carCode / addFriends
 */
public class QRCodeInfor {

    private String type;
    private ContentBean content;

    public String getType() {
        return type;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String carNum;
        private int userId;

        public String getCarNum() {
            return carNum;
        }

        public int getUserId() {
            return userId;
        }
    }
}
