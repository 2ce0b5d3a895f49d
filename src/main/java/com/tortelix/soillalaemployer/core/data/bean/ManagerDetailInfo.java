/*
 * Models one manager's detail: DataBean holds a phone, the linked project's id, name and state,
 * and the manager's own name and phone.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;

/**
 * 管理员详情（详情会随 Intent 传给修改页）
 */
public class ManagerDetailInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, and holding only String and int fields, so it serializes as it stands. Any new
     * field must itself be serializable or be marked transient, or writing the object throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String phone;
        private int projectId;
        private String projectName;
        private int projectState;
        private String tenManagerName;
        private String tenManagerPhone;

        public String getPhone() {
            return phone;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getProjectState() {
            return projectState;
        }

        public String getTenManagerName() {
            return tenManagerName;
        }

        public String getTenManagerPhone() {
            return tenManagerPhone;
        }
    }
}
